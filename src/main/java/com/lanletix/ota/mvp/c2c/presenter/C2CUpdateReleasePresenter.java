/*
 * Changes the status of one of the user's C2C ads by sending the ad id and the new status string
 * with the token from MMKVTools. The view hears only of success, or of an error's code and
 * message.
 */
package com.lanletix.ota.mvp.c2c.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.C2CService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.BaseEntity;
import com.lanletix.ota.mvp.c2c.contract.C2CUpdateReleaseContract;
import com.lanletix.ota.tools.MMKVTools;

public class C2CUpdateReleasePresenter extends BasePresenter<C2CUpdateReleaseContract.View> implements C2CUpdateReleaseContract.Presenter {

    public C2CUpdateReleasePresenter(C2CUpdateReleaseContract.View view) {
        super(view);
    }

    @Override
    public void updateReleaseStatus(String id, String status) {
        // The status value is not checked here, so the server receives whatever string the caller
        // gives.
        mCompositeDisposable.add(mRetrofit.create(C2CService.class)
                .updateC2CUpdateReleaseStatus(MMKVTools.getToken(), id, status)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<BaseEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BaseEntity result) {
                        // The BaseEntity reply holds nothing the view needs, so only the success
                        // callback follows.
                        super.onNext(result);
                        mView.onUpdateReleaseStatusSuccess();
                    }
                }));
    }
}
