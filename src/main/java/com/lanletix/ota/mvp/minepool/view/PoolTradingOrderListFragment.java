/*
 * Shows pool trading orders as a paged list. The base list calls onRequest with a page, and the
 * presenter fetches that page and returns it through poolTradingOrderListEntity, which hands it to
 * dispatchResult for display. Each row shows the note, the input time as month, day, hour and
 * minute, and the value formatted as money.
 */
package com.lanletix.ota.mvp.minepool.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanletix.common.adapter.base.ViewHolder;
import com.lanletix.ota.Constant;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseListFragment;
import com.lanletix.ota.entity.PoolTradingOrderEntity;
import com.lanletix.ota.mvp.minepool.contract.PoolTradingOrderContract;
import com.lanletix.ota.mvp.minepool.presenter.PoolTradingOrderPresenter;
import com.lanletix.ota.tools.DateTimeTool;
import com.lanletix.ota.tools.NumberUtil;

import java.util.List;

public class PoolTradingOrderListFragment extends BaseListFragment<PoolTradingOrderEntity>
    implements PoolTradingOrderContract.View {
  private PoolTradingOrderPresenter mPresenter;

  /**
   * The argument bundle is empty because the fragment needs no input.
   */
  public static PoolTradingOrderListFragment newInstance() {

    Bundle args = new Bundle();
    PoolTradingOrderListFragment fragment = new PoolTradingOrderListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onRequest(int page) {
    // The presenter is built on the first request and reused for every later page.
    if (mPresenter == null) {
      mPresenter = new PoolTradingOrderPresenter(this);
    }
    // PTB_ID is passed along with the page. RevenueDetailsListFragment uses the same value in its
    // requests.
    mPresenter.fetchPoolTradingOrderList(Constant.PTB_ID,page);
  }

  @Override protected void initView(View view) {
    super.initView(view);
    mRecyclerView.setBackgroundColor(getResources().getColor(R.color.color272A3F));
  }

  @Override public void onBindView(ViewHolder holder, PoolTradingOrderEntity item, int position) {
    // A null item leaves the row showing whatever it showed before.
    if (item == null) return;
    holder.setText(R.id.note_text, item.getNote());
    holder.setText(R.id.time_text_view, DateTimeTool.getMDHM(item.getInputtime()));
    holder.setText(R.id.num_text_view, NumberUtil.formatMoney(item.getValue()));
  }

  @Override public void poolTradingOrderListEntity(List<PoolTradingOrderEntity> poolTradingOrderEntities) {
    dispatchResult(poolTradingOrderEntities);
  }

  @Override public int getItemLayoutResId() {
    return R.layout.mine_poll_item_trading_order;
  }

  /**
   * Tapping an order does nothing.
   */
  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position, PoolTradingOrderEntity item) {

  }
}
