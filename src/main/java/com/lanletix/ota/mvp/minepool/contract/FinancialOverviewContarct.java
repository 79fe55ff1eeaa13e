/*
 * Fetches the financial overview with no arguments; the view receives the single result through a
 * method named after the entity type.
 */
package com.lanletix.ota.mvp.minepool.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;
import com.lanletix.ota.entity.FinancialOverviewEntity;

public interface FinancialOverviewContarct {
    interface View extends BaseView {
        void FinancialOverviewEntity(FinancialOverviewEntity financialOverviewEntity);
    }

    interface Presenter extends RxPresenter {
        void fetchFinancialOverview();
    }
}
