/*
 * Sends the forgot-password form to BaseService.forgetPassword while a loading dialog is up. The
 * response goes through ResponseTransformer.handleResult and SchedulerProvider's schedulers before
 * it reaches the subscriber. A failure arrives as an ApiException. On success, the BaseEntity
 * content is not read and only triggers onSubmitPasswordSuccess.
 */
package com.lanletix.ota.mvp.account.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.BaseService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.BaseEntity;
import com.lanletix.ota.mvp.account.contract.ForgetPasswordContract;

/**
 * Sets a new login password after the server checked the SMS code (type "1") or the private key
 * (type "2").
 */
public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordContract.View>
        implements ForgetPasswordContract.Presenter {
    public ForgetPasswordPresenter(ForgetPasswordContract.View view) {
        super(view);
    }

    @Override
    public void submitPassword(String area, String phone, String password, String password2,
                               String code, String privateKey, String type) {
        // Both the error and the success branch hide this dialog; each must keep its
        // hideLoadDialog call, or the dialog stays up.
        mView.showLoadDialog("");
        // All seven arguments go through unchanged and in parameter order; nothing here compares
        // password with password2.
        mCompositeDisposable.add(mRetrofit.create(BaseService.class)
                .forgetPassword(area, phone, password, password2, code, privateKey, type)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<BaseEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        mView.hideLoadDialog();
                        // The code and display message go straight to the view; the presenter adds
                        // no text of its own.
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BaseEntity t) {
                        super.onNext(t);
                        mView.hideLoadDialog();
                        mView.onSubmitPasswordSuccess();
                    }
                }));
    }
}
