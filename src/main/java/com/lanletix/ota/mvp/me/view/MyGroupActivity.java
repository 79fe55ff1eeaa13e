/*
 * Hosts MyGroupFragment in R.id.fl_container under a team title with a dark, non-light status bar;
 * it adds no other behaviour of its own.
 */
package com.lanletix.ota.mvp.me.view;

import android.os.Bundle;

import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;

public class MyGroupActivity extends BaseActivity{

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_my_group;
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
        setNavigationCenter(getString(R.string.my_team));
        // On recreation the fragment manager restores the existing fragment. Adding one only when
        // there is no saved state avoids stacking a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, MyGroupFragment.newInstance())
                    .commit();
        }
    }
}
