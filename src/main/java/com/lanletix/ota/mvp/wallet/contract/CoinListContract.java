/*
 * Pairs a screen that takes the coin list with a presenter that loads it; fetchCoinList ends in
 * bindCoinList only on success.
 */
package com.lanletix.ota.mvp.wallet.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;
import com.lanletix.ota.entity.Coin;

import java.util.List;

/**
 * The coins the wallet knows.
 */
public interface CoinListContract {

    interface View extends BaseView {
        void bindCoinList(List<Coin> coins);
    }

    interface Presenter extends RxPresenter {
        void fetchCoinList();
    }
}
