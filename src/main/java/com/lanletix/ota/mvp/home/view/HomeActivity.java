/*
 * Builds the main screen's four bottom tabs: wallet, pool, C2C and me. Each label is paired by
 * index with a fragment that CustomTabLayout places in fl_container. The base toolbar is off, and
 * the status bar uses color272A3F without light mode.
 */
package com.lanletix.ota.mvp.home.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.mvp.c2c.view.C2CFragment;
import com.lanletix.ota.mvp.me.view.MeFragment;
import com.lanletix.ota.mvp.minepool.view.MinePoolListFragment;
import com.lanletix.ota.mvp.wallet.view.WalletFragment;
import com.lanletix.ota.widget.tablayout.CustomTabLayout;
import com.lanletix.ota.widget.tablayout.TabEntity;

import java.util.ArrayList;

/**
 * The main screen: the tab fragments share one container and a bottom tab row switches between
 * them by show and hide, so each keeps its state.
 */
public class HomeActivity extends BaseActivity {

    @BindView(R.id.home_tab_layout)
    CustomTabLayout tabLayout;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_home;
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
        // Label i shows fragment i, so a new tab has to be added to both lists at the same
        // position.
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        tabs.add(new TabEntity(getString(R.string.wallet_tab)));
        fragments.add(WalletFragment.newInstance());
        tabs.add(new TabEntity(getString(R.string.pool_tab)));
        fragments.add(MinePoolListFragment.newInstance());
        tabs.add(new TabEntity(getString(R.string.c2c_tab)));
        fragments.add(C2CFragment.newInstance());
        tabs.add(new TabEntity(getString(R.string.me_tab)));
        fragments.add(MeFragment.newInstance());
        tabLayout.setTabData(tabs, getSupportFragmentManager(), R.id.fl_container, fragments);
    }
}
