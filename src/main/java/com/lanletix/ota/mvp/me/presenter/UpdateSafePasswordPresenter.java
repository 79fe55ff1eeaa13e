/*
 * Changes the safe password. The stored token and the old, new and confirm values go to
 * BaseService.updateSafePassword, and the view hears onUpdateSuccess or onError with the API code
 * and message. It matches the login-password presenter apart from the service call, and it does
 * not compare the new value with the confirm value.
 */
package com.lanletix.ota.mvp.me.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.BaseService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.BaseEntity;
import com.lanletix.ota.mvp.me.contract.UpdateSafePasswordContract;
import com.lanletix.ota.tools.MMKVTools;

public class UpdateSafePasswordPresenter extends BasePresenter<UpdateSafePasswordContract.View> implements UpdateSafePasswordContract.Presenter {

    public UpdateSafePasswordPresenter(UpdateSafePasswordContract.View view) {
        super(view);
    }

    @Override
    public void updateSafePassword(String oldPassword, String newPassword, String confirmPassword) {
        // MMKVTools supplies the token at call time, so the request uses whichever token is stored
        // when it is made.
        mCompositeDisposable.add(mRetrofit.create(BaseService.class)
                .updateSafePassword(MMKVTools.getToken(), oldPassword, newPassword, confirmPassword)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<BaseEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        // Only the error is forwarded; the view keeps its inputs.
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BaseEntity t) {
                        super.onNext(t);
                        // The returned entity is not used.
                        mView.onUpdateSuccess();
                    }
                }));
    }
}
