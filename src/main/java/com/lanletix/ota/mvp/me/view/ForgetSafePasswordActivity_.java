/*
 * Resets the payment password with a private key instead of an SMS code. It keeps the same
 * three-field form, visibility toggles and button rules as the SMS screen, but has no sending or
 * countdown. Only ForgetSafePasswordPresenter is used: it is created on the first submit whose
 * passwords match and receives "2". On success it shows a toast and closes, and the presenter is
 * dropped on destroy.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.mvp.me.contract.ForgetSafePasswordContract;
import com.lanletix.ota.mvp.me.presenter.ForgetSafePasswordPresenter;

/**
 * Description:找回支付密码页面，通过私钥找回
 */
public class ForgetSafePasswordActivity_ extends BaseActivity implements ForgetSafePasswordContract.View {

    /**
     * Bound to the code_edit_text id but holds the private key; its text goes first to
     * submitPassword.
     */
    @BindView(R.id.code_edit_text)
    EditText keyEditText;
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

    ForgetSafePasswordContract.Presenter mForgetPasswordPresenter;


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_forget_safe_password_;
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

        setNavigationCenter(getString(R.string.private_key_retrieval));
        setupInputListener();

    }


    @OnClick({R.id.new_password_eye, R.id.new_password_eye_, R.id.submit_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_password_eye:    //新密码是否可见点击
                changePasswordTransformationMethod(newPasswordEye, newPasswordEditText);
                break;
            case R.id.new_password_eye_:    //确认密码是否可见点击
                changePasswordTransformationMethod(newPasswordEye_, newPasswordEditText_);
                break;
            case R.id.submit_button:    //提交
                String key = keyEditText.getText().toString();
                String password = newPasswordEditText.getText().toString();
                String confirmPassword = newPasswordEditText_.getText().toString();
                // Only equality is checked here; the length limits come from the button state. For
                // example, two different 8-character passwords pass the button check but stop
                // here.
                if (!password.equals(confirmPassword)) {
                    showToast(getString(R.string.password_not_equals));
                    return;
                }
                // Created only once a submit gets past the equality check, so a screen that never
                // submits leaves it null.
                if (mForgetPasswordPresenter == null) {
                    mForgetPasswordPresenter = new ForgetSafePasswordPresenter(this);
                }
                // Passes "2" where the SMS screen passes "1" for the same call.
                mForgetPasswordPresenter.submitPassword(key, password, confirmPassword, "2");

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
        // The selected state of the eye image decides visibility: selected shows plain text.
        selectImageView.setSelected(!selectImageView.isSelected());
        if (selectImageView.isSelected()) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Moves the caret to the end after the transformation method is replaced.
        editText.setSelection(editText.getText().toString().length());
    }


    /**
     * 监听输入框变化
     */
    private void setupInputListener() {
        // Shared by all three fields, so a change in any one rechecks the key and both passwords
        // together.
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
        keyEditText.addTextChangedListener(textWatcher);
        newPasswordEditText.addTextChangedListener(textWatcher);
        newPasswordEditText_.addTextChangedListener(textWatcher);
    }


    /**
     * 设置submit按钮是否可点击
     */
    private void setSubmitButtonEnable() {
        String key = keyEditText.getText().toString();
        String password = newPasswordEditText.getText().toString();
        String confirmPassword = newPasswordEditText_.getText().toString();
        // Enabled only with a non-empty key and both passwords 6 to 16 characters long inclusive;
        // for example, 6 and 16 pass, while 5 and 17 do not.
        submitButton.setEnabled(
                !TextUtils.isEmpty(key) &&
                        !TextUtils.isEmpty(password) && password.length() >= 6 && password.length() <= 16 &&
                        !TextUtils.isEmpty(confirmPassword) && confirmPassword.length() >= 6 && confirmPassword.length() <= 16);
    }


    @Override
    public void onSubmitPasswordSuccess() {
        // Closes this screen after the toast.
        showToast(getString(R.string.reset_pay_password_success));
        finish();
    }


    @Override
    protected void onDestroy() {
        // The null check covers a screen closed before any submit created the presenter.
        if (mForgetPasswordPresenter != null) {
            mForgetPasswordPresenter.dropView();
        }
        super.onDestroy();
    }
}
