/*
 * Runs the screen for changing the payment (safe) password, with an old-password field, a
 * new-password field and a confirmation field, each paired with an eye icon that shows or hides
 * its text. A single text watcher re-checks all three fields after every edit and enables submit
 * only when each holds 6 to 16 characters. On submit the new and confirmation values must match
 * exactly. Only then is the presenter created, if it does not exist yet, and handed all three
 * values. The presenter reports back through onUpdateSuccess, and onDestroy drops the view from
 * it.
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
import com.lanletix.ota.mvp.me.contract.UpdateSafePasswordContract;
import com.lanletix.ota.mvp.me.presenter.UpdateSafePasswordPresenter;

public class UpdateSafePasswordActivity extends BaseActivity implements UpdateSafePasswordContract.View {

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

    /**
     * Created lazily on the first submit that passes the match check, so it stays null if the user
     * never submits; onDestroy relies on that null check.
     */
    UpdateSafePasswordContract.Presenter mPresenter;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_update_safe_password;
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
        setNavigationCenter(getString(R.string.modify_payment_password));
        // setSubmitButtonEnable is not called here, so until the first edit the button keeps
        // whatever enabled state it already had.
        setupInputListener();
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
                String oldPassword = oldPasswordEditText.getText().toString();
                String newPassword = newPasswordEditText.getText().toString();
                String newPassword_ = newPasswordEditText_.getText().toString();
                // The comparison is exact and case-sensitive with no trimming, so "abc123" against
                // "abc123 " fails; returning here means no presenter is created and no request is
                // made.
                if (!newPassword.equals(newPassword_)) {
                    showToast(getString(R.string.password_not_equals));
                    return;
                }
                if (mPresenter == null) {
                    mPresenter = new UpdateSafePasswordPresenter(this);
                }
                // The confirmation is passed along even though it already equals newPassword, so
                // the presenter receives the full form.
                mPresenter.updateSafePassword(oldPassword, newPassword, newPassword_);
                break;
            default:
        }
    }

    private void setupInputListener() {
        // One watcher instance is shared by all three fields, so an edit in any of them
        // re-evaluates all three together.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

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
        String oldPassword = oldPasswordEditText.getText().toString();
        String newPassword = newPasswordEditText.getText().toString();
        String newPassword_ = newPasswordEditText_.getText().toString();
        // Each field must be 6 to 16 characters inclusive; for example old "12345" (5) keeps the
        // button disabled, while "123456" enables it if the other two also fall in range.
        submitButton.setEnabled(!TextUtils.isEmpty(oldPassword) && oldPassword.length() >= 6 && oldPassword.length() <= 16
                && !TextUtils.isEmpty(newPassword) && newPassword.length() >= 6 && newPassword.length() <= 16
                && !TextUtils.isEmpty(newPassword_) && newPassword_.length() >= 6 && newPassword_.length() <= 16
        );
    }

    private void changePasswordTransformationMethod(ImageView imageView, EditText editText) {
        // The selected state means "text shown"; it is flipped first and then read, so each tap
        // alternates between plain and masked.
        imageView.setSelected(!imageView.isSelected());
        if (imageView.isSelected()) {
            // HideReturnsTransformationMethod shows the characters as typed instead of masking
            // them.
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Moves the cursor to the end of the text so the caret does not sit wherever the
        // transformation change left it.
        editText.setSelection(editText.getText().toString().length());
    }

    @Override
    public void onUpdateSuccess() {
        showToast(getString(R.string.update_pay_password_success));
        finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter only exists if a submit got past the match check.
        if (mPresenter != null) {
            mPresenter.dropView();
        }
        super.onDestroy();
    }
}
