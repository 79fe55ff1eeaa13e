/*
 * Places a C2C order against an ad for the signed-in user and hands the server's reply string to
 * the view. BuyActivity calls it after the pay password is entered and uses that string as the new
 * order's id.
 */
package com.lanletix.ota.mvp.c2c.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.C2CService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.mvp.c2c.contract.C2CTradeContract;
import com.lanletix.ota.tools.MMKVTools;

public class C2CTradePresenter extends BasePresenter<C2CTradeContract.View> implements C2CTradeContract.Presenter {

    public C2CTradePresenter(C2CTradeContract.View view) {
        super(view);
    }

    @Override
    public void submitTransaction(String cid, String nums, String type, String payType, String dealPsw) {
        // BuyActivity passes the ad id as cid, the quantity as typed as nums, its ad type as type
        // and the chosen method digit as payType.
        mCompositeDisposable.add(mRetrofit.create(C2CService.class)
                .submitTransaction(MMKVTools.getToken(), cid, nums, type, payType, dealPsw)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Errors keep both their code and their message for the view.
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(String result) {
                        super.onNext(result);
                        mView.onSubmitTransactionSuccess(result);
                    }
                }));
    }
}
