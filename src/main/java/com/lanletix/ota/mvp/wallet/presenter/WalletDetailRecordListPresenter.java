/*
 * Loads one page of the user's wallet records, passing the token, coin id, comma list of types and
 * page number straight to BaseService. The page number is neither checked nor tracked here, so the
 * caller owns paging. Every fetch answers with a list: the server's list on success, an empty one
 * on failure.
 */
package com.lanletix.ota.mvp.wallet.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.BaseService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.wallet.WalletDetailRecord;
import com.lanletix.ota.mvp.wallet.contract.WalletDetailRecordListContract;
import com.lanletix.ota.tools.MMKVTools;

import java.util.ArrayList;
import java.util.List;

public class WalletDetailRecordListPresenter extends BasePresenter<WalletDetailRecordListContract.View> implements WalletDetailRecordListContract.Presenter {

    public WalletDetailRecordListPresenter(WalletDetailRecordListContract.View view) {
        super(view);
    }

    @Override
    public void fetchWalletDetailRecord(String coinId, String type, int page) {
        mCompositeDisposable.add(mRetrofit.create(BaseService.class)
                .fetchWalletDetailRecord(MMKVTools.getToken(), coinId, type, page)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<List<WalletDetailRecord>>() {
                    @Override
                    public void onError(ApiException e) {
                        // A new empty list rather than null lets the view add or count the result
                        // without a null check; a view that stops paging on an empty page will see
                        // a failed page 3 exactly as it sees the last page.
                        mView.bindWalletDetailRecord(new ArrayList<WalletDetailRecord>());
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(List<WalletDetailRecord> result) {
                        super.onNext(result);
                        // The server's list is passed on as given; its size is not compared with
                        // any page size here.
                        mView.bindWalletDetailRecord(result);
                    }
                }));
    }
}
