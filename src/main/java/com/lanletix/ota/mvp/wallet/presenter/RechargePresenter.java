/*
 * Submits a recharge for the signed-in user and wraps the request in a load dialog, which opens
 * before the request and is closed on both outcomes. The token comes from MMKVTools at submit
 * time. The BaseEntity reply is not inspected, so reaching onNext alone counts as success.
 */
package com.lanletix.ota.mvp.wallet.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.BaseService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.BaseEntity;
import com.lanletix.ota.mvp.wallet.contract.RechargeContract;
import com.lanletix.ota.tools.MMKVTools;

public class RechargePresenter extends BasePresenter<RechargeContract.View> implements RechargeContract.Presenter {

    public RechargePresenter(RechargeContract.View view) {
        super(view);
    }

    @Override
    public void submitRecharge(String coinId, String money, String certificateImageUrl, String tag) {
        // The dialog is shown before the request starts, and both callbacks below close it, so any
        // new exit path needs its own hideLoadDialog call.
        mView.showLoadDialog("");
        mCompositeDisposable.add(mRetrofit.create(BaseService.class)
                .submitRecharge(MMKVTools.getToken(), coinId, money, certificateImageUrl, tag)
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
                        // Success is reported before the dialog closes, so a view that finishes
                        // itself in submitRechargeSuccess still gets hideLoadDialog afterwards.
                        mView.submitRechargeSuccess();
                        mView.hideLoadDialog();
                    }
                }));
    }
}
