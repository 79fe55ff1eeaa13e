/*
 * Publishes a C2C ad: coin id and name, price, nums, min, max, pay type, ad type and the pay
 * password go to the server with the user's token. The view only learns whether it worked.
 */
package com.lanletix.ota.mvp.c2c.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.C2CService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.mvp.c2c.contract.C2CReleaseContract;
import com.lanletix.ota.tools.MMKVTools;

public class C2CReleasePresenter extends BasePresenter<C2CReleaseContract.View> implements C2CReleaseContract.Presenter {

    public C2CReleasePresenter(C2CReleaseContract.View view) {
        super(view);
    }

    @Override
    public void c2cRelease(String coinId, String coinName, String price, String nums, String min, String max, String payType, String type, String dealPsw) {
        // Every value stays a string, and this presenter does no parsing or range check of its
        // own.
        mCompositeDisposable.add(mRetrofit.create(C2CService.class)
                .c2cRelease(MMKVTools.getToken(), coinId, coinName, price, nums, min, max, payType, type, dealPsw)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Unlike the other C2C presenters, failure goes to onReleaseFail with only
                        // the display message, and the error code is dropped.
                        mView.onReleaseFail(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(String result) {
                        // The returned string is ignored; only the success callback is raised.
                        super.onNext(result);
                        mView.onReleaseSuccess();
                    }
                }));
    }
}
