/*
 * Pairs a view that receives a MiningIncome with a presenter that fetches it; IncomePresenter
 * implements the presenter side.
 */
package com.lanletix.ota.mvp.mining.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;
import com.lanletix.ota.entity.mining.MiningIncome;

/**
 * The user's contract figures.
 */
public interface IncomeContract {
    interface View extends BaseView {
        void bindIncome(MiningIncome income);
    }

    interface Presenter extends RxPresenter {
        void fetchIncome();
    }
}
