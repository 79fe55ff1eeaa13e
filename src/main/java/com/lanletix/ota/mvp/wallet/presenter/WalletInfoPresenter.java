/*
 * Loads the signed-in user's wallet info with the token read from MMKVTools at call time and
 * delivers it through bindWalletInfo. Both outcomes call bindWalletInfo, with null on failure, so
 * the view must handle null before it touches the contribution, mnemonic or key fields.
 */
package com.lanletix.ota.mvp.wallet.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.BaseService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.wallet.WalletInfo;
import com.lanletix.ota.mvp.wallet.contract.WalletInfoContract;
import com.lanletix.ota.tools.MMKVTools;

public class WalletInfoPresenter extends BasePresenter<WalletInfoContract.View> implements WalletInfoContract.Presenter {

    public WalletInfoPresenter(WalletInfoContract.View view) {
        super(view);
    }

    @Override
    public void fetchWalletInfo() {
        mCompositeDisposable.add(mRetrofit.create(BaseService.class)
                .fetchWalletInfo(MMKVTools.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<WalletInfo>() {
                    @Override
                    public void onError(ApiException e) {
                        // Null is bound first so the view can clear old values before the error
                        // appears; the error code and message follow.
                        mView.bindWalletInfo(null);
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(WalletInfo result) {
                        super.onNext(result);
                        mView.bindWalletInfo(result);
                    }
                }));
    }
}
