/*
 * Shows a wallet list of ten placeholder rows built from empty strings, using the item_c2c_wallet
 * layout. The string is ignored when binding; each row just wires three buttons that open the
 * related-details, transfer-in and transfer-out activities. The base class's default item
 * decoration is replaced with null.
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

/**
 * Description:c2c记录
 */
public class C2CWalletListFragment extends BaseListFragment<String> {
    public static C2CWalletListFragment newInstance() {
        Bundle args = new Bundle();
        C2CWalletListFragment fragment = new C2CWalletListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Every request, whatever currentPage is, yields the same ten empty strings.
     */
    @Override
    public void onRequest(int currentPage) {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            strings.add("");
        }
        dispatchResult(strings);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_c2c_wallet;
    }

    /**
     * The bound string is unused, so every row behaves the same. The listeners are set again on
     * each bind because holders are reused.
     */
    @Override
    public void onBindView(ViewHolder holder, String s, int position) {
        holder.getView(R.id.related_details_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casting the context to BaseActivity requires the host to be a BaseActivity; any
                // other host would throw ClassCastException here.
                RelatedDetailsActivity.openActivity(((BaseActivity) getContext()), RelatedDetailsActivity.class, null);
            }
        });

        holder.getView(R.id.transfer_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TurnInActivity.openActivity(((BaseActivity) getContext()), TurnInActivity.class, null);
            }
        });

        holder.getView(R.id.transfer_out_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TurnOutActivity.openActivity(((BaseActivity) getContext()), TurnOutActivity.class, null);
            }
        });
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position, String s) {

    }

    /**
     * Returns null in place of the base class's item decoration.
     */
    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }
}
