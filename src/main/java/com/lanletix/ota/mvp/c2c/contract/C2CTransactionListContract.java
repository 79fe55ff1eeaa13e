/*
 * Pairs a view that shows a page of C2C ads with a presenter that fetches them.
 */
package com.lanletix.ota.mvp.c2c.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;
import com.lanletix.ota.entity.c2c.C2CTransactionInfo;

import java.util.List;

/**
 * C2C ads (the market's or the user's own); the caller gives the uid.
 */
public interface C2CTransactionListContract {

    interface View extends BaseView {
        void bindListC2CTransactionInfo(List<C2CTransactionInfo> infoList);
    }

    interface Presenter extends RxPresenter {
        /**
         * As in C2COrderListContract, page is the only int and the filters are strings.
         */
        void fetchC2CTransactionInfo(String uid, String coinId, String id, String type, int page);
    }
}
