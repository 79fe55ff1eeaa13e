/*
 * Links a screen showing one coin's balance to a presenter that fetches it by coin id;
 * bindCoinBalance is called on both success and failure.
 */
package com.lanletix.ota.mvp.wallet.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;
import com.lanletix.ota.entity.wallet.CoinBalance;

/**
 * The balance of one coin; null after a failure.
 */
public interface WalletBalanceContract {

    interface View extends BaseView {
        void bindCoinBalance(CoinBalance coinBalance);
    }

    interface Presenter extends RxPresenter {
        void fetchCoinBalance(String coinId);
    }
}
