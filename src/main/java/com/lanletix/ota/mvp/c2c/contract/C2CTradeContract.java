/*
 * Pairs a view that receives a new order's id with a presenter that places an order against an ad.
 */
package com.lanletix.ota.mvp.c2c.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;

/**
 * Takes an ad: the answer is the new order's id.
 */
public interface C2CTradeContract {

    interface View extends BaseView {
        void onSubmitTransactionSuccess(String orderId);
    }

    interface Presenter extends RxPresenter {
        /**
         * The amount is passed as a string, like every other argument.
         */
        void submitTransaction(String cid, String nums, String type, String payType, String dealPsw);
    }
}
