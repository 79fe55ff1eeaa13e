/*
 * Sends a safe-password reset with the user's token and shows a loading dialog while the request
 * runs. The arguments are passed to the service in a different order from the contract: password,
 * confirmation, type, and then the code last. On both outcomes the dialog is hidden before the
 * view is notified.
 */
package com.lanletix.ota.mvp.me.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.BaseService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.BaseEntity;
import com.lanletix.ota.mvp.me.contract.ForgetSafePasswordContract;
import com.lanletix.ota.tools.MMKVTools;

public class ForgetSafePasswordPresenter extends BasePresenter<ForgetSafePasswordContract.View>
        implements ForgetSafePasswordContract.Presenter {
    public ForgetSafePasswordPresenter(ForgetSafePasswordContract.View view) {
        super(view);
    }

    @Override
    public void submitPassword(String code, String password, String confirmPassword, String type) {
        mView.showLoadDialog("");
        mCompositeDisposable.add(mRetrofit.create(BaseService.class)
                .forgetSafePassword(MMKVTools.getToken(), password, confirmPassword, type, code)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<BaseEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        // The dialog is hidden before the error is shown, so the error appears
                        // without the loading dialog on screen.
                        mView.hideLoadDialog();
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BaseEntity t) {
                        super.onNext(t);
                        // Hiding comes before onSubmitPasswordSuccess, so the view's success
                        // handling runs with the dialog already closed.
                        mView.hideLoadDialog();
                        mView.onSubmitPasswordSuccess();
                    }
                }));
    }
}
