/*
 * Lists revenue records for Constant.PTB_ID page by page, beneath a header that shows the pool's
 * frozen balance. Every onRequest starts two fetches. The records for that page come back through
 * bindProductRecord into dispatchResult, and the balance comes back through minePoolBalanceEntity
 * into the header. getHeaderView builds the header lazily, so its views exist only after that
 * call, and onResume calls forceRefresh on every resume, including the first.
 */
package com.lanletix.ota.mvp.minepool.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanletix.common.adapter.base.ViewHolder;
import com.lanletix.common.tool.StatusBarTool;
import com.lanletix.ota.OTAApplication;
import com.lanletix.ota.Constant;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.base.BaseListFragment;
import com.lanletix.ota.entity.minepool.MinePoolBalanceEntity;
import com.lanletix.ota.entity.mining.ProductRecord;
import com.lanletix.ota.mvp.minepool.contract.MineBalanceContract;
import com.lanletix.ota.mvp.minepool.presenter.MineBalancePresenter;
import com.lanletix.ota.mvp.mining.contract.ProductRecordContract;
import com.lanletix.ota.mvp.mining.presenter.ProductRecordPresenter;
import com.lanletix.ota.tools.NumberUtil;

import java.util.List;

public class RevenueDetailsListFragment extends BaseListFragment<ProductRecord>
    implements ProductRecordContract.View, MineBalanceContract.View {

  private ProductRecordPresenter mPresenter;
  private MineBalancePresenter mBalancePresenter;
  private TextView totalText;
  private TextView incomeBalanceHint;
  private View headerView;

  public static RevenueDetailsListFragment newInstance() {
    Bundle args = new Bundle();
    RevenueDetailsListFragment fragment = new RevenueDetailsListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onResume() {
    super.onResume();
    forceRefresh();
  }

  @Override public void onRequest(int page) {
    // Both presenters are created on the first request and reused for later pages.
    if (mPresenter == null) {
      mPresenter = new ProductRecordPresenter(this);
    }
    // Records are requested with PTB_ID, an empty second argument and "2,3,4,5", plus the page.
    mPresenter.fetchProductRecord(Constant.PTB_ID, "", "2,3,4,5",page);
    if (mBalancePresenter == null) {
      mBalancePresenter = new MineBalancePresenter(this);
    }
    // The balance is fetched again for every page, not just the first.
    mBalancePresenter.fetchMinePoolBalance(Constant.PTB_ID);
  }

  @Override public View getHeaderView() {
    // Built once and cached; totalText and incomeBalanceHint stay null until this runs.
    if (headerView == null) {
      headerView = LayoutInflater.from(getContext())
          .inflate(R.layout.header_mine_poll_revenue_details, mRecyclerView, false);
      View status_bar_view = headerView.findViewById(R.id.status_bar_view);
      StatusBarTool.setupStatusBar(getContext(), status_bar_view);
      totalText = headerView.findViewById(R.id.total_text);
      incomeBalanceHint = headerView.findViewById(R.id.income_balance_text);
      incomeBalanceHint.setText(String.format(getString(R.string.string_income_balance),
          OTAApplication.getInstance().getCoin_ptb()));
      // The fragment itself handles the back tap, in onClick.
      headerView.findViewById(R.id.back_image_view).setOnClickListener(this);
    }
    return headerView;
  }

  @Override public void onClick(View v) {
    super.onClick(v);
    // Back closes the hosting activity, which the cast assumes is a BaseActivity.
    if (v.getId() == R.id.back_image_view) {
      ((BaseActivity) getContext()).finish();
    }
  }

  @Override public void onBindView(ViewHolder holder, ProductRecord item, int position) {
    if (item == null) return;
    holder.setText(R.id.note_text, item.getNote());
    holder.setText(R.id.num_text_view, NumberUtil.formatMoney(item.getValue()));
    // The time is shown as the raw string from the record, unlike the trading order list, which
    // formats it.
    holder.setText(R.id.time_text_view, item.getInputtime());
  }

  @Override public void onItemClick(View view, RecyclerView.ViewHolder holder, int position, ProductRecord item) {

  }

  @Override public void bindProductRecord(List<ProductRecord> productRecords) {
    dispatchResult(productRecords);
  }

  @Override public void minePoolBalanceEntity(MinePoolBalanceEntity entity) {
    if (entity == null) return;
    // A balance that arrives before the header exists is dropped.
    if (totalText == null) return;
    // The header shows the frozen amount, not the total.
    totalText.setText(NumberUtil.formatMoney(entity.getFrozen()));
  }

  @Override public int getItemLayoutResId() {
    // Reuses the trading order row layout, which must hold note_text, num_text_view and
    // time_text_view.
    return R.layout.mine_poll_item_trading_order;
  }
}
