/*
 * Loads the feedback question types and submits feedback under the current user's token. Both
 * requests go through the same unwrap-and-schedule chain and are held in mCompositeDisposable.
 * submitFeedBack shows the loading dialog for the length of its request, while fetchQuestionType
 * does not.
 */
package com.lanletix.ota.mvp.me.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.BaseService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.BaseEntity;
import com.lanletix.ota.entity.QuestionTypeEntity;
import com.lanletix.ota.mvp.me.contract.FeedbackSubmitContract;
import com.lanletix.ota.tools.MMKVTools;

import java.util.ArrayList;
import java.util.List;

public class FeedbackSubmitPresenter extends BasePresenter<FeedbackSubmitContract.View> implements FeedbackSubmitContract.Presenter {

    public FeedbackSubmitPresenter(FeedbackSubmitContract.View view) {
        super(view);
    }

    @Override
    public void fetchQuestionType() {
        mCompositeDisposable.add(mRetrofit.create(BaseService.class)
                .fetchQuestionType()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<List<QuestionTypeEntity>>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure the view first gets an empty list and then the error, so
                        // questionTypeListEntity runs on both the success and failure paths.
                        mView.questionTypeListEntity(new ArrayList<>());
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(List<QuestionTypeEntity> t) {
                        super.onNext(t);
                        mView.questionTypeListEntity(t);
                    }
                }));
    }

    /**
     * 提交反馈
     *
     * @param type    问题类型 id
     * @param content 反馈内容
     */
    @Override
    public void submitFeedBack(String type, String content) {
        // The dialog opened here is closed on both the error path and the success path below.
        mView.showLoadDialog("");
        mCompositeDisposable.add(mRetrofit.create(BaseService.class)
                .submitFeedBack(MMKVTools.getToken(), type, content)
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
                        // Success is reported before the dialog is hidden, which is the reverse of
                        // the order used in ForgetSafePasswordPresenter.
                        mView.submitFeedBackSuccess();
                        mView.hideLoadDialog();
                    }
                }));
    }
}
