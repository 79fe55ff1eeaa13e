/*
 * Shows a dark-backed list of five local rows per request, and each row opens the received-order
 * details screen when tapped. No data is fetched: the items are empty strings and only the click
 * handler is bound.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanletix.common.adapter.base.ViewHolder;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.base.BaseListFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderReceivedListFragment extends BaseListFragment<String> {
    public OrderReceivedListFragment() {

    }

    public static OrderReceivedListFragment newInstance() {
        Bundle bundle = new Bundle();
        OrderReceivedListFragment fragment = new OrderReceivedListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Set after super.initView so that mRecyclerView already exists.
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.color272A3F));
    }

    @Override
    public void onRequest(int pageNum) {
        List<String> strings = new ArrayList<>();
        // Five rows for any page number, since pageNum is not used.
        for (int i = 0; i < 5; i++) {
            strings.add("");
        }
        dispatchResult(strings);
    }

    @Override
    public void onBindView(ViewHolder holder, String s, int position) {
        holder.getView(R.id.item_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the context to BaseActivity, so this fragment must be hosted by one or the
                // cast throws ClassCastException. Null is passed as the extras.
                OrderReceivedDetailsActivity.openActivity((BaseActivity) getContext(),OrderReceivedDetailsActivity.class,null);
            }
        });

    }

    @Override
    public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position, String item) {

    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_c2c_order_received;
    }
}
