/*
 * Loads the whole wallet for the signed-in user, both the dollar total and one entry per coin,
 * with the token from MMKVTools. AddressActivity uses only the per-coin entries of the one
 * WalletEntity. Failure binds null before reporting, so each bindWallet implementation must handle
 * null.
 */
package com.lanletix.ota.mvp.wallet.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.BaseService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.wallet.WalletEntity;
import com.lanletix.ota.mvp.wallet.contract.WalletContract;
import com.lanletix.ota.tools.MMKVTools;

public class WalletPresenter extends BasePresenter<WalletContract.View> implements WalletContract.Presenter {

    public WalletPresenter(WalletContract.View view) {
        super(view);
    }

    @Override
    public void fetchWallet() {
        mCompositeDisposable.add(mRetrofit.create(BaseService.class)
                .fetchWallet(MMKVTools.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<WalletEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        // The null bind comes before onError; AddressActivity, for one, returns at
                        // once on null and leaves its list empty.
                        mView.bindWallet(null);
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(WalletEntity result) {
                        super.onNext(result);
                        mView.bindWallet(result);
                    }
                }));
    }
}
