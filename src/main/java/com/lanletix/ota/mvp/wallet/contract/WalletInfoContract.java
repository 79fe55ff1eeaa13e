/*
 * Couples the wallet info screen with a presenter that loads it for the stored token;
 * bindWalletInfo gets the data, or null when the request fails.
 */
package com.lanletix.ota.mvp.wallet.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;
import com.lanletix.ota.entity.wallet.WalletInfo;

/**
 * The user's wallet info: contribution, mnemonic words and private key.
 */
public interface WalletInfoContract {

    interface View extends BaseView {
        void bindWalletInfo(WalletInfo walletInfo);
    }

    interface Presenter extends RxPresenter {
        void fetchWalletInfo();
    }
}
