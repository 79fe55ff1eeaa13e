/*
 * fetchPhoneArea takes no input and answers through bindPhoneArea with the list of PhoneArea
 * values; failures reach BaseView's onError instead.
 */
package com.lanletix.ota.mvp.account.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;
import com.lanletix.ota.entity.PhoneArea;

import java.util.List;

/**
 * The phone areas (calling codes) the server offers.
 */
public interface PhoneAreaContract {
    interface View extends BaseView {
        void bindPhoneArea(List<PhoneArea> entities);
    }

    interface Presenter extends RxPresenter {
        void fetchPhoneArea();
    }
}
