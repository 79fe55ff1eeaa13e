/*
 * Fetches the customer-service entity through the HTTP service and passes it to the bound view.
 * The request uses the same unwrap-and-schedule chain as the other presenters, and its
 * subscription is held in mCompositeDisposable. Unlike the submit presenters, it shows no loading
 * dialog.
 */
package com.lanletix.ota.mvp.me.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.BaseService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.CustomServiceEntity;
import com.lanletix.ota.mvp.me.contract.CustomServiceContract;

public class CustomServicePresenter extends BasePresenter<CustomServiceContract.View> implements CustomServiceContract.Presenter {
    public CustomServicePresenter(CustomServiceContract.View view) {
        super(view);
    }

    @Override
    public void fetchCustomService() {
        mCompositeDisposable.add(mRetrofit.create(BaseService.class)
                .fetchCustomService()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<CustomServiceEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failure reaches only the generic onError with the code and display
                        // message, so bindCustomService is not called.
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(CustomServiceEntity t) {
                        // The base subscriber's onNext runs before the entity is handed to the
                        // view.
                        super.onNext(t);
                        mView.bindCustomService(t);
                    }
                }));
    }
}
