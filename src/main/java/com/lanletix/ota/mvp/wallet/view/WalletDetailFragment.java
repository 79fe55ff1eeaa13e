/*
 * Shows one coin's balance in a list header and that coin's wallet records as a paged list below
 * it. Each page request asks WalletBalancePresenter for the balance and
 * WalletDetailRecordListPresenter for that page of records. This includes the forced refresh on
 * every resume. Their callbacks fill the header views and hand the records to the base list
 * through dispatchResult. The coin id comes only from the arguments set by newInstance, and both
 * presenters are dropped in onDestroy.
 */
package com.lanletix.ota.mvp.wallet.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanletix.common.adapter.base.ViewHolder;
import com.lanletix.common.tool.StatusBarTool;
import com.lanletix.common.view.CircleImageView;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseListFragment;
import com.lanletix.ota.entity.wallet.CoinBalance;
import com.lanletix.ota.entity.wallet.WalletDetailRecord;
import com.lanletix.ota.mvp.wallet.contract.WalletBalanceContract;
import com.lanletix.ota.mvp.wallet.contract.WalletDetailRecordListContract;
import com.lanletix.ota.mvp.wallet.presenter.WalletBalancePresenter;
import com.lanletix.ota.mvp.wallet.presenter.WalletDetailRecordListPresenter;
import com.lanletix.ota.tools.DateTimeTool;
import com.lanletix.ota.tools.GlideLoadUtils;
import com.lanletix.ota.tools.NumberUtil;

import java.util.List;

/**
 * One coin's wallet: its balance above its records, and the way into WalletRecordActivity.
 */
public class WalletDetailFragment extends BaseListFragment<WalletDetailRecord> implements
        WalletBalanceContract.View, WalletDetailRecordListContract.View {

    String mCoinId;
    View headerView;
    TextView titleTextView;
    CircleImageView coverImageView;
    TextView numTextView;
    WalletBalancePresenter mBalancePresenter;
    WalletDetailRecordListPresenter mPresenter;

    /**
     * Use this instead of the constructor: initView reads the id back under the same "coinId" key
     * and calls getArguments without a null check.
     */
    public static WalletDetailFragment newInstance(String coinId) {
        Bundle bundle = new Bundle();
        bundle.putString("coinId", coinId);
        WalletDetailFragment fragment = new WalletDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        // The coin id and both presenters are set before super.initView, so they already exist
        // when the base class's setup runs.
        mCoinId = getArguments().getString("coinId");
        mBalancePresenter = new WalletBalancePresenter(this);
        mPresenter = new WalletDetailRecordListPresenter(this);
        super.initView(rootView);
    }

    @Override
    public View getHeaderView() {
        // The header is inflated once and cached. The header fields are assigned only here, so
        // bindCoinBalance needs this to have run first.
        if (headerView == null) {
            // attachToRoot is false because the list places the header itself; mRecyclerView only
            // supplies the layout params.
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.wallet_header_wallet_detail, mRecyclerView, false);
            StatusBarTool.setupStatusBar(getContext(), headerView.findViewById(R.id.status_bar_view));
            titleTextView = headerView.findViewById(R.id.title_text_view);
            coverImageView = headerView.findViewById(R.id.cover_image_view);
            numTextView = headerView.findViewById(R.id.num_text_view);
            headerView.findViewById(R.id.back_image_view).setOnClickListener(this);
            headerView.findViewById(R.id.record_button).setOnClickListener(this);
        }
        return headerView;
    }

    @Override
    public void onClick(View v) {
        // Only the back image and the record button are wired to this listener here, so any other
        // view is the record button.
        if (v.getId() == R.id.back_image_view) {
            getActivity().finish();
        } else {
            WalletRecordActivity.openTransactionRecordActivity(getContext(), mCoinId);
        }
    }

    /** The list loads in onResume, so it is fresh whenever the screen shows. */
    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        forceRefresh();
    }

    @Override
    public void onRequest(int page) {
        // The balance is fetched again with every page, so loading a further page also refreshes
        // the header. The empty second argument is passed through unchanged.
        mBalancePresenter.fetchCoinBalance(mCoinId);
        mPresenter.fetchWalletDetailRecord(mCoinId, "", page);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.wallet_item_platform_currency_list;
    }

    @Override
    public void onBindView(ViewHolder holder, WalletDetailRecord record, int position) {
        holder.setText(R.id.note_text, record.getNote());
        holder.setText(R.id.num_text, NumberUtil.formatMoney(record.getValue()));
        // Inputtime is a string of seconds; getMDHM shows a value that is not a number unchanged.
        holder.setText(R.id.time_text, DateTimeTool.getMDHM(record.getInputtime()));
    }

    @Override
    public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position, WalletDetailRecord record) {
    }

    @Override
    public void bindCoinBalance(CoinBalance coinBalance) {
        // A null balance leaves the header showing its previous values.
        if (coinBalance == null) return;
        titleTextView.setText(coinBalance.getCoinname());
        // The fragment overload of glideLoad skips the load once the fragment has no context.
        GlideLoadUtils.getInstance().glideLoad(this, coinBalance.getIcon(), coverImageView);
        numTextView.setText(NumberUtil.formatMoneyDown(coinBalance.getTotal()));
    }

    @Override
    public void bindWalletDetailRecord(List<WalletDetailRecord> records) {
        dispatchResult(records);
    }

    @Override
    public void onDestroy() {
        // dropView is called on both presenters before the base teardown runs.
        mBalancePresenter.dropView();
        mPresenter.dropView();
        super.onDestroy();
    }
}
