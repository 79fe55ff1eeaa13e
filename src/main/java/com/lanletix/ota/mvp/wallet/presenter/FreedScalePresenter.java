/*
 * Fetches the platform coin's release scale without a token and hands the server's string to the
 * view unchanged, so any parsing into a number is the view's job. As in the other presenters, the
 * subscription joins mCompositeDisposable, and the result is delivered after SchedulerProvider's
 * schedulers are applied.
 */
package com.lanletix.ota.mvp.wallet.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.BaseService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.mvp.wallet.contract.FreedScaleContract;

public class FreedScalePresenter extends BasePresenter<FreedScaleContract.View> implements FreedScaleContract.Presenter {

    public FreedScalePresenter(FreedScaleContract.View view) {
        super(view);
    }

    @Override
    public void fetchFreedScale() {
        mCompositeDisposable.add(mRetrofit.create(BaseService.class)
                .fetchFreedScale()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure freedScaleData is not called, so the view keeps whatever
                        // scale it last showed.
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(String result) {
                        super.onNext(result);
                        mView.freedScaleData(result);
                    }
                }));
    }
}
