/*
 * Shows one page-by-page list of a coin's wallet records, filtered by a type string, as one tab of
 * the record screen. newInstance stores the coin id and type as arguments, initData copies them
 * into fields, and each onRequest passes them with the page number to a lazily created presenter.
 * The presenter replies through bindWalletDetailRecord, which hands the records to the base list
 * for onBindView to draw. The presenter's view is dropped in onDestroy.
 */
package com.lanletix.ota.mvp.wallet.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanletix.common.adapter.base.ViewHolder;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseListFragment;
import com.lanletix.ota.entity.wallet.WalletDetailRecord;
import com.lanletix.ota.mvp.wallet.contract.WalletDetailRecordListContract;
import com.lanletix.ota.mvp.wallet.presenter.WalletDetailRecordListPresenter;
import com.lanletix.ota.tools.DateTimeTool;
import com.lanletix.ota.tools.NumberUtil;

import java.util.List;

public class WalletRecordFragment extends BaseListFragment<WalletDetailRecord> implements WalletDetailRecordListContract.View {

    WalletDetailRecordListContract.Presenter mPresenter;
    String mCoinID;//币ID
    String mType;

    public static WalletRecordFragment newInstance(String coinID, String type) {
        final Bundle bundle = new Bundle();
        bundle.putString("id", coinID);
        bundle.putString("type", type);
        WalletRecordFragment instance = new WalletRecordFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Missing arguments fall back to empty strings, and they are read before super.initData so
        // the fields are set before the base initialization runs.
        mCoinID = bundle.getString("id", "");
        mType = bundle.getString("type", "");
        super.initData();
    }

    @Override
    public void onRequest(int page) {
        // Created on the first request and then reused for every later page.
        if (mPresenter == null) {
            mPresenter = new WalletDetailRecordListPresenter(this);
        }
        mPresenter.fetchWalletDetailRecord(mCoinID, mType, page);
    }

    @Override
    public void bindWalletDetailRecord(List<WalletDetailRecord> recordList) {
        dispatchResult(recordList);
    }

    @Override
    public void onBindView(ViewHolder viewHolder, WalletDetailRecord itemData, int position) {
        TextView statusTextView = viewHolder.getView(R.id.status_text_view);
        TextView timeTextView = viewHolder.getView(R.id.time_text_view_);
        if (null != itemData) {
            viewHolder.setText(R.id.title_text_view, itemData.getNote() + "(" + itemData.getCoin_name() + ")");
            // Only values above zero get a "+" prefix; for example, 12.5 shows as "+" plus the
            // formatted 12.5, while zero and negative values get no prefix.
            if (itemData.getValue() > 0) {
                viewHolder.setText(R.id.num_text_view, "+" + NumberUtil.formatMoney(itemData.getValue()));
            } else {
                viewHolder.setText(R.id.num_text_view, NumberUtil.formatMoney(itemData.getValue()));
            }
            viewHolder.setText(R.id.time_text_view, DateTimeTool.getMDHM(itemData.getInputtime()));
            // Every record shows the same "completed" label in the same green, whatever the record
            // holds.
            statusTextView.setText(getString(R.string.completed));
            statusTextView.setTextColor(getResources().getColor(R.color.color24E855));
        } else {
            // A null row blanks every text so a recycled view shows nothing from its previous
            // record.
            viewHolder.setText(R.id.title_text_view, "");
            viewHolder.setText(R.id.num_text_view, "");
            viewHolder.setText(R.id.time_text_view, "");
            statusTextView.setText("");
            timeTextView.setText("");
        }
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Returning null instead of a decoration leaves the rows without a separator from the base
        // list.
        return null;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.wallet_item_wallet_detail;
    }

    @Override
    public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, int position, WalletDetailRecord itemData) {

    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            // Detaching the view keeps a late response from reaching this destroyed fragment.
            mPresenter.dropView();
        }
        super.onDestroy();
    }
}
