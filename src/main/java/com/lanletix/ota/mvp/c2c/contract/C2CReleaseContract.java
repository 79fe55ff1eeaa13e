/*
 * Pairs a view told of an ad's publication with a presenter that submits the coin, price, amount,
 * limits, pay type, side and deal password.
 */
package com.lanletix.ota.mvp.c2c.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;

/**
 * Publishes a buy (type 1) or sell (type 2) ad; a refusal goes to onReleaseFail.
 */
public interface C2CReleaseContract {

    interface View extends BaseView {
        void onReleaseSuccess();

        /**
         * The reason arrives as text only, without the code that BaseView.onError carries.
         */
        void onReleaseFail(String reason);
    }

    interface Presenter extends RxPresenter {
        void c2cRelease(String coinId, String coinName, String price, String nums, String min, String max, String payType, String type, String dealPsw);
    }
}
