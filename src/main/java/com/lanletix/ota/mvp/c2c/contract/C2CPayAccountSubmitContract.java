/*
 * Pairs a view told of a successful save with a presenter that submits the name, the three pay
 * accounts and the deal password.
 */
package com.lanletix.ota.mvp.c2c.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;

/**
 * Saves the user's real name and pay accounts.
 */
public interface C2CPayAccountSubmitContract {

    interface View extends BaseView {
        /**
         * Success is the only outcome with its own callback here.
         */
        void onSubmitC2CPayAccountSuccess();
    }

    interface Presenter extends RxPresenter {
        void submitC2CPayAccount(String truename, String bank, String alipay, String wxpay, String dealPsw);
    }
}
