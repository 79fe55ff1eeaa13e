/*
 * Fills a list with five placeholder rows, labels each row by its position and opens the matching
 * detail screen when a row is tapped. onRequest supplies the rows, onBindView names them, and
 * onItemClick maps the same positions to activities.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanletix.common.adapter.base.ViewHolder;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.base.BaseListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * fragment：相关明细
 */
public class RelatedDetailsListFragment extends BaseListFragment<String> {
    /**
     * Attaches an empty argument bundle, so no extras are passed in.
     */
    public static RelatedDetailsListFragment newInstance() {
        Bundle args = new Bundle();
        RelatedDetailsListFragment fragment = new RelatedDetailsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Darkens the list background after the base class has set up mRecyclerView.
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.color272A3F));
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // No item decoration is supplied for these rows.
        return null;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_related_details;
    }

    /**
     * The row item itself is ignored and the label comes from the position; for example, position
     * 3 puts the transfer string into what_details. The modulo wraps a sixth row back to freeze
     * instead of indexing past the array.
     */
    @Override
    public void onBindView(ViewHolder holder, String item, final int position) {
        // Each row is named after what it opens (see onItemClick).
        int[] names = {R.string.freeze, R.string.buy, R.string.sell, R.string.transfer, R.string.transfer_out};
        ((TextView) holder.itemView).setText(getString(R.string.what_details, getString(names[position % names.length])));
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position, String item) {
        // Casting getContext() to BaseActivity requires the host to be one, as
        // RelatedDetailsActivity is. Any position above 4 opens nothing.
        if (position == 0){
            FreezeDetailsActivity.openActivity((BaseActivity) getContext(),FreezeDetailsActivity.class,null);
        } else if (position == 1) {
            // Buy and sell share one screen, which is told apart by the 1 or 2 passed in.
            BuyOrSellDetailsActivity.openBuyOrSellDetailsActivity(getContext(), 1);
        } else if (position == 2) {
            BuyOrSellDetailsActivity.openBuyOrSellDetailsActivity(getContext(), 2);
        } else if (position == 3) {
            // Positions 3 and 4 both open TransferDetailsActivity with no extras.
            TransferDetailsActivity.openActivity((BaseActivity) getContext(),TransferDetailsActivity.class,null);
        } else if (position == 4) {
            TransferDetailsActivity.openActivity((BaseActivity) getContext(),TransferDetailsActivity.class,null);
        }
    }

    @Override
    public void onRequest(int page) {
        // Always produces five empty strings whatever the page, which matches the five labels;
        // onBindView never reads these strings.
        List<String> list = new ArrayList<>();
        for (int i = 0; i< 5; i++) {
            list.add("");
        }
        dispatchResult(list);
    }
}
