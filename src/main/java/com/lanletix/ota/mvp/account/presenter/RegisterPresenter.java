/*
 * Posts the registration form to BaseService.submitRegister while a loading dialog is up, and on
 * success stores values in MMKVTools before calling onRegisterSuccess. account and pwd are final
 * because the anonymous subscriber reads them after submitRegister has returned.
 */
package com.lanletix.ota.mvp.account.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.BaseService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.User;
import com.lanletix.ota.mvp.account.contract.RegisterContract;
import com.lanletix.ota.tools.MMKVTools;

/**
 * Registers; on success the area, user name and login password are stored for the login that
 * follows.
 */
public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {
    public RegisterPresenter(RegisterContract.View view) {
        super(view);
    }

    @Override
    public void submitRegister(String area, final String account, String code, final String pwd, String pwd2,
                               String payPwd, String payPwd2, String invite) {
        mView.showLoadDialog("");
        mCompositeDisposable.add(mRetrofit.create(BaseService.class)
                .submitRegister(area, account, code, pwd, pwd2, payPwd, payPwd2, invite)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<User>() {
                    @Override
                    public void onError(ApiException e) {
                        mView.hideLoadDialog();
                        // A failure stores nothing in MMKVTools.
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(User user) {
                        super.onNext(user);
                        mView.hideLoadDialog();
                        // The server keeps the area it registered the phone under.
                        MMKVTools.saveArea(user.getArea());
                        // The stored user name is the account as typed, not the User's username as
                        // LoginPresenter uses; no token or UID is saved here.
                        MMKVTools.saveUserName(account);
                        // Only the login password is kept; the pay passwords and the invite code
                        // are not stored.
                        MMKVTools.saveLoginPassword(pwd);
                        // Storing first means the view finds area, user name and password already
                        // saved when it reacts.
                        mView.onRegisterSuccess(user);
                    }
                }));
    }
}
