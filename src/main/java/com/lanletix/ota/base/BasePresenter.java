/*
 * Base presenter that keeps its view and takes the shared Retrofit from RetrofitServiceManager
 * when constructed. It gathers subscriptions in a CompositeDisposable for dropView to cancel.
 */
package com.lanletix.ota.base;

import com.lanletix.ota.net.RetrofitServiceManager;

import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Retrofit;

/**
 * Holds the view, the shared Retrofit instance and the requests in flight; dropView cancels them.
 */
public class BasePresenter<V extends BaseView> implements RxPresenter {
    protected V mView;
    protected Retrofit mRetrofit;
    protected CompositeDisposable mCompositeDisposable;

    public BasePresenter(V view) {
        mView = view;
        mRetrofit = RetrofitServiceManager.getInstance().getRetrofit();
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void dropView() {
        // clear disposes every added subscription but keeps the container usable, so new requests
        // can start afterwards.
        mCompositeDisposable.clear();
    }
}
