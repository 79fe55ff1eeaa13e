/*
 * Loads one page of pool trading orders for a coin and hands it to a view.
 * fetchPoolTradingOrderList builds the MineService call from the inherited Retrofit instance, the
 * stored token, the coin id and the page index. It runs the call through
 * ResponseTransformer.handleResult and the SchedulerProvider schedulers, then adds the subscriber
 * to the inherited composite disposable. Failure yields an empty list before the error.
 */
package com.lanletix.ota.mvp.minepool.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.MineService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.PoolTradingOrderEntity;
import com.lanletix.ota.mvp.minepool.contract.PoolTradingOrderContract;
import com.lanletix.ota.tools.MMKVTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：PoolTradingOrderPresenter
 */
public class PoolTradingOrderPresenter extends BasePresenter<PoolTradingOrderContract.View> implements PoolTradingOrderContract.Presenter {


    public PoolTradingOrderPresenter(PoolTradingOrderContract.View view) {
        super(view);
    }

    /**
     * coinId and pageIndex go to the service unchanged; the page numbering base is not set here,
     * so callers must use the one the service expects.
     */
    @Override
    public void fetchPoolTradingOrderList(String coinId, int pageIndex) {
        mCompositeDisposable.add(mRetrofit
                .create(MineService.class)
                .fetchPoolTradingOrderList(MMKVTools.getToken(), coinId, pageIndex)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<List<PoolTradingOrderEntity>>() {

                    @Override
                    public void onError(ApiException api) {
                        // A failed request still produces a list callback: a failed load of page 3
                        // reaches the view as an empty list, followed by the error code and
                        // message.
                        mView.poolTradingOrderListEntity(new ArrayList<>());
                        mView.onError(api.getCode(), api.getDisplayMessage());
                    }

                    @Override
                    public void onNext(List<PoolTradingOrderEntity> poolTradingOrderEntities) {
                        super.onNext(poolTradingOrderEntities);
                        mView.poolTradingOrderListEntity(poolTradingOrderEntities);
                    }
                }));
    }


}
