/*
 * Requests one page of group members for a uid from BaseService. The view gets the GroupInfo on
 * success, or the API error code and message on failure.
 */
package com.lanletix.ota.mvp.me.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.BaseService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.GroupInfo;
import com.lanletix.ota.mvp.me.contract.MyGroupContract;

/**
 * Fetches one page of the team invited by the given uid, with the team's size.
 */
public class MyGroupPresenter extends BasePresenter<MyGroupContract.View> implements MyGroupContract.Presenter {

    public MyGroupPresenter(MyGroupContract.View view) {
        super(view);
    }

    @Override
    public void fetchGroupMember(String puid, int page) {
        // No token is sent; the request is keyed only by the given puid and page.
        mCompositeDisposable.add(mRetrofit.create(BaseService.class)
                .fetchGroupMember(puid, page)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<GroupInfo>() {
                    @Override
                    public void onError(ApiException e) {
                        // Errors are only reported; unlike the order list, the view is not given
                        // an empty page here.
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(GroupInfo info) {
                        super.onNext(info);
                        // The whole GroupInfo is passed on, and the view reads the members and
                        // size from it.
                        mView.bindGroupMember(info);
                    }
                }));
    }
}
