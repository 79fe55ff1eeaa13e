/*
 * Loads the user's balance of one coin from C2CService and hands it to the view. Each request
 * reads the stored token from MMKVTools at the time of the call. The request passes through
 * ResponseTransformer.handleResult and the scheduler transformer. The subscription is held in
 * mCompositeDisposable, and failures go to the view's general onError.
 */
package com.lanletix.ota.mvp.c2c.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.C2CService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.c2c.C2CCoinBalance;
import com.lanletix.ota.mvp.c2c.contract.C2CCoinBalanceContract;
import com.lanletix.ota.tools.MMKVTools;

public class C2CCoinBalancePresenter extends BasePresenter<C2CCoinBalanceContract.View> implements C2CCoinBalanceContract.Presenter {

    public C2CCoinBalancePresenter(C2CCoinBalanceContract.View view) {
        super(view);
    }

    @Override
    public void fetchCoinBalance(String coinId) {
        mCompositeDisposable.add(mRetrofit.create(C2CService.class)
                .fetchCoinBalance(MMKVTools.getToken(), coinId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<C2CCoinBalance>() {
                    @Override
                    public void onError(ApiException e) {
                        // No loading dialog is shown for this request, so the error path has
                        // nothing to hide.
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(C2CCoinBalance result) {
                        super.onNext(result);
                        // The result is passed on as received, without a null check.
                        mView.bindCoinBalance(result);
                    }
                }));
    }
}
