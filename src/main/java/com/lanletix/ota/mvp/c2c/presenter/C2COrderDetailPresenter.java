/*
 * Loads one C2C order by id through C2CService using the stored token. The server answers with a
 * list, and only its first element reaches the view. Failures go to the view's general onError
 * with the code and display message. The subscription is kept in mCompositeDisposable alongside
 * the presenter's other requests.
 */
package com.lanletix.ota.mvp.c2c.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.C2CService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.c2c.C2COrder;
import com.lanletix.ota.mvp.c2c.contract.C2COrderDetailContract;
import com.lanletix.ota.tools.MMKVTools;

import java.util.List;

public class C2COrderDetailPresenter extends BasePresenter<C2COrderDetailContract.View> implements C2COrderDetailContract.Presenter {

    public C2COrderDetailPresenter(C2COrderDetailContract.View view) {
        super(view);
    }

    @Override
    public void fetchC2COrderDetail(String id) {
        mCompositeDisposable.add(mRetrofit.create(C2CService.class)
                .fetchC2COrderDetail(MMKVTools.getToken(), id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<List<C2COrder>>() {
                    @Override
                    public void onError(ApiException e) {
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(List<C2COrder> result) {
                        super.onNext(result);
                        // A null or empty list calls neither view method, so the view keeps what
                        // it showed before. With two orders, only the first is bound and the
                        // second is ignored.
                        if (result != null && !result.isEmpty()) {
                            mView.bindC2COrderDetail(result.get(0));
                        }
                    }
                }));
    }
}
