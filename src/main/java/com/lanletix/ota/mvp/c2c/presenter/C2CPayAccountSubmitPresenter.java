/*
 * Saves the user's real name and pay accounts together with the pay password, with the token from
 * MMKVTools as the first argument. The view only learns whether the save worked; the BaseEntity
 * the server returns is not read.
 */
package com.lanletix.ota.mvp.c2c.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.C2CService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.BaseEntity;
import com.lanletix.ota.mvp.c2c.contract.C2CPayAccountSubmitContract;
import com.lanletix.ota.tools.MMKVTools;

public class C2CPayAccountSubmitPresenter extends BasePresenter<C2CPayAccountSubmitContract.View> implements C2CPayAccountSubmitContract.Presenter {

    public C2CPayAccountSubmitPresenter(C2CPayAccountSubmitContract.View view) {
        super(view);
    }

    @Override
    public void submitC2CPayAccount(String truename, String bank, String alipay, String wxpay, String dealPsw) {
        // The strings are sent as given, empty ones included; C2CPayAccountActivity passes its
        // field text without checking it.
        mCompositeDisposable.add(mRetrofit.create(C2CService.class)
                .submitC2CPayAccount(MMKVTools.getToken(), truename, bank, alipay, wxpay, dealPsw)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<BaseEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        // Failure reports the code and message, and the success callback is not
                        // raised, so the calling screen stays open for another try.
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BaseEntity result) {
                        super.onNext(result);
                        mView.onSubmitC2CPayAccountSuccess();
                    }
                }));
    }
}
