/*
 * Pairs a view that gets start, per-second and end callbacks with a presenter whose
 * startCountDownTime(seconds) drives them; CountDownTimePresenter sets the exact tick values.
 */
package com.lanletix.ota.mvp.account.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;

/**
 * A countdown in seconds: start, one tick a second with the seconds left, end.
 */
public interface CountDownTimeContract {
    interface View extends BaseView {
        void onCountDownTimeStart();

        void onCountDownTimeEnd();

        void showCountDownTime(int time);
    }

    interface Presenter extends RxPresenter {
        void startCountDownTime(int seconds);
    }
}
