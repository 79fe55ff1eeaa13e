/*
 * Screen for resetting a forgotten password by phone number and SMS code. It keeps the chosen
 * phone area in mArea, which both the SMS request and the reset request read. One TextWatcher
 * re-checks the submit button on every edit. Three presenters are created lazily on first use: SMS
 * sending, the countdown started after a successful send, and the reset itself. Each presenter
 * that was created is dropped in onDestroy, and PhoneAreaActivity results arrive through
 * onActivityResult under request code 1.
 */
package com.lanletix.ota.mvp.account.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.entity.PhoneArea;
import com.lanletix.ota.mvp.account.contract.CountDownTimeContract;
import com.lanletix.ota.mvp.account.contract.ForgetPasswordContract;
import com.lanletix.ota.mvp.account.contract.SendSMSContract;
import com.lanletix.ota.mvp.account.presenter.CountDownTimePresenter;
import com.lanletix.ota.mvp.account.presenter.ForgetPasswordPresenter;
import com.lanletix.ota.mvp.account.presenter.SendSMSPresenter;
import com.lanletix.ota.tools.Validator;

/**
 * Resets the login password with the phone's SMS code (type "1"); find_button leads to the
 * private-key route, ForgetPasswordActivity_.
 */
public class ForgetPasswordActivity extends BaseActivity implements ForgetPasswordContract.View,
        SendSMSContract.View, CountDownTimeContract.View {

    @BindView(R.id.county_text_view)
    TextView countyTextView;
    @BindView(R.id.account_edit_text)
    EditText accountEditText;
    @BindView(R.id.code_edit_text)
    EditText codeEditText;
    @BindView(R.id.send_button)
    TextView sendButton;
    @BindView(R.id.password_edit_text)
    EditText passwordEditText;
    @BindView(R.id.password_edit_text_)
    EditText passwordEditText_;
    @BindView(R.id.password_show_button)
    ImageView passwordShowButton;
    @BindView(R.id.password_show_button_)
    ImageView passwordShowButton_;
    @BindView(R.id.submit_button)
    Button submitButton;

    /**
     * Each presenter stays null until its first use, which is why onDestroy checks each one before
     * dropping it.
     */
    ForgetPasswordContract.Presenter mForgetPasswordPresenter;
    SendSMSContract.Presenter mSendSMSPresenter;
    CountDownTimeContract.Presenter mCountDownTimePresenter;
    /** China (+86) until another area is picked. */
    PhoneArea mArea;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_forget_password;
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
        setNavigationCenter(getString(R.string.forget_password));
        // The default area is built locally, so a code can be sent before any area list has
        // loaded.
        PhoneArea china = new PhoneArea();
        china.setCode(86);
        china.setEn("China");
        china.setZh("中国");
        china.setLocale("CN");
        bindArea(china);
        // One watcher is shared by all four fields, because any edit can change whether submit is
        // allowed.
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
        accountEditText.addTextChangedListener(textWatcher);
        codeEditText.addTextChangedListener(textWatcher);
        passwordEditText.addTextChangedListener(textWatcher);
        passwordEditText_.addTextChangedListener(textWatcher);
        // Called once up front, so submit starts disabled while the fields are empty.
        setSubmitButtonEnable();
    }

    @OnClick({R.id.area_container, R.id.find_button, R.id.password_show_button,
            R.id.password_show_button_, R.id.send_button, R.id.submit_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.area_container:
                // Request code 1 must match the check in onActivityResult, or the picked area is
                // ignored.
                openActivity(this, PhoneAreaActivity.class, 1, null);
                break;
            case R.id.find_button:
                openActivity(this, ForgetPasswordActivity_.class, null);
                break;
            case R.id.password_show_button:
                changePasswordTransformationMethod(passwordShowButton, passwordEditText);
                break;
            case R.id.password_show_button_:
                changePasswordTransformationMethod(passwordShowButton_, passwordEditText_);
                break;
            case R.id.send_button:
                sendSMS();
                break;
            case R.id.submit_button:
                submitPassword();
                break;
        }
    }

    private void sendSMS() {
        String account = accountEditText.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showToast(getString(R.string.input_phone_hint));
            return;
        }
        // Same minimum of 4 as the submit check. For example, "123" is rejected here before any
        // request is made.
        if (account.length() < 4) {
            showToast(getString(R.string.phone_error));
            return;
        }
        if (mSendSMSPresenter == null) {
            mSendSMSPresenter = new SendSMSPresenter(this);
        }
        // The numeric area code is sent as text, for example 86 becomes "86".
        mSendSMSPresenter.sendSMS(String.valueOf(mArea.getCode()), account);
    }

    private void submitPassword() {
        String password = passwordEditText.getText().toString();
        String password2 = passwordEditText_.getText().toString();
        // The password must pass Validator.isPassword before the two entries are compared.
        if (!Validator.isPassword(password)) {
            showToast(getString(R.string.login_password_hint));
            return;
        }
        if (!password.equals(password2)) {
            showToast(getString(R.string.password_not_equals));
            return;
        }
        if (mForgetPasswordPresenter == null) {
            mForgetPasswordPresenter = new ForgetPasswordPresenter(this);
        }
        // The account is read again here and not re-validated; only the enabled state of submit
        // bounds its length.
        mForgetPasswordPresenter.submitPassword(String.valueOf(mArea.getCode()),
                accountEditText.getText().toString(), password, password2,
                codeEditText.getText().toString(), "", "1");
    }

    /** Selected means the password is shown in plain form. */
    private void changePasswordTransformationMethod(ImageView img, EditText editText) {
        // The selection flag toggles first, and the new flag picks the transformation.
        img.setSelected(!img.isSelected());
        editText.setTransformationMethod(img.isSelected()
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Moves the caret to the end so typing continues after the existing text.
        editText.setSelection(editText.length());
    }

    /** The same bounds as RegisterActivity: account of 4 or more, code 4-6, passwords 6-16. */
    private void setSubmitButtonEnable() {
        String account = accountEditText.getText().toString();
        int code = codeEditText.length();
        int pwd = passwordEditText.length();
        int pwd2 = passwordEditText_.length();
        // The two passwords need not match to enable submit; submitPassword checks that. Example:
        // account "1234", a 5-digit code and passwords of 8 and 10 characters enable it, but a
        // 7-digit code or a 17-character password disables it.
        submitButton.setEnabled(account.length() >= 4 && code >= 4 && code <= 6
                && pwd >= 6 && pwd <= 16 && pwd2 >= 6 && pwd2 <= 16);
    }

    private void bindArea(PhoneArea area) {
        mArea = area;
        // The label follows the device language through PhoneAreaActivity.areaName.
        countyTextView.setText(PhoneAreaActivity.areaName(this, area));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no extras, leaves the current area unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            PhoneArea area = data.getExtras().getParcelable("bundle_key_area");
            if (area != null) {
                bindArea(area);
            }
        }
    }

    @Override
    public void onSendSMSSuccess() {
        if (mCountDownTimePresenter == null) {
            mCountDownTimePresenter = new CountDownTimePresenter(this);
        }
        // Counts down from 60; showCountDownTime keeps the send button disabled while it runs.
        mCountDownTimePresenter.startCountDownTime(60);
    }

    @Override
    public void onSendSMSFail(int code, String message) {
        // Restores the send button's label and enabled state so the user can request a code again.
        showToast(message);
        sendButton.setText(R.string.send_code);
        sendButton.setEnabled(true);
    }

    @Override
    public void onCountDownTimeStart() {
        sendButton.setEnabled(false);
    }

    @Override
    public void onCountDownTimeEnd() {
        sendButton.setText(R.string.send_code);
        sendButton.setEnabled(true);
    }

    @Override
    public void showCountDownTime(int time) {
        // Shows the remaining seconds, for example 42 as "42s".
        sendButton.setText(time + "s");
        sendButton.setEnabled(false);
    }

    @Override
    public void onSubmitPasswordSuccess() {
        showToast(getString(R.string.set_password_successfully));
        // Closes this screen once the server accepts the new password.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Only presenters that were actually created are dropped, before the base class is
        // destroyed.
        if (mForgetPasswordPresenter != null) {
            mForgetPasswordPresenter.dropView();
        }
        if (mSendSMSPresenter != null) {
            mSendSMSPresenter.dropView();
        }
        if (mCountDownTimePresenter != null) {
            mCountDownTimePresenter.dropView();
        }
        super.onDestroy();
    }
}
