/*
 * Landing screen with a login button and a register button, each opening its own activity through
 * one shared listener. It subscribes to the default EventBus in onCreateViewAfter and unsubscribes
 * in onDestroy. A LoginEvent or RegisterEvent finishes it, so after a success, Back does not
 * return here.
 */
package com.lanletix.ota.mvp;

import android.os.Bundle;
import android.view.View;

import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.event.LoginEvent;
import com.lanletix.ota.event.RegisterEvent;
import com.lanletix.ota.mvp.account.view.LoginActivity;
import com.lanletix.ota.mvp.account.view.RegisterActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The landing under LoginActivity after a logout: log in or register. It closes once either
 * leads into the app.
 */
public class LoginRegisterActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_login_register;
    }

    @Override
    protected boolean toolbarIsEnable() {
        return false;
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
        // Registering here lets events posted while LoginActivity or RegisterActivity is on top
        // still reach this screen underneath.
        EventBus.getDefault().register(this);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login button's id opens LoginActivity and any other id opens
                // RegisterActivity, with null as the third argument.
                openActivity(LoginRegisterActivity.this, v.getId() == R.id.login_button
                        ? LoginActivity.class : RegisterActivity.class, null);
            }
        };
        findViewById(R.id.login_button).setOnClickListener(listener);
        findViewById(R.id.register_button).setOnClickListener(listener);
    }

    @Subscribe
    public void onRegisterEvent(RegisterEvent event) {
        finish();
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Without this, the default EventBus keeps a reference to the destroyed activity and keeps
        // delivering events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
