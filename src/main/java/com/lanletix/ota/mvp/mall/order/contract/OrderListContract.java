/*
 * Ties OrderListFragment to its presenter: the presenter fetches one page for a status and hands
 * the orders back through bindOrderList.
 */
package com.lanletix.ota.mvp.mall.order.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;
import com.lanletix.ota.entity.mall.Order;

import java.util.List;

/**
 * The user's mall orders one page at a time; status 0 means all.
 */
public interface OrderListContract {
    interface View extends BaseView {
        void bindOrderList(List<Order> list);
    }

    interface Presenter extends RxPresenter {
        void fetchOrderList(int page, int status);
    }
}
