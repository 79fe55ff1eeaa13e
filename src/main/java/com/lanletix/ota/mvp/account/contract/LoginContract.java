/*
 * Pairs submitLogin with onLoginSuccess, which receives the server's User; errors and the loading
 * dialog come from BaseView.
 */
package com.lanletix.ota.mvp.account.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;
import com.lanletix.ota.entity.User;

/**
 * Logs in with phone number and password; on success the session is stored.
 */
public interface LoginContract {
    interface View extends BaseView {
        void onLoginSuccess(User entity);
    }

    interface Presenter extends RxPresenter {
        void submitLogin(String area, String account, String password);
    }
}
