/*
 * Links a paged record view to its presenter: fetchProductRecord takes the coin, product, types
 * and page, and each page reaches the view through bindProductRecord.
 */
package com.lanletix.ota.mvp.mining.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;
import com.lanletix.ota.entity.mining.ProductRecord;

import java.util.List;

/**
 * One page of a coin's income records of the given types (a comma list); a failure sends an empty
 * list.
 */
public interface ProductRecordContract {

    interface View extends BaseView {
        void bindProductRecord(List<ProductRecord> productRecords);
    }

    interface Presenter extends RxPresenter {
        void fetchProductRecord(String coinId, String productId, String type, int page);
    }
}
