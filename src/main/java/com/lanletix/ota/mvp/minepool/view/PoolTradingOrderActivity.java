/*
 * Hosts a PoolTradingOrderListFragment under a centered title, with the toolbar and the status bar
 * both painted color33374A.
 */
package com.lanletix.ota.mvp.minepool.view;

import android.os.Bundle;

import com.lanletix.common.tool.StatusBarTool;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;

public class PoolTradingOrderActivity extends BaseActivity {

  @Override protected int getToolbarColor() {
    return getResources().getColor(R.color.color33374A);
  }

  @Override protected boolean isSetStatusBarColor() {
    return true;
  }

  @Override protected int getStatusBarColor() {
    return getResources().getColor(R.color.color33374A);
  }

  @Override
  protected void onCreateViewAfter(Bundle savedInstanceState) {
    super.onCreateViewAfter(savedInstanceState);
    StatusBarTool.setTranslucentForImageView(this, mToolBarContainer);
    setNavigationCenter(getString(R.string.pool_trading_order));
    // The fragment goes into frame_layout, which the layout must provide, and it is added on every
    // call of this method.
    getSupportFragmentManager().beginTransaction()
        .add(R.id.frame_layout, PoolTradingOrderListFragment.newInstance())
        .commit();
  }

  @Override
  protected int getContentViewLayoutId() {
    return R.layout.mine_poll_activity_pool_trading_order;
  }
}
