/*
 * Loads the list of mine pools for the stored token and hands it to a view. The request goes
 * through the inherited Retrofit instance, ResponseTransformer.handleResult and the
 * SchedulerProvider schedulers, and its subscriber is added to the inherited composite disposable.
 * Each pool arrives as a MinePoolBalanceEntity, the same type the single-pool balance presenter
 * delivers.
 */
package com.lanletix.ota.mvp.minepool.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.MineService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.minepool.MinePoolBalanceEntity;
import com.lanletix.ota.mvp.minepool.contract.MinePoolListContract;
import com.lanletix.ota.tools.MMKVTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：MinePoolListPresenter
 */
public class MinePoolListPresenter extends BasePresenter<MinePoolListContract.View> implements MinePoolListContract.Presenter {


    public MinePoolListPresenter(MinePoolListContract.View view) {
        super(view);
    }


    /**
     * Needs no argument; the token is read from MMKVTools each time the method runs.
     */
    @Override
    public void fetchMinePoolList() {
        mCompositeDisposable.add(mRetrofit
                .create(MineService.class)
                .fetchMinePoolList(MMKVTools.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<List<MinePoolBalanceEntity>>() {

                    @Override
                    public void onError(ApiException api) {
                        // On failure the view gets a new empty list rather than null, so list code
                        // can iterate without a null check; the error follows.
                        mView.minePoolListEntity(new ArrayList<>());
                        mView.onError(api.getCode(), api.getDisplayMessage());
                    }

                    @Override
                    public void onNext(List<MinePoolBalanceEntity> minePoolListEntity) {
                        super.onNext(minePoolListEntity);
                        mView.minePoolListEntity(minePoolListEntity);
                    }
                }));
    }
}
