/*
 * Loads the balance of a single mine pool and feeds it to a view. fetchMinePoolBalance builds the
 * MineService request from the inherited Retrofit instance and runs it through
 * ResponseTransformer.handleResult and the SchedulerProvider schedulers. It then adds the
 * subscriber to the inherited composite disposable. Success delivers the MinePoolBalanceEntity;
 * failure delivers null first, then the error code and display message.
 */
package com.lanletix.ota.mvp.minepool.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.MineService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.minepool.MinePoolBalanceEntity;
import com.lanletix.ota.mvp.minepool.contract.MineBalanceContract;
import com.lanletix.ota.tools.MMKVTools;

/**
 * Description：MineBalancePresenter
 */
public class MineBalancePresenter extends BasePresenter<MineBalanceContract.View> implements MineBalanceContract.Presenter {


    public MineBalancePresenter(MineBalanceContract.View view) {
        super(view);
    }

    /**
     * Loads the balance of one pool; coinId is sent unchanged together with the stored token.
     */
    @Override
    public void fetchMinePoolBalance(String coinId) {
        mCompositeDisposable.add(mRetrofit
                .create(MineService.class)
                .fetchMineBalance(MMKVTools.getToken(), coinId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<MinePoolBalanceEntity>() {

                    // Passing null first means the view's minePoolBalanceEntity handler is called
                    // on failure as well as success and must cope with null.
                    @Override
                    public void onError(ApiException api) {
                        mView.minePoolBalanceEntity(null);
                        mView.onError(api.getCode(), api.getDisplayMessage());
                    }

                    @Override
                    public void onNext(MinePoolBalanceEntity entity) {
                        super.onNext(entity);
                        mView.minePoolBalanceEntity(entity);
                    }
                }));
    }
}
