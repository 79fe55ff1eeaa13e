/*
 * Form for changing the login password, with an old-password field, a new-password field and a
 * confirmation field, each with an eye icon that shows or hides its text. One text watcher keeps
 * the submit button enabled only while all three fields hold 6 to 16 characters. Submitting checks
 * the new password with Validator and checks that the two new entries match. Only then is the
 * presenter created, if needed, and asked to update. On success the screen shows a toast and
 * closes, and onDestroy detaches the presenter if one was created.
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
import com.lanletix.ota.mvp.me.contract.UpdateLoginPasswordContract;
import com.lanletix.ota.mvp.me.presenter.UpdateLoginPasswordPresenter;
import com.lanletix.ota.tools.Validator;

public class UpdateLoginPasswordActivity extends BaseActivity implements UpdateLoginPasswordContract.View {

    /**
     * Created on the first submit that passes validation, so it stays null if no request was ever
     * sent.
     */
    UpdateLoginPasswordContract.Presenter mPresenter;

    @BindView(R.id.old_password_edit_text)
    EditText oldPasswordEditText;
    @BindView(R.id.old_password_eye)
    ImageView oldPasswordEye;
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

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        setNavigationCenter(getString(R.string.update_logon_password));
        // Must run after the views are bound, since it attaches watchers to the three fields.
        setupInputListener();
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_update_login_password;
    }

    @Override
    protected boolean isSetStatusBarLightMode() {
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.color272A3F);
    }

    @OnClick({R.id.old_password_eye, R.id.new_password_eye, R.id.new_password_eye_, R.id.submit_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.old_password_eye:
                changePasswordTransformationMethod(oldPasswordEye, oldPasswordEditText);
                break;
            case R.id.new_password_eye:
                changePasswordTransformationMethod(newPasswordEye, newPasswordEditText);
                break;
            case R.id.new_password_eye_:
                changePasswordTransformationMethod(newPasswordEye_, newPasswordEditText_);
                break;
            case R.id.submit_button:
                updateLoginPassword();
                break;
        }
    }

    private void setupInputListener() {
        // A single watcher is shared by all three fields, so any edit re-checks all of them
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
        oldPasswordEditText.addTextChangedListener(textWatcher);
        newPasswordEditText.addTextChangedListener(textWatcher);
        newPasswordEditText_.addTextChangedListener(textWatcher);
    }

    private void setSubmitButtonEnable() {
        String oldPwd = oldPasswordEditText.getText().toString();
        String newPwd = newPasswordEditText.getText().toString();
        String newPwd_ = newPasswordEditText_.getText().toString();
        // Example: an old password of 5 characters disables the button even if both new fields are
        // valid, and 6 characters enables it. A 17-character entry in any field also disables it.
        boolean enable = (!TextUtils.isEmpty(oldPwd) && oldPwd.length() >= 6 && oldPwd.length() <= 16)
                && (!TextUtils.isEmpty(newPwd) && newPwd.length() >= 6 && newPwd.length() <= 16)
                && (!TextUtils.isEmpty(newPwd_) && newPwd_.length() >= 6 && newPwd_.length() <= 16);
        submitButton.setEnabled(enable);
    }

    private void updateLoginPassword() {
        String oldPassword = oldPasswordEditText.getText().toString();
        String password = newPasswordEditText.getText().toString();
        String confirmPassword = newPasswordEditText_.getText().toString();
        // The enable rule checks only length; the content rule for the new password is applied
        // here at submit time.
        if (!Validator.isPassword(password)) {
            showToast(getString(R.string.password_hint));
        } else if (!password.equals(confirmPassword)) {
            showToast(getString(R.string.password_not_equals));
        } else {
            if (mPresenter == null) {
                mPresenter = new UpdateLoginPasswordPresenter(this);
            }
            // The confirmation is sent along with the new password even though it has already been
            // compared here.
            mPresenter.updateLoginPassword(oldPassword, password, confirmPassword);
        }
    }

    private void changePasswordTransformationMethod(ImageView view, EditText editText) {
        // The icon's selected state holds the visibility: selected means plain text, and
        // unselected means masked.
        view.setSelected(!view.isSelected());
        if (view.isSelected()) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Moves the cursor to the end after the text is redrawn. For example, an 8-character entry
        // gets its selection at 8.
        editText.setSelection(editText.getText().toString().length());
    }

    @Override
    public void onUpdateSuccess() {
        // The screen closes only when the presenter reports success; failures leave the form open.
        showToast(getString(R.string.update_login_password_success));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Guards against the case where no valid submit ever happened and the presenter was never
        // created.
        if (mPresenter != null) {
            mPresenter.dropView();
        }
        super.onDestroy();
    }
}
