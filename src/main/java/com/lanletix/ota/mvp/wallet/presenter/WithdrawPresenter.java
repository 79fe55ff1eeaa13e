/*
 * Sends a withdrawal of an amount of one coin to an address for the signed-in user, with the token
 * from MMKVTools. A load dialog covers the request: it opens before the request and is closed by
 * both the success and the error callback. The reply body is not read, so reaching onNext means
 * success.
 */
package com.lanletix.ota.mvp.wallet.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.BaseService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.BaseEntity;
import com.lanletix.ota.mvp.wallet.contract.WithdrawContract;
import com.lanletix.ota.tools.MMKVTools;

public class WithdrawPresenter extends BasePresenter<WithdrawContract.View> implements WithdrawContract.Presenter {

    public WithdrawPresenter(WithdrawContract.View view) {
        super(view);
    }

    @Override
    public void submitWithdraw(String coinId, String address, String money, String payPassword) {
        // The dialog opens before the request; onError and onNext below each close it, and any new
        // exit path needs the same.
        mView.showLoadDialog("");
        mCompositeDisposable.add(mRetrofit.create(BaseService.class)
                .submitWithdraw(MMKVTools.getToken(), coinId, address, money, payPassword)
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
                        // Success is reported first and the dialog closed after, matching the
                        // other submit presenters.
                        mView.submitWithdrawSuccess();
                        mView.hideLoadDialog();
                    }
                }));
    }
}
