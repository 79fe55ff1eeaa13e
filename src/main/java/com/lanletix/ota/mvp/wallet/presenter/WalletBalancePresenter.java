/*
 * Fetches one coin's balance for the signed-in user, reading the token from MMKVTools on each
 * call. Success passes the unwrapped CoinBalance to bindCoinBalance. Failure first binds null and
 * then reports the error, so the view gets a bindCoinBalance call on every fetch and must treat
 * null as no data.
 */
package com.lanletix.ota.mvp.wallet.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.BaseService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.wallet.CoinBalance;
import com.lanletix.ota.mvp.wallet.contract.WalletBalanceContract;
import com.lanletix.ota.tools.MMKVTools;

public class WalletBalancePresenter extends BasePresenter<WalletBalanceContract.View> implements WalletBalanceContract.Presenter {

    public WalletBalancePresenter(WalletBalanceContract.View view) {
        super(view);
    }

    @Override
    public void fetchCoinBalance(String coinId) {
        mCompositeDisposable.add(mRetrofit.create(BaseService.class)
                .fetchCoinBalance(MMKVTools.getToken(), coinId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<CoinBalance>() {
                    @Override
                    public void onError(ApiException e) {
                        // Null is bound before onError, which lets the view clear a stale balance
                        // before the error is shown.
                        mView.bindCoinBalance(null);
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(CoinBalance result) {
                        super.onNext(result);
                        mView.bindCoinBalance(result);
                    }
                }));
    }
}
