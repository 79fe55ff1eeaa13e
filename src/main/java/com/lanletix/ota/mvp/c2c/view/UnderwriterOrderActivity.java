/*
 * Reuses OrderListActivity's two-tab layout to list received and missed underwriter orders. Each
 * tab is paired with its own list fragment in related_details_frame.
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
 * Underwriter orders: received and missed ones.
 */
public class UnderwriterOrderActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_related_details;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        StatusBarTool.setTranslucentForImageView(this, mToolBarContainer);
        setNavigationCenter(getString(R.string.underwriter_order));
        // Labels and fragments are paired by index, so received orders come first and missed
        // orders second.
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        tabs.add(new TabEntity(getString(R.string.c2c_received_orders)));
        fragments.add(OrderReceivedListFragment.newInstance());
        tabs.add(new TabEntity(getString(R.string.c2c_missed_orders)));
        fragments.add(MissedOrderListFragment.newInstance());
        ((CustomTabLayout) findViewById(R.id.tab_layout)).setTabData(tabs, getSupportFragmentManager(), R.id.related_details_frame, fragments);
    }
}
