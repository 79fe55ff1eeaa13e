/*
 * Loads and updates the profile screen's data through BaseService: user info by uid, whether a pay
 * password is set, the total power figure, and nick and avatar changes. Each call builds a chain
 * that unwraps the response with ResponseTransformer, applies SchedulerProvider's schedulers and
 * adds the subscriber to mCompositeDisposable. On success it calls one view method; on failure it
 * calls onError with the API code and message. Only the two submits show a loading dialog, and
 * they hide it on both paths.
 */
package com.lanletix.ota.mvp.me.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.BaseService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.BaseEntity;
import com.lanletix.ota.entity.UploadResult;
import com.lanletix.ota.entity.User;
import com.lanletix.ota.mvp.me.contract.MeContract;
import com.lanletix.ota.tools.MMKVTools;


import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * The user's profile: user info, pay-password status, total power, nick and avatar changes.
 */
public class MePresenter extends BasePresenter<MeContract.View> implements MeContract.Presenter {

    public MePresenter(MeContract.View view) {
        super(view);
    }

    /**
     * A new service is created on each call. submitAvatar calls this twice, once for the upload
     * and once inside flatMap.
     */
    private BaseService service() {
        return mRetrofit.create(BaseService.class);
    }

    @Override
    public void fetchUserInfo(String uid) {
        // Unlike the other calls, this one sends no token, only the uid it is given.
        mCompositeDisposable.add(service().fetchUserInfo(uid)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<User>() {
                    @Override
                    public void onError(ApiException e) {
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(User user) {
                        super.onNext(user);
                        mView.bindUserInfo(user);
                    }
                }));
    }

    @Override
    public void fetchPayPasswordStatus() {
        mCompositeDisposable.add(service().fetchPayPasswordStatus(MMKVTools.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<Boolean>() {
                    @Override
                    public void onError(ApiException e) {
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Boolean isSet) {
                        super.onNext(isSet);
                        // Boolean.TRUE.equals turns a null body into false, so the view always
                        // gets a plain boolean.
                        mView.bindPayPasswordStatus(Boolean.TRUE.equals(isSet));
                    }
                }));
    }

    @Override
    public void fetchTotalPower() {
        mCompositeDisposable.add(service().fetchTotalPower(MMKVTools.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<String>() {
                    @Override
                    public void onError(ApiException e) {
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(String power) {
                        super.onNext(power);
                        // The power value is passed on as the server's string, without formatting.
                        mView.bindTotalPower(power);
                    }
                }));
    }

    @Override
    public void submitNick(final String nickName) {
        mView.showLoadDialog("");
        mCompositeDisposable.add(service().submitNick(MMKVTools.getToken(), nickName)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<BaseEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        mView.hideLoadDialog();
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BaseEntity t) {
                        super.onNext(t);
                        mView.hideLoadDialog();
                        mView.onSubmitNickSuccess(nickName);
                    }
                }));
    }

    /** Uploads the file at localPath, then makes its URL the avatar. */
    @Override
    public void submitAvatar(String localPath) {
        mView.showLoadDialog("");
        // The upload's response is unwrapped first, so a failed upload ends the chain with an
        // error before any avatar update is sent.
        mCompositeDisposable.add(UploadImagePresenter.upload(service(), localPath)
                .compose(ResponseTransformer.handleResult())
                .flatMap(new Function<UploadResult, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(UploadResult result) {
                        // ignoreElements drops the update's own result. Once the update completes,
                        // andThen emits the uploaded URL, so the subscriber receives the URL only
                        // when both requests succeed.
                        return service().updateAvatar(MMKVTools.getToken(), result.getUrl())
                                .compose(ResponseTransformer.handleResult())
                                .ignoreElements()
                                .andThen(Observable.just(result.getUrl()));
                    }
                })
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Reached whether the upload or the update failed, and the dialog is
                        // closed in either case.
                        mView.hideLoadDialog();
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(String avatarUrl) {
                        super.onNext(avatarUrl);
                        mView.hideLoadDialog();
                        mView.onSubmitAvatarSuccess(avatarUrl);
                    }
                }));
    }
}
