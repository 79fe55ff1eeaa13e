/*
 * Shows five entries and opens the matching screen for the one tapped. Every id in ENTRIES gets
 * this activity as its click listener. onClick then switches on the view id to choose the screen.
 */
package com.lanletix.ota.mvp.me.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;

/**
 * The security centre: login and pay passwords, mnemonic and private-key backup.
 */
public class SafeCenterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each id here needs a case in onClick and must exist in the layout, because the result of
     * findViewById is used without a null check.
     */
    private static final int[] ENTRIES = {R.id.update_login_password_container, R.id.update_pay_password_container,
            R.id.forget_pay_password_container, R.id.backup_word_container, R.id.private_key_container};

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_safe_center;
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
        setNavigationCenter(getString(R.string.safe_center));
        for (int id : ENTRIES) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // A switch on R.id values needs them to be compile-time constants, which holds in an app
        // module but not in a library module.
        switch (v.getId()) {
            case R.id.update_login_password_container:
                startActivity(new Intent(this, UpdateLoginPasswordActivity.class));
                break;
            case R.id.update_pay_password_container:
                startActivity(new Intent(this, UpdateSafePasswordActivity.class));
                break;
            case R.id.forget_pay_password_container:
                startActivity(new Intent(this, ForgetSafePasswordActivity.class));
                break;
            case R.id.backup_word_container:
                // The backup entry opens through MnemonicActivity's own launcher with false, not
                // through a plain intent.
                MnemonicActivity.openMnemonicActivity(this, false);
                break;
            case R.id.private_key_container:
                startActivity(new Intent(this, PrivateKeyActivity.class));
                break;
        }
    }
}
