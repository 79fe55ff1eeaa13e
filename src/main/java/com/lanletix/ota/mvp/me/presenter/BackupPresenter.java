/*
 * Sends the user's chosen mnemonic order to the server's verifyWords call along with the stored
 * token. The view gets onBackupSuccess if the server accepts the order. Otherwise it gets onError
 * with the API error code and message.
 */
package com.lanletix.ota.mvp.me.presenter;

import android.text.TextUtils;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.BaseService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.BaseEntity;
import com.lanletix.ota.mvp.me.contract.BackupContract;
import com.lanletix.ota.tools.MMKVTools;

import java.util.List;

/**
 * Checks the words, joined by spaces in the order given, against the wallet's (type 1: the
 * crypto wallet, which holds the words). The service takes no password.
 */
public class BackupPresenter extends BasePresenter<BackupContract.View> implements BackupContract.Presenter {

    public BackupPresenter(BackupContract.View view) {
        super(view);
    }

    @Override
    public void submitWord(List<String> words, String password) {
        // TextUtils.join puts a single space between words; for example, ["a","b","c"] becomes "a
        // b c", and an empty list sends an empty string.
        mCompositeDisposable.add(mRetrofit.create(BaseService.class)
                .verifyWords(MMKVTools.getToken(), TextUtils.join(" ", words), "1")
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<BaseEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        // This call shows no loading dialog, so there is none to hide on failure.
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BaseEntity t) {
                        super.onNext(t);
                        // Only success is reported; the response body is not passed on.
                        mView.onBackupSuccess();
                    }
                }));
    }
}
