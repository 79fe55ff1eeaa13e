/*
 * Base observer that converts every error with ApiException.from. A flag set in onNext lets it
 * report a stream that completed with no items as onNext(null).
 */
package com.lanletix.lib_http.schedulers;

import com.lanletix.lib_http.exception.ApiException;

import io.reactivex.observers.ResourceObserver;

/**
 * Observer of one request. Any failure reaches onError(ApiException); a success that carried no
 * payload reaches onNext(null) on completion.
 */
public abstract class CustomResourceSubscriber<T> extends ResourceObserver<T> {
    private boolean mReceived;

    @Override
    public void onNext(T t) {
        // A subclass that overrides onNext must call super; otherwise completion also delivers
        // null.
        mReceived = true;
    }

    @Override
    public void onError(Throwable e) {
        onError(ApiException.from(e));
    }

    public abstract void onError(ApiException e);

    @Override
    public void onComplete() {
        if (!mReceived) {
            onNext(null);
        }
    }
}
