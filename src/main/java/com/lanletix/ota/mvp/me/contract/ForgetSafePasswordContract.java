package com.lanletix.ota.mvp.me.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;

/**
 * Resets the safe password using the phone number and nation code. The view is told on success.
 */
public interface ForgetSafePasswordContract {
    interface View extends BaseView {
        void onSubmitPasswordSuccess();

    }

    interface Presenter extends RxPresenter {
        void submitPassword(String password, String confirmPassword, String nationCode, String phone);
    }
}
