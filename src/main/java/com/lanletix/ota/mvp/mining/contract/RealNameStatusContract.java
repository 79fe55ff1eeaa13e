/*
 * Links a view that shows the real-name status to a presenter that fetches it;
 * RealNameResultActivity is one such view.
 */
package com.lanletix.ota.mvp.mining.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;
import com.lanletix.ota.entity.mining.RealNameStatus;

/**
 * The user's real-name status (null when nothing was submitted).
 */
public interface RealNameStatusContract {
    interface View extends BaseView {
        void bindRealNameStatus(RealNameStatus status);
    }

    interface Presenter extends RxPresenter {
        void fetchRealNameStatus();
    }
}
