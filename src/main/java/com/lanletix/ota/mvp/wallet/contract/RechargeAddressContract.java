/*
 * Joins a view showing one receive address with a presenter that loads it for a coin id and
 * returns it through bindReceiptAddress.
 */
package com.lanletix.ota.mvp.wallet.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;

/**
 * The user's receive address of a coin.
 */
public interface RechargeAddressContract {

    interface View extends BaseView {
        void bindReceiptAddress(String address);
    }

    interface Presenter extends RxPresenter {
        void fetchReceiptAddress(String coinId);
    }
}
