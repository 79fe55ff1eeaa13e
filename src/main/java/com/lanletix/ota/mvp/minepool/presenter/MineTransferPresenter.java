/*
 * Submits a mine transfer and reports the result to a view. submitMineTransfer opens a loading
 * dialog and builds the MineService call from the inherited Retrofit instance and the stored
 * token. It passes the call through ResponseTransformer.handleResult and the SchedulerProvider
 * schedulers and adds the subscriber to the inherited composite disposable. Either outcome closes
 * the dialog.
 */
package com.lanletix.ota.mvp.minepool.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.MineService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.BaseEntity;
import com.lanletix.ota.mvp.minepool.contract.MineTransferContract;
import com.lanletix.ota.tools.MMKVTools;

/**
 * Description：MineTransferPresenter
 */
public class MineTransferPresenter extends BasePresenter<MineTransferContract.View> implements MineTransferContract.Presenter {


    /**
     * Hands the view to BasePresenter; the callbacks below use it through the inherited mView.
     */
    public MineTransferPresenter(MineTransferContract.View view) {
        super(view);
    }

    /**
     * Submits a transfer with coin id, amount and password exactly as given; unlike the
     * transfer-out presenters there is no fee prompt call here.
     */
    @Override
    public void submitMineTransfer(String coinId, String amount, String password) {
        // The dialog appears before the request starts; each callback below hides it, so a failed
        // transfer does not leave it open.
        mView.showLoadDialog("");
        mCompositeDisposable.add(mRetrofit
                .create(MineService.class)
                .submitMineTransfer(MMKVTools.getToken(), coinId, amount, password)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<BaseEntity>() {

                    @Override
                    public void onError(ApiException api) {
                        mView.hideLoadDialog();
                        mView.onError(api.getCode(), api.getDisplayMessage());
                    }

                    // The BaseEntity result is not inspected; reaching onNext alone counts as
                    // success, and submitMineTransferSuccess runs before the dialog is hidden.
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        super.onNext(baseEntity);
                        mView.submitMineTransferSuccess();
                        mView.hideLoadDialog();
                    }
                }));
    }
}
