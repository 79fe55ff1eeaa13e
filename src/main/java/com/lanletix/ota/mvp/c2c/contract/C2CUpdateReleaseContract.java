/*
 * Pairs a view told of an ad's status change with a presenter that sets that status by id.
 */
package com.lanletix.ota.mvp.c2c.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;

/**
 * Cancels (status 5) or deletes (status 6) one of the user's ads.
 */
public interface C2CUpdateReleaseContract {

    interface View extends BaseView {
        void onUpdateReleaseStatusSuccess();
    }

    interface Presenter extends RxPresenter {
        /**
         * status is passed as text, for example "5" or "6".
         */
        void updateReleaseStatus(String id, String status);
    }
}
