/*
 * Fetches one page of bulletins through the HTTP service and delivers the list to the bound view.
 * The response is unwrapped by ResponseTransformer.handleResult and given threads by
 * SchedulerProvider. The subscription is kept in mCompositeDisposable along with the presenter's
 * other subscriptions. No loading dialog is shown for this request.
 */
package com.lanletix.ota.mvp.me.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.BaseService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.Bulletin;
import com.lanletix.ota.mvp.me.contract.BulletinContract;

import java.util.List;

public class BulletinPresenter extends BasePresenter<BulletinContract.View> implements BulletinContract.Presenter {
    public BulletinPresenter(BulletinContract.View view) {
        super(view);
    }

    @Override
    public void fetchBulletinList(int page) {
        mCompositeDisposable.add(mRetrofit.create(BaseService.class)
                .fetchBulletinList(page)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<List<Bulletin>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Failures go to the view's generic onError with the code and display
                        // message, so bindBulletinList is not called for that page.
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(List<Bulletin> t) {
                        // super.onNext runs first, so the base subscriber's own handling comes
                        // before the list is bound.
                        super.onNext(t);
                        mView.bindBulletinList(t);
                    }
                }));
    }
}
