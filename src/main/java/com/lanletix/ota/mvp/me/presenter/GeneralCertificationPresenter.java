/*
 * Submits the real-name data with the stored token while a loading dialog is shown. The view then
 * gets either onSubmitSuccess or the API error. The dialog opened before the request is hidden on
 * both paths, so each branch must keep its hideLoadDialog call.
 */
package com.lanletix.ota.mvp.me.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.BaseService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.BaseEntity;
import com.lanletix.ota.mvp.me.contract.GeneralCertificationContract;
import com.lanletix.ota.tools.MMKVTools;

public class GeneralCertificationPresenter extends BasePresenter<GeneralCertificationContract.View> implements GeneralCertificationContract.Presenter {

    public GeneralCertificationPresenter(GeneralCertificationContract.View view) {
        super(view);
    }

    @Override
    public void submitRealName(String name, String idCard, String frontImage, String backImage) {
        // The dialog opens before the request starts, so it covers the whole round trip.
        mView.showLoadDialog("");
        mCompositeDisposable.add(mRetrofit.create(BaseService.class)
                .submitRealName(MMKVTools.getToken(), name, idCard, frontImage, backImage)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<BaseEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        // The dialog is hidden first, so the error is not shown underneath it.
                        mView.hideLoadDialog();
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BaseEntity result) {
                        // The dialog is closed before success is reported. The returned entity
                        // itself is not used.
                        super.onNext(result);
                        mView.hideLoadDialog();
                        mView.onSubmitSuccess();
                    }
                }));
    }
}
