/*
 * submitRegister takes area, phone, SMS code, both password pairs and the invite code, in that
 * order; onRegisterSuccess receives the new User, and failures reach BaseView's onError.
 */
package com.lanletix.ota.mvp.account.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;
import com.lanletix.ota.entity.User;

/**
 * Registers with phone, SMS code, login and pay passwords (each twice) and an invite code.
 */
public interface RegisterContract {
    interface View extends BaseView {
        void onRegisterSuccess(User entity);
    }

    interface Presenter extends RxPresenter {
        void submitRegister(String area, String account, String code, String pwd, String pwd2,
                            String payPwd, String payPwd2, String invite);
    }
}
