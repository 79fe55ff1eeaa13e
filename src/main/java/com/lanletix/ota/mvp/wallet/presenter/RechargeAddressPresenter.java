/*
 * Looks up the signed-in user's receive address for one coin. The token is read from MMKVTools at
 * call time and sent with the coin id to BaseService, and the unwrapped string reaches
 * bindReceiptAddress. Each call opens a new subscription in mCompositeDisposable, and nothing here
 * orders the answers when several coins are asked for in turn.
 */
package com.lanletix.ota.mvp.wallet.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.BaseService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.mvp.wallet.contract.RechargeAddressContract;
import com.lanletix.ota.tools.MMKVTools;

public class RechargeAddressPresenter extends BasePresenter<RechargeAddressContract.View> implements RechargeAddressContract.Presenter {

    public RechargeAddressPresenter(RechargeAddressContract.View view) {
        super(view);
    }

    @Override
    public void fetchReceiptAddress(String coinId) {
        mCompositeDisposable.add(mRetrofit.create(BaseService.class)
                .fetchReceiptAddress(MMKVTools.getToken(), coinId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // No address is bound on failure; the view only receives the error code
                        // and message.
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(String result) {
                        super.onNext(result);
                        mView.bindReceiptAddress(result);
                    }
                }));
    }
}
