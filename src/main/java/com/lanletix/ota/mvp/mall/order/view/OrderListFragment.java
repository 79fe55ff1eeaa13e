/*
 * Shows a paged list of mall orders for the status held in its arguments, built on
 * BaseListFragment. The base class calls onRequest with a page number, and the presenter fetches
 * that page. bindOrderList passes the result to dispatchResult, and onBindView draws each order.
 * The presenter is created on the first request and dropped with the view.
 */
package com.lanletix.ota.mvp.mall.order.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanletix.common.adapter.base.ViewHolder;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseListFragment;
import com.lanletix.ota.entity.mall.Order;
import com.lanletix.ota.mvp.mall.order.contract.OrderListContract;
import com.lanletix.ota.mvp.mall.order.presenter.OrderListPresenter;
import com.lanletix.ota.tools.DateTimeTool;
import com.lanletix.ota.tools.NumberUtil;

import java.util.List;

/**
 * Paged list of the user's mall orders of one status.
 */
public class OrderListFragment extends BaseListFragment<Order> implements OrderListContract.View {
    /**
     * Argument key for the status. It uses the same string as the activity's extra key but is a
     * separate constant.
     */
    private static final String KEY_STATUS = "status";

    private OrderListContract.Presenter mPresenter;

    public static OrderListFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt(KEY_STATUS, status);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_mall_order;
    }

    @Override
    public void onRequest(int page) {
        // The presenter is created on the first request and reused for later pages.
        if (mPresenter == null) {
            mPresenter = new OrderListPresenter(this);
        }
        // The status is read on every request from the arguments that newInstance stored.
        mPresenter.fetchOrderList(page, getArguments().getInt(KEY_STATUS));
    }

    @Override
    public void onBindView(ViewHolder holder, Order item, int position) {
        holder.setText(R.id.order_sn_text_view, getString(R.string.mall_order_sn, item.getOrder_sn()));
        // The status number indexes mall_order_status directly, the same array the activity uses
        // for its title.
        holder.setText(R.id.status_text_view, getResources().getStringArray(R.array.mall_order_status)[item.getStatus()]);
        holder.setText(R.id.goods_text_view, item.getGoods_name());
        // The amount is formatted by NumberUtil.formatRMB before it is placed into the
        // mall_order_amount string.
        holder.setText(R.id.amount_text_view, getString(R.string.mall_order_amount, NumberUtil.formatRMB(item.getMoney())));
        holder.setText(R.id.time_text_view, DateTimeTool.getMDHM(item.getAddtime()));
    }

    @Override
    public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position, Order item) {
    }

    @Override
    public void bindOrderList(List<Order> list) {
        // Failures also arrive here, as an empty list from the presenter.
        dispatchResult(list);
    }

    @Override
    public void onDestroyView() {
        // The presenter is released with the view because it calls back into the view.
        if (mPresenter != null) {
            mPresenter.dropView();
        }
        super.onDestroyView();
    }
}
