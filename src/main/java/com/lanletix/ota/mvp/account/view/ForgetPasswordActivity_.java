/*
 * Lets a user set a new password for the account entered in the key field, by typing the password
 * twice and submitting it. Each edit to any of the three fields re-checks whether the submit
 * button should be enabled. On submit, the password is checked for format and for a match with the
 * confirmation. Only then is the presenter created and the request sent. The presenter calls
 * onSubmitPasswordSuccess to report success, which shows a toast and closes the screen, and
 * onDestroy drops the view from the presenter if one was created.
 */
package com.lanletix.ota.mvp.account.view;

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
import com.lanletix.ota.mvp.account.contract.ForgetPasswordContract;
import com.lanletix.ota.mvp.account.presenter.ForgetPasswordPresenter;
import com.lanletix.ota.tools.Validator;

public class ForgetPasswordActivity_ extends BaseActivity implements ForgetPasswordContract.View {

    /**
     * Bound to the account_edit_text id even though the field is named keyEditText; its text is
     * sent as the key on submit.
     */
    @BindView(R.id.account_edit_text)
    EditText keyEditText;
    @BindView(R.id.password_edit_text)
    EditText passwordEditText;
    /**
     * Confirmation field; on submit it must equal passwordEditText exactly.
     */
    @BindView(R.id.password_edit_text_)
    EditText passwordEditText_;

    @BindView(R.id.password_show_button)
    ImageView passwordShowButton;
    @BindView(R.id.password_show_button_)
    ImageView passwordShowButton_;
    @BindView(R.id.submit_button)
    Button submitButton;

    /**
     * Stays null until the first submit that passes both checks, so every later use checks for
     * null first.
     */
    ForgetPasswordContract.Presenter mForgetPasswordPresenter;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_forget_password_;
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
        // setup listener
        setupInputListener();
    }

    @OnClick({R.id.password_show_button, R.id.password_show_button_, R.id.submit_button})
    public void onViewClicked(View view) {
        // The switch dispatches on the clicked view's id; an id with no case does nothing.
        switch (view.getId()) {
            case R.id.password_show_button: {
                changePasswordTransformationMethod(passwordShowButton, passwordEditText);
            }
            break;
            case R.id.password_show_button_: {
                changePasswordTransformationMethod(passwordShowButton_, passwordEditText_);
            }
            break;
            case R.id.submit_button: {
                submitPassword();
            }
            break;
        }
    }

    private void setupInputListener() {
        // One watcher instance is shared by all three fields, and only afterTextChanged does any
        // work.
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
        passwordEditText.addTextChangedListener(textWatcher);
        passwordEditText_.addTextChangedListener(textWatcher);
    }

    private void setSubmitButtonEnable() {
        String key = keyEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        String confirmPassword = passwordEditText_.getText().toString();
        // Each field must be non-empty; both password fields must also be 6 to 16 characters,
        // bounds included. For example, key "a", password "abc123" and confirmation "abc12" leave
        // the button disabled because 5 < 6; a 17-character password also disables it. The two
        // passwords need not match here, since that is checked on submit. This runs only after an
        // edit, so the button's state before any typing comes from the layout.
        submitButton.setEnabled(!TextUtils.isEmpty(key)
                && !TextUtils.isEmpty(password)
                && (password.length() >= 6 && password.length() <= 16)
                && !TextUtils.isEmpty(confirmPassword)
                && (confirmPassword.length() >= 6 && confirmPassword.length() <= 16));
    }

    private void submitPassword() {
        String key = keyEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        String confirmPassword = passwordEditText_.getText().toString();
        // The format check runs before the equality check, and each failure shows a toast and
        // returns before the presenter is touched.
        if (!Validator.isPassword(password)) {
            showToast(getString(R.string.login_password_hint));
            return;
        }
        if (!password.equals(confirmPassword)) {
            showToast(getString(R.string.password_not_equals));
            return;
        }
        if (mForgetPasswordPresenter == null) {
            mForgetPasswordPresenter = new ForgetPasswordPresenter(this);
        }
        // The key goes in the sixth argument slot and the password and confirmation in the third
        // and fourth; the other arguments are fixed values.
        mForgetPasswordPresenter.submitPassword("", "", password, confirmPassword, "", key, "2");
    }

    private void changePasswordTransformationMethod(ImageView imageView, EditText editText) {
        // Flips the eye icon's selected state. Selected shows the text in plain form and
        // unselected masks it.
        imageView.setSelected(!imageView.isSelected());
        if (imageView.isSelected()) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the transformation is swapped.
        editText.setSelection(editText.getText().toString().length());

    }

    @Override
    public void onSubmitPasswordSuccess() {
        // Shows the success toast first, then finish closes the screen.
        showToast(getString(R.string.set_password_successfully));
        finish();
    }

    @Override
    protected void onDestroy() {
        // A presenter exists only if a submit passed validation, hence the null check before
        // dropView.
        if (mForgetPasswordPresenter != null) {
            mForgetPasswordPresenter.dropView();
        }
        super.onDestroy();
    }
}
