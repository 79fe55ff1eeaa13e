/*
 * Couples the withdraw form with a presenter that submits coin id, target address, amount and pay
 * password; the view is told only of success.
 */
package com.lanletix.ota.mvp.wallet.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;

/**
 * Sends coins to an address; the fee is taken on top of the amount.
 */
public interface WithdrawContract {

    interface View extends BaseView {
        void submitWithdrawSuccess();
    }

    interface Presenter extends RxPresenter {
        void submitWithdraw(String coinId, String address, String money, String payPassword);
    }
}
