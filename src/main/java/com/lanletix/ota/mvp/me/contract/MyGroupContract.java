package com.lanletix.ota.mvp.me.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;
import com.lanletix.ota.entity.GroupInfo;

/**
 * Group members are fetched page by page for the given inviter uid.
 */
public interface MyGroupContract {
    interface View extends BaseView {
        void bindGroupMember(GroupInfo groupMember);
    }

    interface Presenter extends RxPresenter {
        void fetchGroupMember(String puid, int page);
    }
}
