/*
 * The presenter fetches the invite banner with no arguments, and the view receives it as a single
 * string.
 */
package com.lanletix.ota.mvp.me.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;

public interface InviteBannerContract {
    interface View extends BaseView {
        void bindInviteBanner(String banner);
    }

    interface Presenter extends RxPresenter {
        void fetchInviteBanner();
    }
}
