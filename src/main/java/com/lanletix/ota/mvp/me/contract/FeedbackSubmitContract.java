package com.lanletix.ota.mvp.me.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;
import com.lanletix.ota.entity.QuestionTypeEntity;

import java.util.List;

/**
 * The presenter loads question types and submits feedback content under a question type. The view
 * gets the type list and the submit result.
 */
public interface FeedbackSubmitContract {
    interface View extends BaseView {

        void submitFeedBackSuccess();

        void questionTypeListEntity(List<QuestionTypeEntity> questionTypeEntities);
    }

    interface Presenter extends RxPresenter {

        void submitFeedBack( String type, String content);
        void fetchQuestionType();
    }
}
