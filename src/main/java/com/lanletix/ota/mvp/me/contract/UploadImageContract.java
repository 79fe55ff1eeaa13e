/*
 * The presenter uploads a local file path together with an int code. The view receives a path, a
 * URL and a code on success, or a callback with no arguments on failure.
 */
package com.lanletix.ota.mvp.me.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;

public interface UploadImageContract {

    interface View extends BaseView {
        void onUploadImageSuccess(String path, String url, int code);

        void onUploadImageFail();
    }

    interface Presenter extends RxPresenter {
        void uploadImage(String filePath, int code);
    }
}
