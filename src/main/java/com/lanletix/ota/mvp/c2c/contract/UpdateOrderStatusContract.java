/*
 * Pairs a view told of an order's status change with a presenter that sends the new status.
 */
package com.lanletix.ota.mvp.c2c.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;

/**
 * Moves an order on: 2 paid, 3 appeal, 4 completed, 5 cancelled, 6 deleted.
 */
public interface UpdateOrderStatusContract {

    interface View extends BaseView {
        void onUpdateOrderStatusSuccess();
    }

    interface Presenter extends RxPresenter {
        /**
         * One method covers every status, so payType, reason and payvoucher are always passed
         * alongside it.
         */
        void updateOrderStatus(String id, String payType, String reason, String payvoucher, String status);
    }
}
