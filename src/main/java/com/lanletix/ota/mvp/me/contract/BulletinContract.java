/*
 * The presenter fetches one page of bulletins by page number, and the view receives the resulting
 * list through bindBulletinList.
 */
package com.lanletix.ota.mvp.me.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;
import com.lanletix.ota.entity.Bulletin;

import java.util.List;

public interface BulletinContract {
    interface View extends BaseView {
        void bindBulletinList(List<Bulletin> list);
    }

    interface Presenter extends RxPresenter {
        void fetchBulletinList(int page);
    }
}
