/*
 * Login screen that submits an account and password together with the area stored by MMKVTools. A
 * shared TextWatcher keeps the submit button's enabled state in step with both fields. The
 * LoginPresenter is created on the first submit and dropped in onDestroy. The activity is
 * registered with the default EventBus from onCreateViewAfter until onDestroy, so it can receive
 * RegisterEvent.
 */
package com.lanletix.ota.mvp.account.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.lanletix.ota.entity.User;
import com.lanletix.ota.event.LoginEvent;
import com.lanletix.ota.event.RegisterEvent;
import com.lanletix.ota.mvp.account.contract.LoginContract;
import com.lanletix.ota.mvp.account.presenter.LoginPresenter;
import com.lanletix.ota.mvp.home.view.HomeActivity;
import com.lanletix.ota.tools.MMKVTools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Log in with phone number and login password. Submit is enabled for an account of at least 4
 * characters and a password of 6 to 16; success opens HomeActivity, posts LoginEvent (the landing
 * closes on it) and closes this screen. The ways into RegisterActivity and ForgetPasswordActivity
 * start here; a registration (RegisterEvent) closes it too.
 */
public class LoginActivity extends BaseActivity implements LoginContract.View {

    @BindView(R.id.account_edit_text)
    EditText accountEditText;
    @BindView(R.id.password_edit_text)
    EditText passwordEditText;
    @BindView(R.id.password_show_button)
    ImageView passwordShowButton;
    @BindView(R.id.submit_button)
    Button submitButton;

    LoginContract.Presenter mLoginPresenter;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_login;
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
        setNavigationCenter(getString(R.string.login));
        // Must be matched by the unregister in onDestroy; without registering, onRegisterEvent is
        // never called.
        EventBus.getDefault().register(this);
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
        passwordEditText.addTextChangedListener(textWatcher);
        // Sets the initial state, which is disabled while both fields are empty.
        setSubmitButtonEnable();
    }

    @OnClick({R.id.password_show_button, R.id.submit_button, R.id.register_button,
            R.id.forget_password_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.password_show_button:
                // Selected means the password is shown in plain form.
                passwordShowButton.setSelected(!passwordShowButton.isSelected());
                passwordEditText.setTransformationMethod(passwordShowButton.isSelected()
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Moves the caret to the end after the transformation changes.
                passwordEditText.setSelection(passwordEditText.length());
                break;
            case R.id.submit_button:
                login();
                break;
            case R.id.register_button:
                openActivity(this, RegisterActivity.class, null);
                break;
            case R.id.forget_password_button:
                openActivity(this, ForgetPasswordActivity.class, null);
                break;
        }
    }

    private void login() {
        // Created on the first submit, which is why onDestroy checks it for null.
        if (mLoginPresenter == null) {
            mLoginPresenter = new LoginPresenter(this);
        }
        // This screen has no area picker, so the area comes from MMKVTools.getArea.
        mLoginPresenter.submitLogin(MMKVTools.getArea(), accountEditText.getText().toString(),
                passwordEditText.getText().toString());
    }

    private void setSubmitButtonEnable() {
        String account = accountEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        // Example: account "abcd" with a 6-character password enables submit, and a 17-character
        // password disables it.
        submitButton.setEnabled(account.length() >= 4 && password.length() >= 6 && password.length() <= 16);
    }

    @Override
    public void onLoginSuccess(User entity) {
        // Home is started before LoginEvent is posted and this screen finishes, so subscribers to
        // the event close behind the new screen.
        startActivity(new Intent(this, HomeActivity.class));
        EventBus.getDefault().post(new LoginEvent());
        finish();
    }

    @Subscribe
    public void onRegisterEvent(RegisterEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the presenter is dropped and the base class is destroyed.
        EventBus.getDefault().unregister(this);
        if (mLoginPresenter != null) {
            mLoginPresenter.dropView();
        }
        super.onDestroy();
    }
}
