/*
 * Reuses the pay-password reset screen with a different title, the find button hidden, and a
 * success handler that shows a toast and closes.
 */
package com.lanletix.ota.mvp.me.view;

import android.os.Bundle;
import android.view.View;

import com.lanletix.ota.R;

/**
 * Sets the pay password (MeFragment's "no pay password" dialog): the SMS-code reset without the
 * way to the private-key page.
 */
public class SetSafePasswordActivity extends ForgetSafePasswordActivity {

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        setNavigationCenter(getString(R.string.set_pay_password));
        // This runs after super, so the inherited layout exists. The button is hidden, not
        // removed, so the inherited binding still finds it.
        findViewById(R.id.find_button).setVisibility(View.GONE);
    }

    @Override
    public void onSubmitPasswordSuccess() {
        showToast(getString(R.string.set_password_successfully));
        finish();
    }
}
