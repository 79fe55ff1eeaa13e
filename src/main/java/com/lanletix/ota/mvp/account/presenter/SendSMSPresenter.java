/*
 * Asks the server to send an SMS code to a phone number and reports the outcome to the view.
 * sendSMS shows a loading dialog and builds a BaseService request from the presenter's mRetrofit.
 * The request passes through ResponseTransformer.handleResult and the scheduler transformer, and
 * its subscription is kept in mCompositeDisposable. Each outcome hides the dialog before calling
 * the view.
 */
package com.lanletix.ota.mvp.account.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.BaseService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.BaseEntity;
import com.lanletix.ota.mvp.account.contract.SendSMSContract;

/**
 * Asks the server to send an SMS code; a refusal or failure goes to onSendSMSFail.
 */
public class SendSMSPresenter extends BasePresenter<SendSMSContract.View> implements SendSMSContract.Presenter {
    public SendSMSPresenter(SendSMSContract.View view) {
        super(view);
    }

    @Override
    public void sendSMS(String area, String to) {
        // The dialog is hidden in both callbacks below, so neither outcome leaves it open.
        mView.showLoadDialog("");
        mCompositeDisposable.add(mRetrofit.create(BaseService.class)
                .sendSMS(area, to)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<BaseEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        mView.hideLoadDialog();
                        mView.onSendSMSFail(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BaseEntity t) {
                        // The base subscriber's onNext runs before the view is told of success.
                        super.onNext(t);
                        mView.hideLoadDialog();
                        mView.onSendSMSSuccess();
                    }
                }));
    }
}
