/*
 * List fragment for the details screen, built on BaseListFragment with String items. It supplies a
 * row layout and a header view, but answers every requested page with an empty list, so no item
 * data is ever supplied.
 */
package com.lanletix.ota.mvp.wallet.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.lanletix.common.adapter.base.ViewHolder;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseListFragment;

import java.util.ArrayList;

public class SeeDetailsListFragment extends BaseListFragment<String> {

    public static SeeDetailsListFragment newInstance() {
        Bundle arguments = new Bundle();
        // The arguments bundle is empty; the fragment reads nothing from it.
        SeeDetailsListFragment fragment = new SeeDetailsListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.wallet_item_platform_currency_list;
    }

    @Override
    public void onBindView(ViewHolder holder, String item, int position) {

    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position, String item) {

    }

    @Override
    public void onRequest(int page) {
        // Every page gets a new empty list, so onBindView and onItemClick have nothing to handle.
        dispatchResult(new ArrayList<String>());
    }

    @Override
    public View getHeaderView() {
        // attachToRoot is false, so the header is only sized against mRecyclerView's layout params
        // and is left for the base class to add.
        return LayoutInflater.from(getContext()).inflate(R.layout.header_wallet_see_details, mRecyclerView, false);
    }
}
