/*
 * Hosts two tabs in one frame, the user's ads and the user's orders, through CustomTabLayout. The
 * ads fragment is kept in a field so that the tab list and onStart share one instance. onStart
 * asks it to reload every time the activity becomes visible.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.lanletix.common.tool.StatusBarTool;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.widget.tablayout.CustomTabLayout;
import com.lanletix.ota.widget.tablayout.TabEntity;

import java.util.ArrayList;

/**
 * C2C orders: the user's ads and the user's orders.
 */
public class OrderListActivity extends BaseActivity {

    /**
     * Created together with the activity. Both the tab list and onStart use this instance, so the
     * refresh reaches the fragment that is actually shown.
     */
    OrderMyReleaseFragment mReleaseFragment = OrderMyReleaseFragment.newInstance();

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_related_details;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        StatusBarTool.setTranslucentForImageView(this, mToolBarContainer);
        setNavigationCenter(getString(R.string.c2c_orders));
        // Tabs and fragments are paired by index: tab 0 shows the ads fragment and tab 1 a new
        // MyOrderListFragment. Both lists must keep the same length and order.
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        tabs.add(new TabEntity(getString(R.string.c2c_my_releases)));
        fragments.add(mReleaseFragment);
        tabs.add(new TabEntity(getString(R.string.c2c_my_orders)));
        fragments.add(new MyOrderListFragment());
        ((CustomTabLayout) findViewById(R.id.tab_layout)).setTabData(tabs, getSupportFragmentManager(), R.id.related_details_frame, fragments);
    }

    /** The ads tab loads when shown again (onHiddenChanged); its first showing comes before its view. */
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including the first one, so the ads list reloads whenever the
        // activity comes back into view.
        mReleaseFragment.forceRefresh();
    }
}
