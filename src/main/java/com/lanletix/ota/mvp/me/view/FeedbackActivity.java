/*
 * Shows customer-service contact details. When the screen is set up, it sets the title, creates a
 * CustomServicePresenter bound to this view, and asks it to fetch the data. bindCustomService then
 * fills six text views from three independent sections of the entity, showing "--" for any section
 * that is null. The presenter is dropped in onDestroy before the base class tears down.
 */
package com.lanletix.ota.mvp.me.view;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.entity.CustomServiceEntity;
import com.lanletix.ota.mvp.me.contract.CustomServiceContract;
import com.lanletix.ota.mvp.me.presenter.CustomServicePresenter;

/**
 * Description:客服服务
 */
public class FeedbackActivity extends BaseActivity implements CustomServiceContract.View {

    @BindView(R.id.wechat_name_text_view)
    TextView wechatNameTextView;
    @BindView(R.id.wechat_service_text_view)
    TextView wechatServiceTextView;
    @BindView(R.id.email_text_view)
    TextView emailTextView;
    @BindView(R.id.email_text_view_)
    TextView emailTextView_;
    @BindView(R.id.qq_text_view)
    TextView qqTextView;
    @BindView(R.id.qq_text_view_)
    TextView qqTextView_;

    /**
     * Set only in onCreateViewAfter, so it is null before that runs; onDestroy checks for this.
     */
    CustomServiceContract.Presenter mPresenter;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected boolean isSetStatusBarLightMode() {
        return false;
    }

    @Override
    protected int getToolbarColor() {
        return getResources().getColor(R.color.color34364D);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.color34364D);
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);

        setNavigationCenter(getString(R.string.feedback));
        // The presenter receives this activity as its view, and the fetch is started right away,
        // so the contact fields are filled only after bindCustomService runs.
        mPresenter = new CustomServicePresenter(this);
        mPresenter.fetchCustomService();
    }

    @Override
    public void bindCustomService(CustomServiceEntity customServiceEntity) {
        // A null entity sets all six fields to "--". Otherwise each section is handled on its own:
        // for example, a present wx with a null mail shows both WeChat values and "--" in both
        // email fields.
        if (customServiceEntity != null) {
            CustomServiceEntity.WxBean wx = customServiceEntity.getWx();
            if (wx != null) {
                wechatNameTextView.setText(wx.getGfwx());
                wechatServiceTextView.setText(wx.getZskf());
            } else {
                wechatNameTextView.setText("--");
                wechatServiceTextView.setText("--");
            }

            CustomServiceEntity.MailBean mail = customServiceEntity.getMail();
            if (mail != null) {
                emailTextView.setText(mail.getWt1());
                emailTextView_.setText(mail.getWt2());
            } else {
                emailTextView.setText("--");
                emailTextView_.setText("--");
            }

            // The "other" section reuses the WxBean type, so its gfwx and zskf getters feed the
            // two qq views.
            CustomServiceEntity.WxBean other = customServiceEntity.getOther();
            if (other != null) {
                qqTextView.setText(other.getGfwx());
                qqTextView_.setText(other.getZskf());
            } else {
                qqTextView.setText("--");
                qqTextView_.setText("--");
            }
        } else {
            wechatNameTextView.setText("--");
            wechatServiceTextView.setText("--");
            emailTextView.setText("--");
            emailTextView_.setText("--");
            qqTextView.setText("--");
            qqTextView_.setText("--");
        }
    }


    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before onCreateViewAfter created the
        // presenter. The presenter is dropped before super.onDestroy.
        if (mPresenter != null) {
            mPresenter.dropView();
        }
        super.onDestroy();
    }
}
