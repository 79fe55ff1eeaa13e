/*
 * Runs the phone-number sign-up screen: it sends SMS verification codes, submits the registration,
 * and then logs the new user in automatically. The activity acts as the view for five presenters.
 * The phone-area presenter starts in onCreateViewAfter; the others are created on first use. Each
 * presenter reports back through the callbacks here. The chosen phone area is held in mArea, and
 * sending, registering and the submit-button check all read it. mArea is set either by matching
 * the fetched area list to the device country or from the PhoneAreaActivity result. After login
 * succeeds, the activity posts a RegisterEvent, opens HomeActivity and finishes; onDestroy drops
 * every presenter that was created.
 */
package com.lanletix.ota.mvp.account.view;

import android.content.Intent;
import android.os.Build;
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
import com.lanletix.ota.entity.User;
import com.lanletix.ota.event.RegisterEvent;
import com.lanletix.ota.mvp.account.contract.CountDownTimeContract;
import com.lanletix.ota.mvp.account.contract.LoginContract;
import com.lanletix.ota.mvp.account.contract.PhoneAreaContract;
import com.lanletix.ota.mvp.account.contract.RegisterContract;
import com.lanletix.ota.mvp.account.contract.SendSMSContract;
import com.lanletix.ota.mvp.account.presenter.CountDownTimePresenter;
import com.lanletix.ota.mvp.account.presenter.LoginPresenter;
import com.lanletix.ota.mvp.account.presenter.PhoneAreaPresenter;
import com.lanletix.ota.mvp.account.presenter.RegisterPresenter;
import com.lanletix.ota.mvp.account.presenter.SendSMSPresenter;
import com.lanletix.ota.mvp.home.view.HomeActivity;
import com.lanletix.ota.tools.MMKVTools;
import com.lanletix.ota.tools.Validator;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * One instance serves as the callback target for every presenter, so the single onError,
 * showLoadDialog and hideLoadDialog implementations answer whichever contracts declare them.
 */
public class RegisterActivity extends BaseActivity implements SendSMSContract.View,
        RegisterContract.View, CountDownTimeContract.View, PhoneAreaContract.View, LoginContract.View {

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
    @BindView(R.id.password_show_button)
    ImageView passwordShowButton;
    @BindView(R.id.password_edit_text_)
    EditText passwordEditText_;
    @BindView(R.id.password_show_button_)
    ImageView passwordShowButton_;
    @BindView(R.id.pay_password_edit_text)
    EditText payPasswordEditText;
    @BindView(R.id.pay_password_show_button)
    ImageView payPasswordShowButton;
    @BindView(R.id.pay_password_edit_text_)
    EditText payPasswordEditText_;
    @BindView(R.id.pay_password_show_button_)
    ImageView payPasswordShowButton_;
    @BindView(R.id.invitation_code_edit_text)
    EditText invitationCodeEditText;
    @BindView(R.id.submit_button)
    Button submitButton;

    /****************************参数定义*********************************/
    SendSMSContract.Presenter mSendSMSPresenter;
    CountDownTimeContract.Presenter mCountDownTimePresenter;
    RegisterContract.Presenter mRegisterPresenter;
    LoginContract.Presenter mLoginPresenter;
    PhoneAreaContract.Presenter mAreaPresenter;
    /**
     * Holds the currently bound phone area. It stays null until bindArea runs. While it is null,
     * the submit button stays disabled and sendSMS sends an empty area string.
     */
    PhoneArea mArea;
    /****************************方法定义*********************************/

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_register;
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
        // The watchers are attached before the area fetch so that the country text set later by
        // bindArea re-runs the submit-button check.
        setupInputListener();
        // 网络获取电话区域
        mAreaPresenter = new PhoneAreaPresenter(this);
        mAreaPresenter.fetchPhoneArea();
        // 设置右上角登录
        setNavigationRight(getString(R.string.login), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right-hand login action only finishes this screen; it does not start any
                // activity itself.
                finish();
            }
        });
    }

    @OnClick({R.id.area_container, R.id.password_show_button, R.id.password_show_button_,
            R.id.pay_password_show_button, R.id.pay_password_show_button_,
            R.id.send_button, R.id.submit_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.area_container:
                // Request code 1 is the value onActivityResult checks before reading the chosen
                // area back.
                openActivity(this, PhoneAreaActivity.class, 1, null);
                break;
            case R.id.password_show_button:
                changePasswordTransformationMethod(passwordShowButton, passwordEditText);
                break;
            case R.id.password_show_button_:
                changePasswordTransformationMethod(passwordShowButton_, passwordEditText_);
                break;
            case R.id.pay_password_show_button:
                changePasswordTransformationMethod(payPasswordShowButton, payPasswordEditText);
                break;
            case R.id.pay_password_show_button_:
                changePasswordTransformationMethod(payPasswordShowButton_, payPasswordEditText_);
                break;
            case R.id.send_button:
                sendSMS();
                break;
            case R.id.submit_button:
                register();
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendSMS() {
        String account = accountEditText.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showToast(getString(R.string.input_phone_hint));
            return;
        }
        if (account.length() < 4) {
            showToast(getString(R.string.phone_error));
            return;
        }
        if (mSendSMSPresenter == null) {
            mSendSMSPresenter = new SendSMSPresenter(this);
        }
        mSendSMSPresenter.sendSMS(mArea == null ? "" : String.valueOf(mArea.getCode()), account);
    }

    /**
     * 注册
     */
    private void register() {
        String area = mArea == null ? "" : String.valueOf(mArea.getCode());
        String account = accountEditText.getText().toString();
        String code = codeEditText.getText().toString();
        String pwd = passwordEditText.getText().toString();
        String pwd2 = passwordEditText_.getText().toString();
        String payPwd = payPasswordEditText.getText().toString();
        String payPwd2 = payPasswordEditText_.getText().toString();
        String invitationCode = invitationCodeEditText.getText().toString();

        if (!Validator.isPassword(pwd)) {
            showToast(getString(R.string.login_password_hint));
            return;
        }
        if (!pwd.equals(pwd2)) {
            showToast(getString(R.string.password_not_equals));
            return;
        }
        if (!payPwd.equals(payPwd2)) {
            showToast(getString(R.string.pay_password_not_equals));
            return;
        }
        if (mRegisterPresenter == null) {
            mRegisterPresenter = new RegisterPresenter(this);
        }
        mRegisterPresenter.submitRegister(area, account, code, pwd, pwd2, payPwd, payPwd2, invitationCode);
    }

    /**
     * 注册成功->自动登录
     */
    private void login() {
        if (mLoginPresenter == null) {
            mLoginPresenter = new LoginPresenter(this);
        }
        String area = MMKVTools.getArea();
        String account = MMKVTools.getUserName();
        String pwd = MMKVTools.getLoginPassword();
        mLoginPresenter.submitLogin(area, account, pwd);
    }

    @Override
    public void onRegisterSuccess(User entity) {
        login();
    }

    @Override
    public void onLoginSuccess(User entity) {
        // The event is posted before this screen finishes so that subscribers learn a registration
        // completed; the home screen then opens and this one closes.
        EventBus.getDefault().post(new RegisterEvent());
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void onError(int code, String message) {
        showToast(message);
    }

    @Override
    public void showLoadDialog(String text) {
        // The text argument is not passed on; the base class's progress indicator is shown as is.
        super.showProgress();
    }

    @Override
    public void hideLoadDialog() {
        super.dismissProgress();
    }

    @Override
    public void onSendSMSSuccess() {
        if (mCountDownTimePresenter == null) {
            mCountDownTimePresenter = new CountDownTimePresenter(this);
        }
        // A successful send starts a countdown of 60. The ticks reach showCountDownTime, which
        // renders them with an "s" suffix, and the button stays disabled until onCountDownTimeEnd.
        mCountDownTimePresenter.startCountDownTime(60);
    }

    @Override
    public void onSendSMSFail(int code, String message) {
        // On a failed send the button label and enabled state are restored, so the user can retry
        // at once.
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
        // For example, a tick of 42 shows "42s". Each tick also keeps the button disabled.
        sendButton.setText(time + "s");
        sendButton.setEnabled(false);
    }

    @Override
    public void bindPhoneArea(List<PhoneArea> entities) {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = getResources().getConfiguration().getLocales().get(0);
        } else {
            //noinspection deprecation
            locale = getResources().getConfiguration().locale;
        }
        PhoneArea phoneArea = null;
        if (!TextUtils.isEmpty(locale.getCountry())) {
            if (entities != null && entities.size() > 0) {
                for (PhoneArea area : entities) {
                    if (area != null && locale.getCountry().equals(area.getLocale())) {
                        phoneArea = area;
                        break;
                    }
                }
            }
        }
        if (phoneArea == null) {
            phoneArea = new PhoneArea();
            phoneArea.setCode(86);
            phoneArea.setEn("China");
            phoneArea.setZh("中国");
            phoneArea.setLocale("CN");
        }
        bindArea(phoneArea);
    }

    /**
     * 密码显示与隐藏
     */
    private void changePasswordTransformationMethod(ImageView img, EditText editText) {
        // The icon's selected state doubles as the visibility flag. Selected shows plain text
        // through HideReturnsTransformationMethod; unselected masks the text again.
        img.setSelected(!img.isSelected());
        if (img.isSelected()) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // The cursor is put at the end after the swap so further typing continues after the
        // existing text.
        editText.setSelection(editText.getText().toString().length());
    }

    /**
     * One watcher instance is shared by all eight inputs, and only afterTextChanged acts.
     * countyTextView is included so that binding an area also refreshes the submit state.
     */
    private void setupInputListener() {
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
        countyTextView.addTextChangedListener(textWatcher);
        accountEditText.addTextChangedListener(textWatcher);
        codeEditText.addTextChangedListener(textWatcher);
        passwordEditText.addTextChangedListener(textWatcher);
        passwordEditText_.addTextChangedListener(textWatcher);
        payPasswordEditText.addTextChangedListener(textWatcher);
        payPasswordEditText_.addTextChangedListener(textWatcher);
        invitationCodeEditText.addTextChangedListener(textWatcher);
    }

    /**
     * Submit is enabled only when all of these hold: the area is bound with a nonzero code, the
     * invitation code is non-empty, the account has at least 4 characters, the code has 4 to 6
     * characters, and each of the four password fields has 6 to 16 characters. For example, code
     * "12345" passes while "1234567" disables the button, as does a 5-character password. Matching
     * pairs and the login password format are checked later in register.
     */
    private void setSubmitButtonEnable() {
        String account = accountEditText.getText().toString();
        String code = codeEditText.getText().toString();
        String pwd = passwordEditText.getText().toString();
        String pwd2 = passwordEditText_.getText().toString();
        String payPwd = payPasswordEditText.getText().toString();
        String payPwd2 = payPasswordEditText_.getText().toString();
        String invitationCode = invitationCodeEditText.getText().toString();
        if (mArea == null || mArea.getCode() == 0
                || TextUtils.isEmpty(invitationCode)
                || TextUtils.isEmpty(account) || account.length() < 4
                || TextUtils.isEmpty(code) || code.length() < 4 || code.length() > 6
                || TextUtils.isEmpty(pwd) || pwd.length() < 6 || pwd.length() > 16
                || TextUtils.isEmpty(pwd2) || pwd2.length() < 6 || pwd2.length() > 16
                || TextUtils.isEmpty(payPwd) || payPwd.length() < 6 || payPwd.length() > 16
                || TextUtils.isEmpty(payPwd2) || payPwd2.length() < 6 || payPwd2.length() > 16
                ) {
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The current area is replaced only by a successful result for request 1 that carries a
        // non-null "bundle_key_area" parcelable. A cancelled pick leaves the current area
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (data != null && data.getExtras() != null) {
                    PhoneArea area = data.getExtras().getParcelable("bundle_key_area");
                    if (area != null) {
                        bindArea(area);
                    }
                }
            }
        }
    }

    /**
     * A null argument gets the same China/86 default as bindPhoneArea. The Chinese name is shown
     * when the device language is "zh", otherwise the English name. Setting this text fires the
     * shared watcher, which re-checks the submit button.
     */
    private void bindArea(PhoneArea area) {
        if (area == null) {
            area = new PhoneArea();
            area.setCode(86);
            area.setEn("China");
            area.setZh("中国");
            area.setLocale("CN");
        }
        this.mArea = area;
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = getResources().getConfiguration().getLocales().get(0);
        } else {
            //noinspection deprecation
            locale = getResources().getConfiguration().locale;
        }
        String lan = locale.getLanguage();
        if ("zh".equals(lan)) {
            countyTextView.setText(mArea.getZh());
        } else {
            countyTextView.setText(mArea.getEn());
        }
    }

    @Override
    protected void onDestroy() {
        // Any presenter may still be null, because all but the area presenter are created on first
        // use. Each existing one drops this view before super.onDestroy.
        if (mRegisterPresenter != null) {
            mRegisterPresenter.dropView();
        }
        if (mSendSMSPresenter != null) {
            mSendSMSPresenter.dropView();
        }
        if (mCountDownTimePresenter != null) {
            mCountDownTimePresenter.dropView();
        }
        if (mAreaPresenter != null) {
            mAreaPresenter.dropView();
        }
        if (mLoginPresenter != null) {
            mLoginPresenter.dropView();
        }
        super.onDestroy();
    }
}
