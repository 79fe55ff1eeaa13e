/*
 * Loads the financial overview for the stored token and hands it to a view. The request is built
 * from the inherited Retrofit instance and run through ResponseTransformer.handleResult and the
 * SchedulerProvider schedulers. Its subscriber joins the inherited composite disposable, so it can
 * be disposed along with the presenter's other requests. On failure only the error code and
 * display message reach the view.
 */
package com.lanletix.ota.mvp.minepool.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.MineService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.FinancialOverviewEntity;
import com.lanletix.ota.mvp.minepool.contract.FinancialOverviewContarct;
import com.lanletix.ota.tools.MMKVTools;

/**
 * Description：FinancialOverviewPresenter
 */
public class FinancialOverviewPresenter extends BasePresenter<FinancialOverviewContarct.View> implements FinancialOverviewContarct.Presenter {


    public FinancialOverviewPresenter(FinancialOverviewContarct.View view) {
        super(view);
    }

    /**
     * Takes no arguments; the only request input is the token read from MMKVTools when the method
     * runs.
     */
    @Override
    public void fetchFinancialOverview() {
        mCompositeDisposable.add(mRetrofit
                .create(MineService.class)
                .fetchFinancialOverview(MMKVTools.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<FinancialOverviewEntity>() {

                    // Unlike the balance presenters, the failure path never calls
                    // FinancialOverviewEntity with null or empty data, so the view gets only the
                    // error.
                    @Override
                    public void onError(ApiException api) {
                        mView.onError(api.getCode(), api.getDisplayMessage());
                    }

                    @Override
                    public void onNext(FinancialOverviewEntity entity) {
                        super.onNext(entity);
                        mView.FinancialOverviewEntity(entity);
                    }
                }));
    }

}
