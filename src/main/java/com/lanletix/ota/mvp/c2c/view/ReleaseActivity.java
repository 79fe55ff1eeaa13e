/*
 * Shows the buy and sell release forms as two tabs in fl_container, under the layout's own header.
 * The base toolbar is turned off, so back_button closes the screen, and the status bar uses
 * color272A3F without light mode.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.widget.tablayout.CustomTabLayout;
import com.lanletix.ota.widget.tablayout.TabEntity;

import java.util.ArrayList;

/**
 * 场外交易-发布买单/卖单: a tab for each form. The layout's tab_layout is a CustomTabLayout.
 */
public class ReleaseActivity extends BaseActivity {

    /**
     * Declared as CommonTabLayout but cast to CustomTabLayout below. The cast holds only while the
     * layout's tab_layout view is of that class.
     */
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_c2c_release;
    }

    @Override
    protected boolean toolbarIsEnable() {
        // With no base toolbar, leaving the screen goes through back_button.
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
        // Labels and fragments are matched by index: buy first, sell second.
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity(getString(R.string.c2c_release_buy)));
        tabs.add(new TabEntity(getString(R.string.c2c_release_sell)));
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new ReleaseBuyFragment());
        fragments.add(new ReleaseSellFragment());
        ((CustomTabLayout) tabLayout).setTabData(tabs, getSupportFragmentManager(), R.id.fl_container, fragments);
    }

    @OnClick(R.id.back_button)
    void onViewClicked() {
        // Closes the release screen without publishing anything.
        finish();
    }
}
