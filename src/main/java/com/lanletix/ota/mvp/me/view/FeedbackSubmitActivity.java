/*
 * Collects user feedback: a question type picked from a bottom popup plus a typed description,
 * both sent through FeedbackSubmitPresenter. The type list is requested when the screen is created
 * and stored by questionTypeListEntity. A pick from the popup arrives in getQuestionType, which
 * records mTypeId and rechecks the submit button, as every text change also does. The popup is
 * built on first open and reused; the window is dimmed while it shows and restored on dismiss. A
 * successful submit shows a toast and closes the screen.
 */
package com.lanletix.ota.mvp.me.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.entity.QuestionTypeEntity;
import com.lanletix.ota.mvp.me.contract.FeedbackSubmitContract;
import com.lanletix.ota.mvp.me.presenter.FeedbackSubmitPresenter;
import com.lanletix.ota.tools.filter.EmojiInputFilter;
import com.lanletix.ota.widget.popupwindow.QuestionTypePopupWindow;

import java.util.List;

/**
 * Description:意见反馈
 */

public class FeedbackSubmitActivity extends BaseActivity implements FeedbackSubmitContract.View, PopupWindow.OnDismissListener, QuestionTypePopupWindow.onQuestionTypeItemClickListener {

    @BindView(R.id.mView)
    LinearLayout mView;
    @BindView(R.id.type_text_view)
    TextView typeText;
    @BindView(R.id.depict_edit)
    EditText depictEdit;
    @BindView(R.id.submit_button)
    Button submitButton;

    private FeedbackSubmitPresenter mPresenter;
    private QuestionTypePopupWindow mPopupWindow;
    /**
     * Id of the chosen question type. It stays null until a popup item is picked, and while it is
     * empty both the submit button and submitFeedBack refuse to send.
     */
    private String mTypeId = null;

    /**
     * Null until the presenter delivers the list; clicks on the type view are ignored while it is
     * null or empty.
     */
    private List<QuestionTypeEntity> mTypeList;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_feedback_submit;
    }

    @Override
    protected boolean isSetStatusBarLightMode() {
        return false;
    }

    @Override
    protected int getToolbarColor() {
        return getResources().getColor(R.color.color272A3F);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.color272A3F);
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        setNavigationCenter(getString(R.string.feedback));
        // The right toolbar action opens FeedbackActivity, the contact-details screen.
        setNavigationRight(getString(R.string.customer_service), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(FeedbackSubmitActivity.this, FeedbackActivity.class, null);
            }
        });
        mPresenter = new FeedbackSubmitPresenter(this);
        mPresenter.fetchQuestionType();

        depictEdit.addTextChangedListener(textWatcher);
        // setFilters replaces the field's filter array, so the emoji filter is the only input
        // filter on this field.
        depictEdit.setFilters(new InputFilter[]{new EmojiInputFilter()});  //过滤输入的表情
    }


    @OnClick({R.id.type_text_view, R.id.submit_button})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.type_text_view:   //问题类型点击
                // Without a loaded list there is nothing to show, so the popup is never built from
                // a null or empty list.
                if (mTypeList == null || mTypeList.isEmpty()) {
                    return;
                }
                hideKeyboard(this);
                showQuestionTypePopup();
                break;
            case R.id.submit_button:    //提交意见
                submitFeedBack();
                break;
            default:

        }

    }

    private void submitFeedBack() {
        // This guard works apart from the button state. Only the type is rechecked here; the
        // length limit on the content is enforced only through the button's enabled state.
        if (TextUtils.isEmpty(mTypeId)) {
            return;
        }

        String content = depictEdit.getText().toString();
        mPresenter.submitFeedBack(mTypeId, content);
    }


    /**
     * 显示问题类型
     */
    private void showQuestionTypePopup() {
        // The popup is built with the list held at its first opening, then kept and reused; the
        // listeners are attached only at that time.
        if (mPopupWindow == null) {
            mPopupWindow = new QuestionTypePopupWindow(this, mTypeList);
            mPopupWindow.setOnDismissListener(this);
            mPopupWindow.setQuestionTypeItemClickListener(this);
        }
        // Dims the whole activity window to half opacity; onDismiss sets it back to 1.
        backgroundAlpha(0.5f);
        mPopupWindow.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置submit按钮是否可点击
     */
    private void setSubmitButtonEnable() {
        String content = depictEdit.getText().toString();
        // The button is enabled only with a chosen type and more than 10 characters of content.
        // For example, 10 characters keeps it disabled and 11 enables it.
        submitButton.setEnabled(!TextUtils.isEmpty(mTypeId) && content.length() > 10);
    }


    /**
     * Attached to depictEdit in onCreateViewAfter; only afterTextChanged does any work.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            setSubmitButtonEnable();
        }
    };


    @Override
    public void questionTypeListEntity(List<QuestionTypeEntity> typeEntityList) {
        // Stores the list as delivered, which may be null or empty; the type click handler checks
        // for both.
        mTypeList = typeEntityList;
    }

    @Override
    public void submitFeedBackSuccess() {
        showToast(getString(R.string.feed_back_success));
        finish();
    }

    @Override
    public void getQuestionType(QuestionTypeEntity questionTypeEntity) {
        // A null item is ignored, so the earlier selection and label stay in place.
        if (questionTypeEntity == null) {
            return;
        }
        mTypeId = questionTypeEntity.getId();
        typeText.setText(questionTypeEntity.getName());
        setSubmitButtonEnable();
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    /**
     * Writes the alpha into the window's layout params: 0.5 dims the screen and 1 restores full
     * opacity.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

}
