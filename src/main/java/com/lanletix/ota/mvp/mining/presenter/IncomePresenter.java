/*
 * Fetches the user's income with the stored token and passes it to the view. The request's
 * disposable joins mCompositeDisposable. The result is delivered on the schedulers set by
 * applySchedulers.
 */
package com.lanletix.ota.mvp.mining.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.BaseService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.mining.MiningIncome;
import com.lanletix.ota.mvp.mining.contract.IncomeContract;
import com.lanletix.ota.tools.MMKVTools;

public class IncomePresenter extends BasePresenter<IncomeContract.View> implements IncomeContract.Presenter {

    public IncomePresenter(IncomeContract.View view) {
        super(view);
    }

    @Override
    public void fetchIncome() {
        // Failures reach onError as an ApiException, whose code and display message go to the
        // view. bindIncome is not called then, so the view keeps what it already showed.
        mCompositeDisposable.add(mRetrofit.create(BaseService.class)
                .fetchIncome(MMKVTools.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<MiningIncome>() {
                    @Override
                    public void onError(ApiException e) {
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(MiningIncome result) {
                        super.onNext(result);
                        mView.bindIncome(result);
                    }
                }));
    }
}
