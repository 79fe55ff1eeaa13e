/*
 * Shows two placeholder rows from the item_c2c_missed_order layout on a dark list background.
 * Binding fills nothing and item clicks do nothing, so the rows show only the layout's own
 * content.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanletix.common.adapter.base.ViewHolder;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:遗漏的跟单列表
 */
public class MissedOrderListFragment extends BaseListFragment<String> {
    public static MissedOrderListFragment newInstance() {
        Bundle args = new Bundle();
        MissedOrderListFragment fragment = new MissedOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * super.initView runs first because mRecyclerView is used right after it to set the dark
     * background.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.color272A3F));
    }

    /**
     * Each request, on any page, hands over the same two empty strings.
     */
    @Override
    public void onRequest(int currentPage) {

        List<String> strings =new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            strings.add("");
        }
        dispatchResult(strings);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_c2c_missed_order;
    }

    /**
     * Left empty, so each row keeps the default content of its layout.
     */
    @Override
    public void onBindView(ViewHolder holder, String s, int position) {

    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position, String s) {

    }
}
