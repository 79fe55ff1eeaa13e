/*
 * Couples the exchange form with a presenter that submits source coin, target coin, amount and pay
 * password; only success has its own callback, and failures arrive through onError.
 */
package com.lanletix.ota.mvp.wallet.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;

/**
 * Exchanges an amount of one coin into another at their dollar prices; the fee is taken on top.
 */
public interface WalletExchangeContract {

    interface View extends BaseView {
        void submitExchangeSuccess();
    }

    interface Presenter extends RxPresenter {
        void submitExchange(String coinId, String toCoinId, String money, String payPassword);
    }
}
