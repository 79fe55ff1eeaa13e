/*
 * Loads one page of C2C orders for a list screen and hands it to the view. The request comes from
 * C2CService, is unwrapped by ResponseTransformer, runs through the shared scheduler setup and is
 * added to mCompositeDisposable so it can be disposed with the presenter's other requests. Success
 * and failure both end in a bindC2COrder call.
 */
package com.lanletix.ota.mvp.c2c.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.C2CService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.c2c.C2COrder;
import com.lanletix.ota.mvp.c2c.contract.C2COrderListContract;

import java.util.List;

public class C2COrderListPresenter extends BasePresenter<C2COrderListContract.View> implements C2COrderListContract.Presenter {

    public C2COrderListPresenter(C2COrderListContract.View view) {
        super(view);
    }

    @Override
    public void fetchC2COrderList(String uid, String type, String coinId, String cid, String id, int page) {
        // The four filter strings and the page go to the service unchanged; MyOrderListFragment
        // passes the token as uid and empty strings for type, coinId, cid and id.
        mCompositeDisposable.add(mRetrofit.create(C2CService.class)
                .fetchC2COrderList(uid, type, coinId, cid, id, page)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<List<C2COrder>>() {
                    @Override
                    public void onError(ApiException e) {
                        // The view gets a null list before the error, so every request ends in
                        // exactly one bind call, even a failed one.
                        mView.bindC2COrder(null);
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(List<C2COrder> result) {
                        super.onNext(result);
                        mView.bindC2COrder(result);
                    }
                }));
    }
}
