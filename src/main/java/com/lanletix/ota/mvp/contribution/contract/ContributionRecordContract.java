/*
 * Pairs a view that receives one page of contribution records with a presenter that requests a
 * page by its number.
 */
package com.lanletix.ota.mvp.contribution.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;
import com.lanletix.ota.entity.ContributionRecord;

import java.util.List;

/**
 * One page of the user's contribution records.
 */
public interface ContributionRecordContract {
    interface View extends BaseView {
        void bindContributionRecord(List<ContributionRecord> list);
    }

    interface Presenter extends RxPresenter {
        void fetchContributionRecord(int page);
    }
}
