package com.lanletix.ota.mvp.me.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;

/**
 * Resets the safe password with an SMS code or private key and the type that names which. The view
 * is told on success.
 */
public interface ForgetSafePasswordContract {
    interface View extends BaseView {
        void onSubmitPasswordSuccess();

    }

    interface Presenter extends RxPresenter {
        void submitPassword(String code, String password, String confirmPassword, String type);
    }
}
