/*
 * sendSMS takes the area and the phone number. Unlike the other account contracts, the view here
 * has its own failure callback carrying an error code and message.
 */
package com.lanletix.ota.mvp.account.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;

/**
 * Sends an SMS code to a phone; a refusal goes to onSendSMSFail.
 */
public interface SendSMSContract {
    interface View extends BaseView {
        void onSendSMSSuccess();

        void onSendSMSFail(int code, String message);
    }

    interface Presenter extends RxPresenter {
        void sendSMS(String area, String to);
    }
}
