/*
 * Shows the contribution records as a paged list. The base list asks for a page through onRequest,
 * and the presenter answers through bindContributionRecord. dispatchResult then hands the page
 * back to the list, and onBindView draws each row.
 */
package com.lanletix.ota.mvp.contribution.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanletix.common.adapter.base.ViewHolder;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseListFragment;
import com.lanletix.ota.entity.ContributionRecord;
import com.lanletix.ota.mvp.contribution.contract.ContributionRecordContract;
import com.lanletix.ota.mvp.contribution.presenter.ContributionRecordPresenter;
import com.lanletix.ota.tools.DateTimeTool;
import com.lanletix.ota.tools.NumberUtil;

import java.util.List;

public class MyContributionFragment extends BaseListFragment<ContributionRecord> implements ContributionRecordContract.View {

    /**
     * Created on the first request and reused for every later page.
     */
    ContributionRecordContract.Presenter mPresenter;

    @Override
    public int getItemLayoutResId() {
        return R.layout.wallet_item_platform_currency_list;
    }

    @Override
    public void onRequest(int page) {
        if (mPresenter == null) {
            // Created lazily so that every page request goes through the same presenter.
            mPresenter = new ContributionRecordPresenter(this);
        }
        mPresenter.fetchContributionRecord(page);
    }

    @Override
    public void onBindView(ViewHolder holder, ContributionRecord record, int position) {
        holder.setText(R.id.note_text, record.getNote());
        // Each row shows the note, the value formatted as money, and inputtime as month, day, hour
        // and minute.
        holder.setText(R.id.num_text, NumberUtil.formatMoney(record.getValue()));
        holder.setText(R.id.time_text, DateTimeTool.getMDHM(record.getInputtime()));
    }

    @Override
    public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position, ContributionRecord record) {
    }

    @Override
    public void bindContributionRecord(List<ContributionRecord> list) {
        // Also receives the empty list that the presenter sends on failure.
        dispatchResult(list);
    }

    @Override
    public void onDestroy() {
        // A presenter exists only if a page was ever requested.
        if (mPresenter != null) {
            mPresenter.dropView();
        }
        super.onDestroy();
    }
}
