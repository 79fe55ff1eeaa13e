/*
 * Pairs a view that shows one coin's balance with a presenter that fetches it by coin id.
 */
package com.lanletix.ota.mvp.c2c.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;
import com.lanletix.ota.entity.c2c.C2CCoinBalance;

/**
 * The user's balance of one coin.
 */
public interface C2CCoinBalanceContract {

    interface View extends BaseView {
        void bindCoinBalance(C2CCoinBalance balance);
    }

    interface Presenter extends RxPresenter {
        /**
         * C2CCoinBalancePresenter adds the stored token itself.
         */
        void fetchCoinBalance(String coinId);
    }
}
