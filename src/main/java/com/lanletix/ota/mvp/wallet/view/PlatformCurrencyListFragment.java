/*
 * Lists the records of one wallet coin under a header with the coin's name, icon, balance and
 * freed-scale percentage. The coin bean comes from the fragment arguments. Each page request from
 * the base list fetches the balance and that page of records together, and the records go back to
 * the base class through dispatchResult. The freed scale is fetched once in initView and shown
 * only if the header has been inflated by then. The header's back button finishes the hosting
 * activity.
 */
package com.lanletix.ota.mvp.wallet.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanletix.common.adapter.base.ViewHolder;
import com.lanletix.common.tool.StatusBarTool;
import com.lanletix.common.view.CircleImageView;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.base.BaseListFragment;
import com.lanletix.ota.entity.wallet.CoinBalance;
import com.lanletix.ota.entity.wallet.WalletDetailRecord;
import com.lanletix.ota.entity.wallet.WalletEntity;
import com.lanletix.ota.mvp.wallet.contract.FreedScaleContract;
import com.lanletix.ota.mvp.wallet.contract.WalletBalanceContract;
import com.lanletix.ota.mvp.wallet.contract.WalletDetailRecordListContract;
import com.lanletix.ota.mvp.wallet.presenter.FreedScalePresenter;
import com.lanletix.ota.mvp.wallet.presenter.WalletBalancePresenter;
import com.lanletix.ota.mvp.wallet.presenter.WalletDetailRecordListPresenter;
import com.lanletix.ota.tools.DateTimeTool;
import com.lanletix.ota.tools.GlideLoadUtils;
import com.lanletix.ota.tools.NumberUtil;

import java.util.List;

public class PlatformCurrencyListFragment extends BaseListFragment<WalletDetailRecord> implements
        WalletBalanceContract.View,
        WalletDetailRecordListContract.View,
        FreedScaleContract.View {
    private TextView coinNameText;
    private CircleImageView coverImageView;
    private TextView coinNumTextView;
    private TextView freedScaleText;
    private View headerView;

    /**
     * Null when the arguments carry no bean; in that case fetchBalanceAndRecords returns and no
     * data is loaded.
     */
    private WalletEntity.CoinWalletBean mWalletBean;

    WalletBalancePresenter mBalancePresenter;
    WalletDetailRecordListPresenter mPresenter;
    FreedScalePresenter mScalePresenter;

    /**
     * Stores the bean under "walletBean", the key initView reads it back from.
     */
    public static PlatformCurrencyListFragment newInstance(WalletEntity.CoinWalletBean walletBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("walletBean", walletBean);
        PlatformCurrencyListFragment fragment = new PlatformCurrencyListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getHeaderView() {
        // Inflated once and cached; the header text fields stay null until this runs, which is why
        // freedScaleData checks headerView.
        if (headerView == null) {
            // Passing mRecyclerView as parent with attachToRoot false gives the header the list's
            // layout params without adding it as a child.
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.wallet_header_wallet_platform_currency, mRecyclerView, false);
            View statusBarView = headerView.findViewById(R.id.status_bar_view);
            StatusBarTool.setupStatusBar(getContext(), statusBarView);
            coinNameText = headerView.findViewById(R.id.title_text_view);
            coverImageView = headerView.findViewById(R.id.cover_image_view);
            coinNumTextView = headerView.findViewById(R.id.num_text_view);
            freedScaleText = headerView.findViewById(R.id.freed_scale_text);
            // Both clicks go to this fragment's onClick; only the back id is handled there, and
            // every id first goes to super.onClick.
            headerView.findViewById(R.id.back_image_view).setOnClickListener(this);
            headerView.findViewById(R.id.more_container).setOnClickListener(this);
        }
        return headerView;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.back_image_view) {
            ((BaseActivity) getContext()).finish();
        }
    }

    @Override
    protected void initView(View baseView) {
        // Read before super.initView, so the bean is already set when the base class does its
        // setup.
        mWalletBean = getArguments().getParcelable("walletBean");
        super.initView(baseView);
        // Fetched once per initView, not per page.
        if (mScalePresenter == null) mScalePresenter = new FreedScalePresenter(this);
        mScalePresenter.fetchFreedScale();
    }

    @Override
    public void onRequest(int page) {
        fetchBalanceAndRecords(page);
    }

    /**
     * Every page request also refreshes the header balance. The constant "90" is passed unchanged
     * to the records fetch.
     */
    private void fetchBalanceAndRecords(int page) {
        if (mWalletBean == null) return;
        if (mBalancePresenter == null) mBalancePresenter = new WalletBalancePresenter(this);
        mBalancePresenter.fetchCoinBalance(mWalletBean.getCoin_id());
        if (mPresenter == null) mPresenter = new WalletDetailRecordListPresenter(this);
        mPresenter.fetchWalletDetailRecord(mWalletBean.getCoin_id(), "90", page);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.wallet_item_platform_currency_list;
    }

    @Override
    public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position, WalletDetailRecord walletDetailRecord) {

    }

    @Override
    public void onBindView(ViewHolder holder, WalletDetailRecord walletDetailRecord, int position) {
        // A null record is skipped, so the holder keeps the texts it showed before.
        if (walletDetailRecord == null) return;
        holder.setText(R.id.note_text, walletDetailRecord.getNote());
        holder.setText(R.id.num_text, NumberUtil.formatMoney(walletDetailRecord.getValue()));
        holder.setText(R.id.time_text, DateTimeTool.getMDHM(walletDetailRecord.getInputtime()));
    }

    @Override
    public void bindCoinBalance(CoinBalance coinBalance) {
        if (coinBalance == null) return;
        // The coin name is shown with a fixed suffix; the balance is formatted by formatMoneyDown,
        // unlike the rows, which use formatMoney.
        coinNameText.setText(coinBalance.getCoinname() + "钱包");
        GlideLoadUtils.getInstance().glideLoad(this, coinBalance.getIcon(), coverImageView);
        coinNumTextView.setText(NumberUtil.formatMoneyDown(coinBalance.getTotal()));
    }

    @Override
    public void bindWalletDetailRecord(List<WalletDetailRecord> records) {
        // The list goes to the base class, which handles the paging of the results.
        dispatchResult(records);
    }

    @Override
    public void freedScaleData(String scale) {
        // If the scale arrives before the header exists, or is empty, it is dropped and nothing
        // retries.
        if (headerView == null || TextUtils.isEmpty(scale)) return;
        double result = NumberUtil.string2DoubleDown(scale, 2);
        // The point is moved in decimal, so 0.29 shows as "29.0%" without binary noise; 0.5 shows
        // as "50.0%", with a trailing ".0".
        freedScaleText.setText(String.format(getString(R.string.string_freed_scale), NumberUtil.formatPercent(result)));
    }

}
