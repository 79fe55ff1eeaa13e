/*
 * Shows a screen with a fixed heading, a five-tab strip (freeze, buy, sell, transfer, transfer
 * out) and one list fragment that is placed in the details frame on first creation. The tab strip
 * only receives its labels here. The list below it is what links to each detail screen.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.lanletix.common.tool.StatusBarTool;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.widget.tablayout.CustomTabLayout;
import com.lanletix.ota.widget.tablayout.TabEntity;

import java.util.ArrayList;

/**
 * 相关明细
 */
public class RelatedDetailsActivity extends BaseActivity{
    /**
     * Assigned by RelatedDetailsActivity_ViewBinding from the view with id tab_layout, and cleared
     * again on unbind.
     */
    @BindView(R.id.tab_layout)
    CustomTabLayout tabLayout;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_related_details;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        // Makes the status bar translucent over the toolbar container that the base activity
        // holds.
        StatusBarTool.setTranslucentForImageView(this, mToolBarContainer);
        setNavigationCenter("XX明细");
        // The tab order here matches the row order in RelatedDetailsListFragment, positions 0 to
        // 4.
        ArrayList<CustomTabEntity> tabEntityList = new ArrayList<>();
        tabEntityList.add(new TabEntity(getString(R.string.freeze)));
        tabEntityList.add(new TabEntity(getString(R.string.buy)));
        tabEntityList.add(new TabEntity(getString(R.string.sell)));
        tabEntityList.add(new TabEntity(getString(R.string.transfer)));
        tabEntityList.add(new TabEntity(getString(R.string.transfer_out)));
        tabLayout.setTabData(tabEntityList);
        // Runs only on a fresh start. After recreation the fragment manager restores the fragment
        // it already holds, so adding it again would stack a second list in the same frame.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.related_details_frame, RelatedDetailsListFragment.newInstance());
            transaction.commit();
        }
    }
}
