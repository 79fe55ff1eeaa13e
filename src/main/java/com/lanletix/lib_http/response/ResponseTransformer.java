/*
 * Provides an Rx transformer that turns a stream of envelopes into a stream of payloads. Each
 * envelope is replaced by an error, an empty stream or a single item. It goes before the
 * subscriber, which relies on the empty case.
 */
package com.lanletix.lib_http.response;

import com.lanletix.lib_http.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/**
 * Unwraps the envelope: the payload goes on, a non-success code becomes an ApiException with the
 * server's message. A success without payload completes without an item; CustomResourceSubscriber
 * then hands null to onNext, since RxJava cannot carry null.
 */
public class ResponseTransformer {

    public static <T> ObservableTransformer<Response<T>, T> handleResult() {
        return new ObservableTransformer<Response<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<Response<T>> upstream) {
                return upstream.flatMap(new Function<Response<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(Response<T> response) {
                        // The server's code and msg pass through unchanged: code 401 with msg "x"
                        // reaches onError as ApiException(401, "x").
                        if (!response.isSuccess()) {
                            return Observable.error(new ApiException(response.getCode(), response.getMsg()));
                        }
                        // RxJava 2 cannot emit null, so null data becomes an empty stream.
                        return response.getData() == null ? Observable.<T>empty() : Observable.just(response.getData());
                    }
                });
            }
        };
    }
}
