/*
 * Reuses OrderRecordFragment's list, but fetches the signed-in user's orders page by page and
 * rewrites each row's title and quantity with the user's own side.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.view.View;

import com.lanletix.common.adapter.base.ViewHolder;
import com.lanletix.ota.R;
import com.lanletix.ota.entity.c2c.C2COrder;
import com.lanletix.ota.mvp.c2c.presenter.C2COrderListPresenter;
import com.lanletix.ota.tools.MMKVTools;
import com.lanletix.ota.tools.NumberUtil;

/**
 * The user's orders, bought or sold, newest first; rows as OrderRecordFragment's, without its header,
 * labelled by the user's own side of each order, as OrderDetailActivity labels it.
 */
public class MyOrderListFragment extends OrderRecordFragment {

    @Override
    public View getHeaderView() {
        return null;
    }

    /**
     * Left empty and not calling super, so the parent's initData does not run; rows come only from
     * onRequest.
     */
    @Override
    protected void initData() {
    }

    @Override
    public void onRequest(int pageNum) {
        if (mOrderPresenter == null) {
            mOrderPresenter = new C2COrderListPresenter(this);
        }
        // The token goes as uid, and the other four filters are empty strings; pageNum is passed
        // through unchanged.
        mOrderPresenter.fetchC2COrderList(MMKVTools.getToken(), "", "", "", "", pageNum);
    }

    @Override
    public void onBindView(ViewHolder holder, C2COrder order, int position) {
        super.onBindView(holder, order, position);
        if (order != null) {
            // The side is buy when the token equals the order's buyer_uid and sell otherwise. It
            // prefixes both the title and the quantity, replacing the text the parent's binding
            // set.
            String side = getString(MMKVTools.getToken().equals(order.getBuyer_uid()) ? R.string.buy : R.string.sell);
            holder.setText(R.id.title_text_view, side + " " + order.getCoinname());
            holder.setText(R.id.num_text_view, side + " " + NumberUtil.formatMoney(order.getNums()));
        }
    }
}
