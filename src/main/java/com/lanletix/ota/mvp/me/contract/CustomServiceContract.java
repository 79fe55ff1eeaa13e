/*
 * The presenter fetches the customer-service entity with no arguments and hands the result to the
 * view's bindCustomService.
 */
package com.lanletix.ota.mvp.me.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;
import com.lanletix.ota.entity.CustomServiceEntity;

public interface CustomServiceContract {
    interface View extends BaseView {
        void bindCustomService(CustomServiceEntity customServiceEntity);
    }

    interface Presenter extends RxPresenter {
        void fetchCustomService();
    }
}
