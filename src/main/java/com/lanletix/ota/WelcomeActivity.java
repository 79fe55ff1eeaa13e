/*
 * Entry screen with a white status bar and no toolbar. Its single action opens LoginActivity and
 * finishes this activity, so Back does not return to it.
 */
package com.lanletix.ota;

import android.content.Intent;

import butterknife.OnClick;

import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.mvp.account.view.LoginActivity;

public class WelcomeActivity extends BaseActivity {

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    @OnClick(R.id.submit_button)
    public void onViewClicked() {
        startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected boolean toolbarIsEnable() {
        return false;
    }
}
