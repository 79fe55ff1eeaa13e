/*
 * Shows a fixed header above a list built locally, with no network call. Every request, whatever
 * the page, dispatches ten empty strings, so the list fills with ten copies of the item layout and
 * nothing is bound into them.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.lanletix.common.adapter.base.ViewHolder;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseListFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderReceivedDetailsListFragment extends BaseListFragment<String> {

    public OrderReceivedDetailsListFragment() {

    }

    public static OrderReceivedDetailsListFragment newInstance() {
        Bundle bundle = new Bundle();
        OrderReceivedDetailsListFragment fragment = new OrderReceivedDetailsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getHeaderView() {
        // Inflated against the RecyclerView for its layout params but not attached, so the caller
        // decides where the header goes.
        return LayoutInflater.from(getContext()).inflate(R.layout.header_c2c_order_record_details, mRecyclerView, false);
    }

    @Override
    public void onRequest(int pageNum) {
        List<String> strings = new ArrayList<>();
        // The count is fixed at ten, and pageNum is not used.
        for (int i = 0; i < 10; i++) {
            strings.add("");
        }
        dispatchResult(strings);
    }

    @Override
    public void onBindView(ViewHolder holder, String s, final int position) {
        
    }

    @Override
    public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position, String item) {

    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_c2c_order_received_details;
    }
}
