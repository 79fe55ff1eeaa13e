/*
 * Loads one coin's asset balance and reports it to a view. fetchAssetsBalance builds a MineService
 * call from the inherited Retrofit instance and passes it through ResponseTransformer.handleResult
 * and the shared SchedulerProvider schedulers. Its subscriber is added to the inherited composite
 * disposable so it can be disposed with the presenter's other requests. On success the view gets
 * the entity; on failure it first gets null, then the error code and display message.
 */
package com.lanletix.ota.mvp.minepool.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.MineService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.AssetsBalanceEntity;
import com.lanletix.ota.mvp.minepool.contract.AssetsBalanceContract;
import com.lanletix.ota.tools.MMKVTools;

/**
 * Description：AssetsBalancePresenter
 */
public class AssetsBalancePresenter extends BasePresenter<AssetsBalanceContract.View> implements AssetsBalanceContract.Presenter {


    /**
     * Hands the view to BasePresenter; the callbacks below reach it through the inherited mView.
     */
    public AssetsBalancePresenter(AssetsBalanceContract.View view) {
        super(view);
    }

    /**
     * Loads the balance for the given coin; the coin id is sent unchanged with the stored
     * token.
     */
    @Override
    public void fetchAssetsBalance(String coinId) {
        mCompositeDisposable.add(mRetrofit
                .create(MineService.class)
                .fetchAssetsBalance(MMKVTools.getToken(), coinId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<AssetsBalanceEntity>() {

                    // The view receives null before the error, so its assetsBalanceEntity handler
                    // must accept null as well as a real entity.
                    @Override
                    public void onError(ApiException api) {
                        mView.assetsBalanceEntity(null);
                        mView.onError(api.getCode(), api.getDisplayMessage());
                    }

                    @Override
                    public void onNext(AssetsBalanceEntity entity) {
                        super.onNext(entity);
                        mView.assetsBalanceEntity(entity);
                    }
                }));
    }

}
