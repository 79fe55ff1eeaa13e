/*
 * Drives an income transfer-out screen with two independent requests. fetchFeePrompt loads a fee
 * prompt string without a token, and submitTransferOut posts the transfer with the stored token.
 * Both go through the inherited Retrofit instance, ResponseTransformer.handleResult and the
 * SchedulerProvider schedulers, and each subscriber is added to the inherited composite
 * disposable. Nothing here orders the two calls. The submit opens a loading dialog that both of
 * its outcomes close.
 */
package com.lanletix.ota.mvp.minepool.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.MineService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.BaseEntity;
import com.lanletix.ota.mvp.minepool.contract.IncomeTransferOutContract;
import com.lanletix.ota.tools.MMKVTools;

/**
 * Description：IncomeTransferOutPresenter
 */
public class IncomeTransferOutPresenter extends BasePresenter<IncomeTransferOutContract.View> implements IncomeTransferOutContract.Presenter {


    public IncomeTransferOutPresenter(IncomeTransferOutContract.View view) {
        super(view);
    }

    /**
     * Sends no token and no arguments; the prompt arrives as a plain String and is passed to the
     * view untouched.
     */
    @Override
    public void fetchFeePrompt() {
        mCompositeDisposable.add(mRetrofit
                .create(MineService.class)
                .fetchIncomeFeePrompt()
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
     * Sends coin id, amount and password as strings exactly as given; no checks happen here.
     */
    @Override
    public void submitTransferOut(String coinId, String amount, String password) {
        // The dialog opens before the request is built, and each outcome below hides it, so
        // neither success nor failure leaves it showing.
        mView.showLoadDialog("");
        mCompositeDisposable.add(mRetrofit
                .create(MineService.class)
                .submitIncomeTransferOut(MMKVTools.getToken(), coinId, amount, password)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<BaseEntity>() {

                    @Override
                    public void onError(ApiException api) {
                        mView.hideLoadDialog();
                        mView.onError(api.getCode(), api.getDisplayMessage());
                    }

                    // Success is reported before the dialog is hidden, the reverse of the error
                    // path, so hideLoadDialog still runs after submitTransferOutSuccess has
                    // returned.
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        super.onNext(baseEntity);
                        mView.submitTransferOutSuccess();
                        mView.hideLoadDialog();
                    }
                }));
    }
}
