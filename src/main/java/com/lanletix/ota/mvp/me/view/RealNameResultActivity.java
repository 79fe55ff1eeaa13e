/*
 * Fetches the real-name status on create and shows it as a message, a colour and the visibility of
 * the retry button. bindRealNameStatus maps the status code to these three. Only the rejected code
 * shows retry, which opens RealNameActivity and closes this screen.
 */
package com.lanletix.ota.mvp.me.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.entity.mining.RealNameStatus;
import com.lanletix.ota.mvp.mining.contract.RealNameStatusContract;
import com.lanletix.ota.mvp.mining.presenter.RealNameStatusPresenter;

/**
 * The real-name review result, worded as on the "Me" tab; a rejected one offers a new attempt.
 */
public class RealNameResultActivity extends BaseActivity implements RealNameStatusContract.View {

    TextView statusTextView;
    View retryButton;
    RealNameStatusContract.Presenter mPresenter;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_real_name_result;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.color272A3F);
    }

    @Override
    protected boolean isSetStatusBarLightMode() {
        return false;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        setNavigationCenter(getString(R.string.real_name_authentication));
        statusTextView = findViewById(R.id.status_text_view);
        retryButton = findViewById(R.id.retry_button);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling finish keeps this screen off the back stack, so leaving the new attempt
                // does not return here.
                startActivity(new Intent(RealNameResultActivity.this, RealNameActivity.class));
                finish();
            }
        });
        mPresenter = new RealNameStatusPresenter(this);
        mPresenter.fetchRealNameStatus();
    }

    @Override
    public void bindRealNameStatus(RealNameStatus status) {
        // A null status becomes "" so the equals checks below need no null guard; both it and any
        // unknown code keep the uncertified text.
        String statusCode = status == null ? "" : status.getStatus();
        int text = R.string.uncertified;
        // Codes 0 and 1 both show under review, 2 shows rejected and 3 shows passed. For example,
        // "2" gives the rejected text in colorFF4059 with the retry button visible.
        if ("0".equals(statusCode) || "1".equals(statusCode)) {
            text = R.string.under_review;
        } else if ("2".equals(statusCode)) {
            text = R.string.authentication_rejected;
        } else if ("3".equals(statusCode)) {
            text = R.string.certification_passed;
        }
        statusTextView.setText(text);
        // Only the passed code uses color5661FA; every other outcome, uncertified included, uses
        // colorFF4059.
        statusTextView.setTextColor(getResources().getColor("3".equals(statusCode) ? R.color.color5661FA : R.color.colorFF4059));
        retryButton.setVisibility("2".equals(statusCode) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        mPresenter.dropView();
        super.onDestroy();
    }
}
