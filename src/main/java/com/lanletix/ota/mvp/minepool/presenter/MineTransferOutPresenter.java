/*
 * Drives a mine transfer-out screen with two separate requests. fetchFeePrompt loads a fee prompt
 * string using no token, and submitTransferOut posts the transfer with the stored token. Each call
 * is built from the inherited Retrofit instance and passed through
 * ResponseTransformer.handleResult and the SchedulerProvider schedulers. Each subscriber is added
 * to the inherited composite disposable. The two methods share no state and can run in either
 * order; only the submit shows a loading dialog.
 */
package com.lanletix.ota.mvp.minepool.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.MineService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.BaseEntity;
import com.lanletix.ota.mvp.minepool.contract.MineTransferOutContract;
import com.lanletix.ota.tools.MMKVTools;

/**
 * Description：MineTransferOutPresenter
 */
public class MineTransferOutPresenter extends BasePresenter<MineTransferOutContract.View> implements MineTransferOutContract.Presenter {


    public MineTransferOutPresenter(MineTransferOutContract.View view) {
        super(view);
    }

    /**
     * Uses fetchMineFeePrompt with no token or arguments and forwards the String result to the
     * view as is; failure only reports the error.
     */
    @Override
    public void fetchFeePrompt() {
        mCompositeDisposable.add(mRetrofit
                .create(MineService.class)
                .fetchMineFeePrompt()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<String>() {

                    @Override
                    public void onError(ApiException api) {
                        mView.onError(api.getCode(), api.getDisplayMessage());
                    }

                    @Override
                    public void onNext(String resultEntity) {
                        super.onNext(resultEntity);
                        mView.feePromptEntity(resultEntity);
                    }
                }));
    }

    /**
     * Coin id, amount and password go to submitMineTransferOut as given, with no checks here.
     */
    @Override
    public void submitTransferOut(String coinId, String amount, String password) {
        // Opening the dialog before the request means both callbacks below must hide it, and they
        // do.
        mView.showLoadDialog("");
        mCompositeDisposable.add(mRetrofit
                .create(MineService.class)
                .submitMineTransferOut(MMKVTools.getToken(), coinId, amount, password)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<BaseEntity>() {

                    @Override
                    public void onError(ApiException api) {
                        mView.hideLoadDialog();
                        mView.onError(api.getCode(), api.getDisplayMessage());
                    }

                    // The view hears of success first and the dialog is hidden afterwards; on
                    // failure the dialog is hidden before the error is reported.
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        super.onNext(baseEntity);
                        mView.submitTransferOutSuccess();
                        mView.hideLoadDialog();
                    }
                }));
    }
}
