/*
 * Loads one page of the logged-in user's contribution records, using the token from MMKVTools, and
 * hands the page to the view. The request passes through handleResult and the scheduler provider
 * and is kept in mCompositeDisposable.
 */
package com.lanletix.ota.mvp.contribution.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.BaseService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.ContributionRecord;
import com.lanletix.ota.mvp.contribution.contract.ContributionRecordContract;
import com.lanletix.ota.tools.MMKVTools;

import java.util.ArrayList;
import java.util.List;

public class ContributionRecordPresenter extends BasePresenter<ContributionRecordContract.View> implements ContributionRecordContract.Presenter {

    public ContributionRecordPresenter(ContributionRecordContract.View view) {
        super(view);
    }

    @Override
    public void fetchContributionRecord(int page) {
        // Adding the subscription to mCompositeDisposable keeps it tied to this presenter.
        mCompositeDisposable.add(mRetrofit.create(BaseService.class)
                .fetchContributionRecord(MMKVTools.getToken(), page)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<List<ContributionRecord>>() {
                    @Override
                    public void onError(ApiException e) {
                        // An empty list is bound before the error, so the view still receives a
                        // page result for this request. The error code and message follow.
                        mView.bindContributionRecord(new ArrayList<ContributionRecord>());
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(List<ContributionRecord> result) {
                        super.onNext(result);
                        mView.bindContributionRecord(result);
                    }
                }));
    }
}
