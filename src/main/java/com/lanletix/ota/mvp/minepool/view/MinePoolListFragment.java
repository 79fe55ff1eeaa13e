/*
 * Shows the user's mine-pool coin balances as a list under a header of totals, on top of
 * BaseListFragment. Each list request goes through onRequest to initPresenter. It first dispatches
 * an empty list, then asks FinancialOverviewPresenter for the header figures and
 * MinePoolListPresenter for the rows, which come back in FinancialOverviewEntity and
 * minePoolListEntity. The header is inflated once in getHeaderView, and its text views are cached
 * in fields that later code checks for null. Header buttons open the transfer, transfer-out,
 * income-detail and order screens. The data is reloaded on every resume and whenever the fragment
 * is shown again.
 */
package com.lanletix.ota.mvp.minepool.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanletix.common.adapter.base.ViewHolder;
import com.lanletix.common.tool.StatusBarTool;
import com.lanletix.common.view.CircleImageView;
import com.lanletix.ota.OTAApplication;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.base.BaseListFragment;
import com.lanletix.ota.entity.FinancialOverviewEntity;
import com.lanletix.ota.entity.minepool.MinePoolBalanceEntity;
import com.lanletix.ota.mvp.minepool.contract.FinancialOverviewContarct;
import com.lanletix.ota.mvp.minepool.contract.MinePoolListContract;
import com.lanletix.ota.mvp.minepool.presenter.FinancialOverviewPresenter;
import com.lanletix.ota.mvp.minepool.presenter.MinePoolListPresenter;
import com.lanletix.ota.tools.GlideLoadUtils;
import com.lanletix.ota.tools.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 矿池
 */

public class MinePoolListFragment extends BaseListFragment<MinePoolBalanceEntity> implements MinePoolListContract.View, FinancialOverviewContarct.View {


    /**
     * Both presenters are created on the first request and reused for every later refresh.
     */
    private MinePoolListPresenter mPresenter;
    private FinancialOverviewPresenter mFinancialOverviewPresenter;
    /**
     * headerView and the text views below stay null until getHeaderView runs, which is why
     * initView and onHiddenChanged check them.
     */
    private View headerView;
    private TextView totalText;
    private TextView newIncomeText;
    private TextView cumulativeIncomeText;

    private TextView totalHint;
    private TextView latestIncomeHint;
    private TextView cumulativeIncomeHint;

    public static MinePoolListFragment newInstance() {
        Bundle args = new Bundle();
        MinePoolListFragment fragment = new MinePoolListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_mine_pool_coin_details;
    }

    /**
     * Rows have no click action; only the header buttons navigate.
     */
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position, MinePoolBalanceEntity item) {

    }

    @Override
    public View getHeaderView() {
        if (headerView == null) {
            // Inflating with mRecyclerView as parent and attachToRoot false gives the header the
            // RecyclerView's layout params without adding it, so the list can place it itself.
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_mine_poll, mRecyclerView, false);
            View viewStatusBar = headerView.findViewById(R.id.status_bar_view);
            StatusBarTool.setupStatusBar(getContext(), viewStatusBar);

            totalText = headerView.findViewById(R.id.total_text);
            newIncomeText = headerView.findViewById(R.id.new_income_text);
            cumulativeIncomeText = headerView.findViewById(R.id.cumulative_income_text);

            totalHint = headerView.findViewById(R.id.mine_total_text);
            latestIncomeHint = headerView.findViewById(R.id.mine_latest_income_text);
            cumulativeIncomeHint = headerView.findViewById(R.id.mine_cumulative_income_text);

            // The fragment is the listener for all four header buttons, and onClick tells them
            // apart by id.
            headerView.findViewById(R.id.cumulative_income).setOnClickListener(this);
            headerView.findViewById(R.id.transfer_button).setOnClickListener(this);
            headerView.findViewById(R.id.transfer_out_button).setOnClickListener(this);
            headerView.findViewById(R.id.recording_button).setOnClickListener(this);
        }
        return headerView;
    }

    @Override
    public void onClick(View v) {
        // Ids other than the four below pass through the switch with no effect.
        super.onClick(v);
        switch (v.getId()) {

            case R.id.transfer_button:
                // Each case casts getContext() to BaseActivity, so the host must be a BaseActivity
                // or the cast throws.
                MineTransferActivity.openActivity(((BaseActivity) getContext()), MineTransferActivity.class, null);
                break;
            case R.id.transfer_out_button:
                MineTransferOutActivity.openActivity(((BaseActivity) getContext()), MineTransferOutActivity.class, null);
                break;
            case R.id.cumulative_income:
                RevenueDetailsActivity.openActivity(((BaseActivity) getContext()), RevenueDetailsActivity.class, null);
                break;
            case R.id.recording_button:
                PoolTradingOrderActivity.openActivity(((BaseActivity) getContext()), PoolTradingOrderActivity.class, null);
                break;

        }
    }

    @Override
    protected void initView(View root) {
        super.initView(root);
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.color33374A));

        // If the header already exists, the hints are formatted with an empty coin name.
        // onHiddenChanged later fills in the coin name.
        if (headerView != null) {
            totalHint.setText(String.format(getString(R.string.string_mine_total), ""));
            latestIncomeHint.setText(String.format(getString(R.string.mine_latest_income), ""));
            cumulativeIncomeHint.setText(String.format(getString(R.string.mine_cumulative_income), ""));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a transfer screen reloads both the header and
        // the list.
        forceRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            forceRefresh();
            // A null totalHint means the header was never built, so there are no hints to update.
            if (totalHint == null) {
                return;
            }
            totalHint.setText(String.format(getString(R.string.string_mine_total), OTAApplication.getInstance().getCoin_ptb()));
            latestIncomeHint.setText(String.format(getString(R.string.mine_latest_income), OTAApplication.getInstance().getCoin_ptb()));
            cumulativeIncomeHint.setText(String.format(getString(R.string.mine_cumulative_income), OTAApplication.getInstance().getCoin_ptb()));
        }
    }

    /** One request brings the whole list, so there is no next page to load. */
    @Override
    public boolean isSupportLoadMore() {
        // One request brings the whole list, so there is no next page to load.
        return false;
    }

    @Override
    public void onRequest(int page) {
        initPresenter();
    }

    private void initPresenter() {
        // The empty list clears the old rows before the two requests go out. The header keeps its
        // old figures until FinancialOverviewEntity replaces them.
        dispatchResult(new ArrayList<MinePoolBalanceEntity>());
        if (mFinancialOverviewPresenter == null) {
            mFinancialOverviewPresenter = new FinancialOverviewPresenter(this);
        }
        mFinancialOverviewPresenter.fetchFinancialOverview();

        if (mPresenter == null) {
            mPresenter = new MinePoolListPresenter(this);
        }
        mPresenter.fetchMinePoolList();
    }

    @Override
    public void onBindView(ViewHolder holder, MinePoolBalanceEntity item, int position) {

        // A null entry leaves the row as it is.
        if (item == null) {
            return;
        }

        CircleImageView coinIconImage = holder.getView(R.id.coin_icon_image);
        GlideLoadUtils.getInstance().glideLoad(getContext(), item.getIcon(), coinIconImage);

        holder.setText(R.id.coin_name_text, item.getCoinname());
        holder.setText(R.id.num_text_view, NumberUtil.formatMoney(item.getTotal()));

    }

    /**
     * 收益总览回调
     */
    @Override
    public void FinancialOverviewEntity(FinancialOverviewEntity entity) {
        // A null entity leaves the header as it is.
        if (entity == null) {
            return;
        }
        totalText.setText(NumberUtil.formatMoney(entity.getTotal()));

        // Today's income is the sum of three parts, each converted with string2DoubleDown to 4
        // places. For "1", "2" and "0.5" the sum 3.5 goes to formatMoney as the string "3.5".
        double tdaylx = NumberUtil.string2DoubleDown(entity.getTdaylx(), 4);
        double tdaysq = NumberUtil.string2DoubleDown(entity.getTdaysq(), 4);
        double tdaytj = NumberUtil.string2DoubleDown(entity.getTdaytj(), 4);
        newIncomeText.setText(NumberUtil.formatMoney("" + (tdaytj + tdaysq + tdaylx)));
        // Cumulative income adds the three total_ parts the same way, but passes the sum to
        // formatMoney as a double.
        double total_lx = NumberUtil.string2DoubleDown(entity.getTotal_lx(), 4);
        double total_sq = NumberUtil.string2DoubleDown(entity.getTotal_sq(), 4);
        double total_tj = NumberUtil.string2DoubleDown(entity.getTotal_tj(), 4);
        // The cumulative sum is shown through formatMoney too. For example, 1.5 + 2.25 shows
        // "3.7500".
        cumulativeIncomeText.setText(NumberUtil.formatMoney(total_tj + total_sq + total_lx));

    }

    @Override
    public void minePoolListEntity(List<MinePoolBalanceEntity> minePoolBalanceEntities) {
        // The fetched rows go to dispatchResult, the same call initPresenter made with an empty
        // list.
        dispatchResult(minePoolBalanceEntities);
    }
}
