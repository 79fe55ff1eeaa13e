/*
 * Loads one page of C2C ads (transaction infos) for a list screen and binds them to the view,
 * using the same request chain as the order list presenter.
 */
package com.lanletix.ota.mvp.c2c.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.C2CService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.c2c.C2CTransactionInfo;
import com.lanletix.ota.mvp.c2c.contract.C2CTransactionListContract;

import java.util.List;

public class C2CTransactionListPresenter extends BasePresenter<C2CTransactionListContract.View> implements C2CTransactionListContract.Presenter {

    public C2CTransactionListPresenter(C2CTransactionListContract.View view) {
        super(view);
    }

    @Override
    public void fetchC2CTransactionInfo(String uid, String coinId, String id, String type, int page) {
        // Arguments are forwarded in the order they arrive, with page last; because coinId, id and
        // type are all strings, swapping two of them would still compile.
        mCompositeDisposable.add(mRetrofit.create(C2CService.class)
                .fetchC2CTransactionList(uid, coinId, id, type, page)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<List<C2CTransactionInfo>>() {
                    @Override
                    public void onError(ApiException e) {
                        // A null list is bound before the error is reported, so the view always
                        // gets one bind call per request.
                        mView.bindListC2CTransactionInfo(null);
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(List<C2CTransactionInfo> result) {
                        super.onNext(result);
                        mView.bindListC2CTransactionInfo(result);
                    }
                }));
    }
}
