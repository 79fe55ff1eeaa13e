/*
 * Couples a paged record list with its presenter: every fetchWalletDetailRecord call ends in a
 * bindWalletDetailRecord call, even on failure, so the view always gets a list for the page it
 * asked for.
 */
package com.lanletix.ota.mvp.wallet.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;
import com.lanletix.ota.entity.wallet.WalletDetailRecord;

import java.util.List;

/**
 * One page of a coin's records ("" for all coins), filtered by a comma list of types ("" for all);
 * a failure sends an empty list.
 */
public interface WalletDetailRecordListContract {

    interface View extends BaseView {
        void bindWalletDetailRecord(List<WalletDetailRecord> records);
    }

    interface Presenter extends RxPresenter {
        void fetchWalletDetailRecord(String coinId, String type, int page);
    }
}
