/*
 * Requests one page of orders with the stored token. It unwraps the response with
 * ResponseTransformer, applies SchedulerProvider's schedulers, and adds the subscriber to
 * mCompositeDisposable. Results and failures both reach the view through bindOrderList.
 */
package com.lanletix.ota.mvp.mall.order.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.MallService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.mall.Order;
import com.lanletix.ota.mvp.mall.order.contract.OrderListContract;
import com.lanletix.ota.tools.MMKVTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches one page of the user's orders; a failure ends the list with an empty page, then errors.
 */
public class OrderListPresenter extends BasePresenter<OrderListContract.View> implements OrderListContract.Presenter {

    public OrderListPresenter(OrderListContract.View view) {
        super(view);
    }

    @Override
    public void fetchOrderList(int page, int status) {
        // The status is sent as its decimal string; for example, 2 becomes "2".
        mCompositeDisposable.add(mRetrofit.create(MallService.class)
                .fetchOrderList(MMKVTools.getToken(), page, String.valueOf(status))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<List<Order>>() {
                    @Override
                    public void onError(ApiException e) {
                        // An empty list is bound before the error is reported, so the view still
                        // receives a result for the requested page even when the request fails.
                        mView.bindOrderList(new ArrayList<Order>());
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(List<Order> list) {
                        // The base subscriber's handling runs before the list is bound.
                        super.onNext(list);
                        mView.bindOrderList(list);
                    }
                }));
    }
}
