/*
 * Shows a details screen with a literal title and a status bar made translucent over the toolbar
 * container. SeeDetailsListFragment is placed in frame_layout.
 */
package com.lanletix.ota.mvp.wallet.view;

import android.os.Bundle;

import com.lanletix.common.tool.StatusBarTool;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;

public class SeeDetailsActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.wallet_activity_see_details;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        StatusBarTool.setTranslucentForImageView(this, mToolBarContainer);
        setNavigationCenter("获取OTA");
        // Adds the details list to frame_layout; a recreated activity keeps its restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, SeeDetailsListFragment.newInstance()).commit();
        }
    }
}
