/*
 * Fetches the invite banner as a plain string and passes it to the view's bindInviteBanner. The
 * call is unwrapped and scheduled like the other presenters, and its subscription is held in
 * mCompositeDisposable. No loading dialog is shown.
 */
package com.lanletix.ota.mvp.me.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.BaseService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.mvp.me.contract.InviteBannerContract;

public class InviteBannerPresenter extends BasePresenter<InviteBannerContract.View>
        implements InviteBannerContract.Presenter {

    public InviteBannerPresenter(InviteBannerContract.View view) {
        super(view);
    }

    @Override
    public void fetchInviteBanner() {
        mCompositeDisposable.add(mRetrofit.create(BaseService.class)
                .fetchInviteBanner()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Failures reach only onError, so bindInviteBanner is skipped and the view
                        // receives no banner value.
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(String t) {
                        // The base subscriber's onNext runs before the banner string is bound.
                        super.onNext(t);
                        mView.bindInviteBanner(t);
                    }
                }));
    }
}
