/*
 * Pairs a view that shows a page of C2C orders with a presenter that fetches them.
 */
package com.lanletix.ota.mvp.c2c.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;
import com.lanletix.ota.entity.c2c.C2COrder;

import java.util.List;

/**
 * C2C orders; the caller gives the uid.
 */
public interface C2COrderListContract {

    interface View extends BaseView {
        void bindC2COrder(List<C2COrder> orderList);
    }

    interface Presenter extends RxPresenter {
        /**
         * page is the only numeric argument; every filter is passed as a string.
         */
        void fetchC2COrderList(String uid, String type, String coinId, String cid, String id, int page);
    }
}
