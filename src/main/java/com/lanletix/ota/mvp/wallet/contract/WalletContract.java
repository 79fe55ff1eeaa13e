/*
 * Couples the wallet screens with a presenter that loads the whole wallet; each fetch ends in one
 * bindWallet call, carrying either the data or null.
 */
package com.lanletix.ota.mvp.wallet.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;
import com.lanletix.ota.entity.wallet.WalletEntity;

/**
 * The wallet home: the total in dollars and one row per coin; null after a failure.
 */
public interface WalletContract {

    interface View extends BaseView {
        void bindWallet(WalletEntity wallet);
    }

    interface Presenter extends RxPresenter {
        void fetchWallet();
    }
}
