/*
 * Resets the payment password with an SMS code. Three presenters are created lazily.
 * SendSMSPresenter is created when send is tapped and uses the stored area and user name.
 * CountDownTimePresenter is created after a successful send and drives a 60-second countdown on
 * the send button through the three countdown callbacks. ForgetSafePasswordPresenter is created on
 * submit and passes the code, both passwords and "1", where the private-key screen passes "2". The
 * find button opens that private-key screen. Each presenter that was created is dropped on
 * destroy.
 */
package com.lanletix.ota.mvp.me.view;

import android.os.Bundle;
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
import com.lanletix.ota.mvp.account.contract.CountDownTimeContract;
import com.lanletix.ota.mvp.account.contract.SendSMSContract;
import com.lanletix.ota.mvp.account.presenter.CountDownTimePresenter;
import com.lanletix.ota.mvp.account.presenter.SendSMSPresenter;
import com.lanletix.ota.mvp.me.contract.ForgetSafePasswordContract;
import com.lanletix.ota.mvp.me.presenter.ForgetSafePasswordPresenter;
import com.lanletix.ota.tools.MMKVTools;

/**
 * Description:忘记支付密码页面
 */
public class ForgetSafePasswordActivity extends BaseActivity implements SendSMSContract.View, CountDownTimeContract.View, ForgetSafePasswordContract.View {

    /**
     * Its text is sent as the code on submit.
     */
    @BindView(R.id.code_edit_text)
    EditText codeEditText;
    @BindView(R.id.new_password_edit_text)
    EditText newPasswordEditText;
    @BindView(R.id.new_password_eye)
    ImageView newPasswordEye;
    @BindView(R.id.new_password_edit_text_)
    EditText newPasswordEditText_;
    @BindView(R.id.new_password_eye_)
    ImageView newPasswordEye_;
    @BindView(R.id.submit_button)
    Button submitButton;
    @BindView(R.id.send_button)
    TextView sendButton;

    /**
     * All three presenters stay null until first needed, which is why onDestroy checks each one.
     */
    ForgetSafePasswordContract.Presenter mForgetPasswordPresenter;
    SendSMSContract.Presenter mSendSMSPresenter;
    CountDownTimeContract.Presenter mCountDownTimePresenter;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_forget_safe_password;
    }

    @Override
    protected boolean isSetStatusBarLightMode() {
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.color272A3F);
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);

        setNavigationCenter(getString(R.string.forget_the_payment_password));

        setupInputListener();
    }


    /**
     * find_button has no bound field; it is wired for clicks only.
     */
    @OnClick({R.id.find_button, R.id.new_password_eye, R.id.new_password_eye_, R.id.submit_button, R.id.send_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_button:   //通过私钥找回点击
                openActivity(this, ForgetSafePasswordActivity_.class, null);
                break;
            case R.id.new_password_eye:    //新密码是否可见点击
                changePasswordTransformationMethod(newPasswordEye, newPasswordEditText);
                break;
            case R.id.new_password_eye_:    //确认密码是否可见点击
                changePasswordTransformationMethod(newPasswordEye_, newPasswordEditText_);
                break;
            case R.id.send_button:
                sendSMS();
                break;
            case R.id.submit_button:    //提交
                String code = codeEditText.getText().toString();
                String password = newPasswordEditText.getText().toString();
                String confirmPassword = newPasswordEditText_.getText().toString();
                // The match is checked only here: the button state checks lengths only. For
                // example, "123456" and "654321" enable the button but produce the mismatch toast.
                if (!password.equals(confirmPassword)) {
                    showToast(getString(R.string.password_not_equals));
                    return;
                }
                if (mForgetPasswordPresenter == null) {
                    mForgetPasswordPresenter = new ForgetSafePasswordPresenter(this);
                }
                // The confirmation is sent together with the password even though it was already
                // compared here.
                mForgetPasswordPresenter.submitPassword(code, password, confirmPassword, "1");

                break;
        }
    }


    /**
     * 切换对应的密码是否可见
     *
     * @param selectImageView 选择View
     * @param editText        输入框
     */
    private void changePasswordTransformationMethod(ImageView selectImageView, EditText editText) {
        // The image's selected state is the visibility flag: selected shows the plain text, and
        // unselected masks it.
        selectImageView.setSelected(!selectImageView.isSelected());
        if (selectImageView.isSelected()) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the caret back at the end of the text after the transformation changes.
        editText.setSelection(editText.getText().toString().length());
    }


    /**
     * 监听输入框变化
     */
    private void setupInputListener() {
        // One watcher is shared by all three fields, so an edit in any of them rechecks the whole
        // form.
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
        codeEditText.addTextChangedListener(textWatcher);
        newPasswordEditText.addTextChangedListener(textWatcher);
        newPasswordEditText_.addTextChangedListener(textWatcher);
    }


    /**
     * 设置submit按钮是否可点击
     */
    private void setSubmitButtonEnable() {
        String code = codeEditText.getText().toString();
        String password = newPasswordEditText.getText().toString();
        String confirmPassword = newPasswordEditText_.getText().toString();
        // Both password lengths must be within 6 to 16 inclusive, and the code must be non-empty.
        // For example, 5 or 17 characters keep the button disabled, and 6 or 16 enable it.
        submitButton.setEnabled(
                !TextUtils.isEmpty(code) &&
                        !TextUtils.isEmpty(password) && password.length() >= 6 && password.length() <= 16 &&
                        !TextUtils.isEmpty(confirmPassword) && confirmPassword.length() >= 6 && confirmPassword.length() <= 16);
    }


    /**
     * 获取验证码
     */
    private void sendSMS() {
        if (mSendSMSPresenter == null) {
            mSendSMSPresenter = new SendSMSPresenter(this);
        }

        // The phone number comes from stored values, not from any input on this screen.
        String area = MMKVTools.getArea();
        String phoneAccount = MMKVTools.getUserName();
        mSendSMSPresenter.sendSMS(area, phoneAccount);
    }


    private void startCountDownTime() {
        if (mCountDownTimePresenter == null) {
            mCountDownTimePresenter = new CountDownTimePresenter(this);
        }
        // In seconds: showCountDownTime then shows values such as "42s".
        int countDownTime = 60;    //持续一分钟
        mCountDownTimePresenter.startCountDownTime(countDownTime);
    }

    @Override
    public void onCountDownTimeStart() {
        // The send button stays disabled for the whole countdown, so no second code can be
        // requested until onCountDownTimeEnd.
        sendButton.setEnabled(false);
    }

    @Override
    public void onCountDownTimeEnd() {
        // Restores the original label and lets the user request a new code.
        sendButton.setText(R.string.send_code);
        sendButton.setEnabled(true);
    }

    @Override
    public void showCountDownTime(final int secondsUntilFinished) {
        sendButton.setText(secondsUntilFinished + "s");
        // The disabled state is set again on each tick, along with the remaining seconds.
        sendButton.setEnabled(false);

    }

    @Override
    public void onSubmitPasswordSuccess() {
        showToast(getString(R.string.reset_pay_password_success));
        finish();
    }

    @Override
    public void onSendSMSSuccess() {
        // The countdown starts only after a successful send, so a failed send leaves the button
        // usable.
        startCountDownTime();
    }

    @Override
    public void onSendSMSFail(int code, String msg) {
        // Failures go to BaseActivity's shared onError handling with the code and message
        // unchanged.
        onError(code, msg);
    }

    @Override
    protected void onDestroy() {
        // Each presenter that was ever created is dropped before super.onDestroy; presenters that
        // were never used are still null and are skipped.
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
