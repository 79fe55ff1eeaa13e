/*
 * Fetches the real-name status with the stored token, saves it through MMKVTools, then passes the
 * result to the view. The request joins mCompositeDisposable and is delivered on the schedulers
 * from applySchedulers. A failure only reports the error code and message to the view.
 */
package com.lanletix.ota.mvp.mining.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.BaseService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.mining.RealNameStatus;
import com.lanletix.ota.mvp.mining.contract.RealNameStatusContract;
import com.lanletix.ota.tools.MMKVTools;

/**
 * Fetches the real-name status and stores it ("" when none), where MeFragment reads it to route.
 */
public class RealNameStatusPresenter extends BasePresenter<RealNameStatusContract.View> implements RealNameStatusContract.Presenter {

    public RealNameStatusPresenter(RealNameStatusContract.View view) {
        super(view);
    }

    @Override
    public void fetchRealNameStatus() {
        mCompositeDisposable.add(mRetrofit.create(BaseService.class)
                .fetchRealNameStatus(MMKVTools.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<RealNameStatus>() {
                    @Override
                    public void onError(ApiException e) {
                        // Nothing is saved on failure, so the status stored earlier stays in
                        // place.
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(RealNameStatus result) {
                        super.onNext(result);
                        // The status is saved before the view is bound, so anything that reads the
                        // stored value while bindRealNameStatus runs already sees the new status.
                        // A null result is stored as an empty string.
                        MMKVTools.saveAuthenticationStatus(result == null ? "" : result.getStatus());
                        mView.bindRealNameStatus(result);
                    }
                }));
    }
}
