/*
 * Loads one page of product records for a coin and gives it to the view. The token comes from
 * MMKVTools, the request joins mCompositeDisposable, and results arrive on the schedulers set by
 * applySchedulers. A success binds the server's list, and a failure binds an empty one before
 * reporting the error.
 */
package com.lanletix.ota.mvp.mining.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.MineService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.mining.ProductRecord;
import com.lanletix.ota.mvp.mining.contract.ProductRecordContract;
import com.lanletix.ota.tools.MMKVTools;

import java.util.ArrayList;
import java.util.List;

public class ProductRecordPresenter extends BasePresenter<ProductRecordContract.View> implements ProductRecordContract.Presenter {

    public ProductRecordPresenter(ProductRecordContract.View view) {
        super(view);
    }

    @Override
    public void fetchProductRecord(String coinId, String productId, String type, int page) {
        // The page number goes to the service unchanged, so the view decides which page to ask for
        // next; this presenter keeps no paging state.
        mCompositeDisposable.add(mRetrofit.create(MineService.class)
                .fetchProductRecord(MMKVTools.getToken(), coinId, productId, type, page)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<List<ProductRecord>>() {
                    @Override
                    public void onError(ApiException e) {
                        // The empty list is bound before onError, so the view always gets a page
                        // result for this request, even when it fails, and only then the message.
                        mView.bindProductRecord(new ArrayList<ProductRecord>());
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(List<ProductRecord> result) {
                        super.onNext(result);
                        mView.bindProductRecord(result);
                    }
                }));
    }
}
