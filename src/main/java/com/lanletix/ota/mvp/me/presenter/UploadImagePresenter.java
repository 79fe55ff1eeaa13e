/*
 * Uploads a local image file through BaseService and reports the result. The static upload method
 * builds the multipart request and is shared with MePresenter's avatar chain, which unwraps and
 * chains the result itself. uploadImage wraps upload for the screens that use this presenter. It
 * passes through a code chosen by the caller, so one view can tell which of several uploads
 * finished.
 */
package com.lanletix.ota.mvp.me.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.Response;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.BaseService;
import com.lanletix.ota.api.BaseURLConfig;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.UploadResult;
import com.lanletix.ota.mvp.me.contract.UploadImageContract;
import com.lanletix.ota.tools.MMKVTools;

import java.io.File;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads a local image as the multipart part "file"; success hands back the local path and the
 * uploaded image's URL.
 */
public class UploadImagePresenter extends BasePresenter<UploadImageContract.View> implements UploadImageContract.Presenter {

    public UploadImagePresenter(UploadImageContract.View view) {
        super(view);
    }

    /** The upload of the image file at filePath, its extension as the type. */
    static Observable<Response<UploadResult>> upload(BaseService service, String filePath) {
        // The file is not checked here. RequestBody reads it when the request body is written, so
        // a missing file only fails at send time.
        File file = new File(filePath);
        String name = file.getName();
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", name,
                RequestBody.create(MediaType.parse("image/*"), file));
        // The type is the text after the last dot; for example, "photo.jpg" gives "jpg". A name
        // with no dot gives the whole name, because lastIndexOf returns -1 and substring then
        // starts at 0.
        return service.uploadImage(part, MMKVTools.getToken(), BaseURLConfig.AUTH, name.substring(name.lastIndexOf('.') + 1));
    }

    @Override
    public void uploadImage(final String filePath, final int code) {
        mCompositeDisposable.add(upload(mRetrofit.create(BaseService.class), filePath)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<UploadResult>() {
                    @Override
                    public void onError(ApiException e) {
                        // The view is told the upload failed before the error message is passed
                        // on.
                        mView.onUploadImageFail();
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(UploadResult result) {
                        super.onNext(result);
                        // filePath and code are captured per call, so each result is matched to
                        // its own request even when several uploads overlap.
                        mView.onUploadImageSuccess(filePath, result.getUrl(), code);
                    }
                }));
    }
}
