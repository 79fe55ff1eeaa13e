/*
 * Pairs submitPassword, which sends both copies of the new password with an SMS code or a private
 * key, with a single success callback; failures go through BaseView's onError.
 */
package com.lanletix.ota.mvp.account.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;

/**
 * Resets the login password: type "1" by phone and SMS code, "2" by the private key.
 */
public interface ForgetPasswordContract {
    interface View extends BaseView {
        void onSubmitPasswordSuccess();
    }

    interface Presenter extends RxPresenter {
        void submitPassword(String area, String phone, String password, String password2,
                            String code, String privateKey, String type);
    }
}
