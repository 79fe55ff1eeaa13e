/*
 * Pairs each profile request on the presenter with a view callback: user info by uid, pay-password
 * status, total power, and nickname and avatar submissions. The avatar is submitted as a local
 * path and reported back as a URL.
 */
package com.lanletix.ota.mvp.me.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;
import com.lanletix.ota.entity.User;

public interface MeContract {
    interface View extends BaseView {
        void bindUserInfo(User user);

        void bindPayPasswordStatus(boolean isSetPayPassword);

        void bindTotalPower(String totalPower);

        void onSubmitNickSuccess(String nickName);
        void onSubmitAvatarSuccess(String avatarUrl);
    }

    interface Presenter extends RxPresenter {
        void fetchUserInfo(String uid);

        void fetchPayPasswordStatus();

        void fetchTotalPower();

        void submitNick(String nickName);
        void submitAvatar(String localPath);
    }
}
