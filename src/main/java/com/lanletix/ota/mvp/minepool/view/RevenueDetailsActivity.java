/*
 * Shows revenue details full screen: the base toolbar is turned off, RevenueDetailsListFragment
 * fills frame_layout, and the transfer-out button opens IncomeTransferOutActivity.
 */
package com.lanletix.ota.mvp.minepool.view;

import android.os.Bundle;

import butterknife.OnClick;

import com.lanletix.common.tool.StatusBarTool;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;

public class RevenueDetailsActivity extends BaseActivity {
  @Override
  protected void onCreateViewAfter(Bundle savedInstanceState) {
    super.onCreateViewAfter(savedInstanceState);
    StatusBarTool.setTranslucentForImageView(this, mToolBarContainer);

    getSupportFragmentManager().beginTransaction()
        .add(R.id.frame_layout, RevenueDetailsListFragment.newInstance())
        .commit();
  }

  /**
   * Bound with no View argument, so the tap itself is not inspected.
   */
  @OnClick(R.id.transfer_out_button)
  void onClicks() {
    openActivity(this, IncomeTransferOutActivity.class, null);
  }

  /**
   * With no toolbar, the fragment's header supplies the back button.
   */
  @Override protected boolean toolbarIsEnable() {
    return false;
  }

  @Override
  protected int getContentViewLayoutId() {
    return R.layout.mine_poll_activity_revebue_details;
  }
}
