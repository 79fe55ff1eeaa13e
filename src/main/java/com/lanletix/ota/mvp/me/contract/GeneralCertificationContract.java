/*
 * Links the real-name screen to its presenter: submitRealName sends the data, and onSubmitSuccess
 * reports that the server accepted it.
 */
package com.lanletix.ota.mvp.me.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;

/**
 * Submits the real-name data: name, ID number and the URLs of both uploaded ID photos.
 */
public interface GeneralCertificationContract {
    interface View extends BaseView {
        void onSubmitSuccess();
    }

    interface Presenter extends RxPresenter {
        void submitRealName(String name, String idCard, String frontImage, String backImage);
    }
}
