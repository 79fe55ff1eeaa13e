/*
 * Links a view that takes the release scale as a raw string with a presenter whose fetchFreedScale
 * delivers it through freedScaleData.
 */
package com.lanletix.ota.mvp.wallet.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;

/**
 * The platform coin's release scale, e.g. "0.05".
 */
public interface FreedScaleContract {

    interface View extends BaseView {
        void freedScaleData(String scale);
    }

    interface Presenter extends RxPresenter {
        void fetchFreedScale();
    }
}
