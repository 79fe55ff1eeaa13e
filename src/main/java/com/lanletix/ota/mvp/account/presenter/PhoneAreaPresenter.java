/*
 * Requests the phone area list from BaseService.fetchPhoneArea and passes it to bindPhoneArea.
 * Unlike the other account presenters, it shows no loading dialog. Each call adds one more
 * subscription to mCompositeDisposable.
 */
package com.lanletix.ota.mvp.account.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.BaseService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.PhoneArea;
import com.lanletix.ota.mvp.account.contract.PhoneAreaContract;

import java.util.List;

/**
 * Fetches the phone areas from the server.
 */
public class PhoneAreaPresenter extends BasePresenter<PhoneAreaContract.View> implements PhoneAreaContract.Presenter {
    public PhoneAreaPresenter(PhoneAreaContract.View view) {
        super(view);
    }

    @Override
    public void fetchPhoneArea() {
        mCompositeDisposable.add(mRetrofit.create(BaseService.class)
                .fetchPhoneArea()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<List<PhoneArea>>() {
                    @Override
                    public void onError(ApiException e) {
                        // There is no dialog to hide here; the error code and display message go
                        // to the view as they are.
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(List<PhoneArea> list) {
                        super.onNext(list);
                        // The list goes to the view in the order received, neither sorted nor
                        // filtered.
                        mView.bindPhoneArea(list);
                    }
                }));
    }
}
