/*
 * Posts the account and password to BaseService.submitLogin. On success, it writes the session
 * into MMKVTools and only then tells the view. The loading dialog shown at the start is hidden on
 * both the error path and the success path. The response goes through
 * ResponseTransformer.handleResult and SchedulerProvider before reaching the subscriber.
 */
package com.lanletix.ota.mvp.account.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.BaseService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.User;
import com.lanletix.ota.mvp.account.contract.LoginContract;
import com.lanletix.ota.tools.MMKVTools;

/**
 * Logs in; the user's uid is stored as the token that every later request sends as uid, with the
 * area and phone number that the SMS screens send.
 */
public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    public LoginPresenter(LoginContract.View view) {
        super(view);
    }

    @Override
    public void submitLogin(String area, String account, String password) {
        mView.showLoadDialog("");
        // The login call has no area parameter: the phone number identifies the user.
        mCompositeDisposable.add(mRetrofit.create(BaseService.class)
                .submitLogin(account, password)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<User>() {
                    @Override
                    public void onError(ApiException e) {
                        mView.hideLoadDialog();
                        // On failure nothing is stored, so any earlier session values in MMKVTools
                        // stay as they were.
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(User user) {
                        super.onNext(user);
                        mView.hideLoadDialog();
                        // Storing comes before onLoginSuccess, so the view and any screen it opens
                        // already find the token, UID, area and user name saved.
                        MMKVTools.saveToken(user.getUid());
                        MMKVTools.saveUID(user.getUid());
                        // Area and user name are taken from the server's User, not from the area
                        // and account arguments.
                        MMKVTools.saveArea(user.getArea());
                        MMKVTools.saveUserName(user.getUsername());
                        mView.onLoginSuccess(user);
                    }
                }));
    }
}
