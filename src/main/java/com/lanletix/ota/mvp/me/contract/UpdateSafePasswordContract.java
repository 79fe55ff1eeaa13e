/*
 * The presenter changes the safe password from the old, new and confirmation values, and the view
 * is told only on success.
 */
package com.lanletix.ota.mvp.me.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;

public interface UpdateSafePasswordContract {
    interface View extends BaseView {
        void onUpdateSuccess();
    }

    interface Presenter extends RxPresenter {
        void updateSafePassword(String oldPassword, String newPassword, String confirmPassword);
    }
}
