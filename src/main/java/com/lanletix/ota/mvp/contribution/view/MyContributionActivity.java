/*
 * Opens the screen with the given title and places a MyContributionFragment in fl_container. The
 * status bar uses color272A3F without light mode.
 */
package com.lanletix.ota.mvp.contribution.view;

import android.os.Bundle;

import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;

/**
 * My contributions: the paged list of the user's contribution records.
 */
public class MyContributionActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_my_contribution;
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
        setNavigationCenter(getString(R.string.my_contribution));
        // On recreation the fragment manager restores the fragment, so it is added only on a fresh
        // start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new MyContributionFragment()).commit();
        }
    }
}
