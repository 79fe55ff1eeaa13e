/*
 * Runs a countdown with RxJava and no network. intervalRange emits ticks 0 to seconds, and each
 * tick is turned into seconds left and passed to the view on the main thread. The subscription
 * lives in mCompositeDisposable, which is cleared before each start.
 */
package com.lanletix.ota.mvp.account.presenter;

import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.mvp.account.contract.CountDownTimeContract;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

/**
 * A local timer: ticks seconds, seconds - 1 ... 1, one a second, then ends. dropView stops it.
 */
public class CountDownTimePresenter extends BasePresenter<CountDownTimeContract.View>
        implements CountDownTimeContract.Presenter {
    public CountDownTimePresenter(CountDownTimeContract.View view) {
        super(view);
    }

    @Override
    public void startCountDownTime(final int seconds) {
        // Cancels any countdown still running, so a second start never has two timers driving the
        // view.
        mCompositeDisposable.clear();
        mView.onCountDownTimeStart();
        // Emits seconds + 1 ticks, the first with no delay; for 60, ticks 0 to 60 arrive between 0
        // s and 60 s.
        mCompositeDisposable.add(Observable.intervalRange(0, seconds + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long tick) {
                        int left = seconds - tick.intValue();
                        // Tick 0 shows the full count. The last tick gives 0 and is skipped, and
                        // onComplete then ends the countdown. With seconds 0, nothing is shown
                        // before the end.
                        if (left > 0) {
                            mView.showCountDownTime(left);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onCountDownTimeEnd();
                    }

                    @Override
                    public void onComplete() {
                        mView.onCountDownTimeEnd();
                    }
                }));
    }
}
