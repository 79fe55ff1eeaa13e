/*
 * Submits an exchange of an amount from one coin to another for the signed-in user, with the pay
 * password sent as given. A load dialog covers the request: it is shown before the request and
 * closed on both outcomes. The BaseEntity reply is not read, so any onNext counts as success.
 */
package com.lanletix.ota.mvp.wallet.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.BaseService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.BaseEntity;
import com.lanletix.ota.mvp.wallet.contract.WalletExchangeContract;
import com.lanletix.ota.tools.MMKVTools;

public class WalletExchangePresenter extends BasePresenter<WalletExchangeContract.View> implements WalletExchangeContract.Presenter {

    public WalletExchangePresenter(WalletExchangeContract.View view) {
        super(view);
    }

    @Override
    public void submitExchange(String coinId, String toCoinId, String money, String payPassword) {
        // Every path out of the subscriber closes this dialog, and a new callback must do the same
        // or the dialog stays up.
        mView.showLoadDialog("");
        mCompositeDisposable.add(mRetrofit.create(BaseService.class)
                .submitExchange(MMKVTools.getToken(), coinId, toCoinId, money, payPassword)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<BaseEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        mView.hideLoadDialog();
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BaseEntity result) {
                        super.onNext(result);
                        // The view hears of success before the dialog closes.
                        mView.submitExchangeSuccess();
                        mView.hideLoadDialog();
                    }
                }));
    }
}
