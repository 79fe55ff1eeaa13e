/*
 * The presenter requests the private key using a password and an SMS code, and the view receives
 * the key as a string.
 */
package com.lanletix.ota.mvp.me.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;

public interface PrivateKeyContract {
    interface View extends BaseView {
        void bindPrivateKey(String privateKey);
    }

    interface Presenter extends RxPresenter {
        void fetchPrivateKey(String password,String smsCode);
    }
}
