/*
 * Loads the user's saved pay accounts into four fields when the screen opens, and saves the edited
 * fields after the pay password is entered. Two presenters share the screen:
 * C2CPayAccountPresenter fills the fields, and C2CPayAccountSubmitPresenter, created on the first
 * save, sends them. A successful save closes the screen.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.entity.c2c.C2CPayAccountInfo;
import com.lanletix.ota.mvp.c2c.contract.C2CPayAccountContract;
import com.lanletix.ota.mvp.c2c.contract.C2CPayAccountSubmitContract;
import com.lanletix.ota.mvp.c2c.presenter.C2CPayAccountPresenter;
import com.lanletix.ota.mvp.c2c.presenter.C2CPayAccountSubmitPresenter;
import com.lanletix.ota.widget.dialog.PayPasswordDialog;

/**
 * The user's real name and pay accounts (bank card, Alipay, WeChat), saved with the pay password.
 */
public class C2CPayAccountActivity extends BaseActivity implements C2CPayAccountContract.View,
        C2CPayAccountSubmitContract.View, PayPasswordDialog.InputPayPasswordCallBack {

    EditText mTrueNameEditText, mBankEditText, mAlipayEditText, mWxpayEditText;
    C2CPayAccountContract.Presenter mPresenter;
    C2CPayAccountSubmitContract.Presenter mSubmitPresenter;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_c2c_pay_account;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        setNavigationCenter(getString(R.string.c2c_pay_account));
        mTrueNameEditText = findViewById(R.id.truename_edit_text);
        mBankEditText = findViewById(R.id.bank_edit_text);
        mAlipayEditText = findViewById(R.id.alipay_edit_text);
        mWxpayEditText = findViewById(R.id.wxpay_edit_text);
        // The fields are not checked here; the pay password dialog opens whatever they hold.
        findViewById(R.id.submit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayPasswordDialog dialog = new PayPasswordDialog(C2CPayAccountActivity.this);
                dialog.setInputPayPasswordCallBack(C2CPayAccountActivity.this);
                dialog.show();
            }
        });
        // The fetch starts only after all four fields are found, so bindC2CPayAccountInfo always
        // has views to write to.
        mPresenter = new C2CPayAccountPresenter(this);
        mPresenter.fetchC2CPayAccountInfo();
    }

    @Override
    public void bindC2CPayAccountInfo(C2CPayAccountInfo data) {
        // Null comes only from the account-not-found case and leaves the fields as they are, ready
        // for a first entry.
        if (data != null) {
            mTrueNameEditText.setText(data.getTruename());
            mBankEditText.setText(data.getBank());
            mAlipayEditText.setText(data.getAlipay());
            mWxpayEditText.setText(data.getWxpay());
        }
    }

    @Override
    public void getPayPassword(String payPassword) {
        // Created lazily, so onDestroy drops it only if a save was attempted.
        if (mSubmitPresenter == null) {
            mSubmitPresenter = new C2CPayAccountSubmitPresenter(this);
        }
        mSubmitPresenter.submitC2CPayAccount(mTrueNameEditText.getText().toString(), mBankEditText.getText().toString(),
                mAlipayEditText.getText().toString(), mWxpayEditText.getText().toString(), payPassword);
    }

    @Override
    public void onSubmitC2CPayAccountSuccess() {
        showToast(getString(R.string.save_success));
        finish();
    }

    @Override
    protected void onDestroy() {
        // mPresenter is set in onCreateViewAfter, so it is dropped without a null check.
        mPresenter.dropView();
        if (mSubmitPresenter != null) {
            mSubmitPresenter.dropView();
        }
        super.onDestroy();
    }
}
