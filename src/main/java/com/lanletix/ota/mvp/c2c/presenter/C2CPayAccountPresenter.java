/*
 * Fetches the signed-in user's C2C pay accounts with the token from MMKVTools and passes them to
 * the view. The request chain is the same as in the other C2C presenters, but one server error is
 * turned into an empty result instead of an error message.
 */
package com.lanletix.ota.mvp.c2c.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.Constant;
import com.lanletix.ota.api.C2CService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.c2c.C2CPayAccountInfo;
import com.lanletix.ota.mvp.c2c.contract.C2CPayAccountContract;
import com.lanletix.ota.tools.MMKVTools;

public class C2CPayAccountPresenter extends BasePresenter<C2CPayAccountContract.View> implements C2CPayAccountContract.Presenter {

    public C2CPayAccountPresenter(C2CPayAccountContract.View view) {
        super(view);
    }

    @Override
    public void fetchC2CPayAccountInfo() {
        mCompositeDisposable.add(mRetrofit.create(C2CService.class)
                .fetchC2CPayAccountInfo(MMKVTools.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<C2CPayAccountInfo>() {
                    @Override
                    public void onError(ApiException e) {
                        // An account-not-found code means no accounts are saved yet: the view gets
                        // null and sees no error, so C2CPayAccountActivity leaves its fields as
                        // they are. Any other code is reported, and bind is not called.
                        if (e.getCode() == Constant.SERVICE_ERROR_CODE_C2C_ACCOUT_NOT_FIND) {
                            mView.bindC2CPayAccountInfo(null);
                        } else {
                            mView.onError(e.getCode(), e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onNext(C2CPayAccountInfo result) {
                        super.onNext(result);
                        mView.bindC2CPayAccountInfo(result);
                    }
                }));
    }
}
