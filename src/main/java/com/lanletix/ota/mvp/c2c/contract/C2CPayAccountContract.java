/*
 * Pairs a view that shows the user's pay accounts with a presenter that loads them.
 */
package com.lanletix.ota.mvp.c2c.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;
import com.lanletix.ota.entity.c2c.C2CPayAccountInfo;

/**
 * The user's pay accounts; none saved yet arrives as null.
 */
public interface C2CPayAccountContract {

    interface View extends BaseView {
        void bindC2CPayAccountInfo(C2CPayAccountInfo data);
    }

    interface Presenter extends RxPresenter {
        /**
         * Takes no arguments, so the caller never names whose accounts to load.
         */
        void fetchC2CPayAccountInfo();
    }
}
