/*
 * Pairs a view that shows one C2C order with a presenter that loads it by id.
 */
package com.lanletix.ota.mvp.c2c.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;
import com.lanletix.ota.entity.c2c.C2COrder;

/**
 * One order of the user's.
 */
public interface C2COrderDetailContract {

    interface View extends BaseView {
        /**
         * C2COrderDetailPresenter calls this only with the first order of a non-empty list.
         */
        void bindC2COrderDetail(C2COrder order);
    }

    interface Presenter extends RxPresenter {
        void fetchC2COrderDetail(String id);
    }
}
