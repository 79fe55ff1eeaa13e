/*
 * Couples a recharge form with a presenter that sends coin id, amount, certificate image URL and
 * tag; the view hears only of success, and failures come through BaseView's onError.
 */
package com.lanletix.ota.mvp.wallet.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;

/**
 * A recharge request with the URL of its uploaded certificate image.
 */
public interface RechargeContract {

    interface View extends BaseView {
        void submitRechargeSuccess();
    }

    interface Presenter extends RxPresenter {
        void submitRecharge(String coinId, String money, String certificateImageUrl, String tag);
    }
}
