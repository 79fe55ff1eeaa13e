/*
 * Loads the coin list for CoinListContract views. The BaseService response passes through
 * ResponseTransformer.handleResult and then the shared schedulers. The subscription is added to
 * mCompositeDisposable, so disposing that composite cancels the request. Unlike most presenters
 * here, the request carries no token.
 */
package com.lanletix.ota.mvp.wallet.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.BaseService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.Coin;
import com.lanletix.ota.mvp.wallet.contract.CoinListContract;

import java.util.List;

public class CoinListPresenter extends BasePresenter<CoinListContract.View> implements CoinListContract.Presenter {

    public CoinListPresenter(CoinListContract.View view) {
        super(view);
    }

    @Override
    public void fetchCoinList() {
        mCompositeDisposable.add(mRetrofit.create(BaseService.class)
                .fetchCoinList()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<List<Coin>>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failure leaves the view's list untouched and only reports the error
                        // code and display message.
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(List<Coin> result) {
                        super.onNext(result);
                        mView.bindCoinList(result);
                    }
                }));
    }
}
