/*
 * Shows the orders placed against one release: a header with the release's title, total and traded
 * amounts, above a paged list of orders. The arguments from newInstance fill in the release id,
 * type and coin name in initData. Each page request fetches the release summary for the header and
 * the matching orders for the list, and the results come back through bindListC2CTransactionInfo
 * and bindC2COrder. Deleting an order goes through a dialog and the update-order presenter, whose
 * success triggers a reload, as every onStart also does. The three presenters are created lazily
 * and dropped with the view.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanletix.common.adapter.base.ViewHolder;
import com.lanletix.ota.Constant;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseListFragment;
import com.lanletix.ota.entity.c2c.C2COrder;
import com.lanletix.ota.entity.c2c.C2CTransactionInfo;
import com.lanletix.ota.mvp.c2c.contract.C2COrderListContract;
import com.lanletix.ota.mvp.c2c.contract.C2CTransactionListContract;
import com.lanletix.ota.mvp.c2c.contract.UpdateOrderStatusContract;
import com.lanletix.ota.mvp.c2c.presenter.C2COrderListPresenter;
import com.lanletix.ota.mvp.c2c.presenter.C2CTransactionListPresenter;
import com.lanletix.ota.mvp.c2c.presenter.UpdateOrderStatusPresenter;
import com.lanletix.ota.tools.MMKVTools;
import com.lanletix.ota.tools.NumberUtil;
import com.lanletix.ota.widget.dialog.MessageDialog;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

public class OrderRecordFragment extends BaseListFragment<C2COrder> implements C2COrderListContract.View, UpdateOrderStatusContract.View, C2CTransactionListContract.View {

    /**
     * Read from the arguments in initData, with an empty string when missing, which then sends an
     * empty release filter to both fetches.
     */
    String mReleaseID;
    String mTransactionType;
    /**
     * Set from the arguments in initData; the header amounts actually shown come from the fetched
     * release instead.
     */
    double mTotalNum;
    double mTransactionNum;
    String mCoinName;
    /**
     * This and the header views below are assigned only in getHeaderView, so they are null until
     * the header has been inflated.
     */
    TextView mTotalHintTextView;

    View mHeaderView;
    TextView mTotalTextView;
    TextView mNumTextView;
    TextView mTitleTextView;
    C2COrderListContract.Presenter mOrderPresenter;

    UpdateOrderStatusContract.Presenter mUpdateOrderStatusPresenter;
    C2CTransactionListContract.Presenter mReleaseInfoPresenter;

    public OrderRecordFragment() {

    }

    /**
     * The keys written here must match those read back in initData; renaming one side alone makes
     * the reader get its default value.
     */
    public static OrderRecordFragment newInstance(String releaseID, String coinName, String transactionType, double totalNum, double transactionNum) {
        Bundle bundle = new Bundle();
        bundle.putString("releaseID", releaseID);
        bundle.putString("transactionType", transactionType);
        bundle.putDouble("totalNum", totalNum);
        bundle.putDouble("transactionNum", transactionNum);
        bundle.putString("coinName", coinName);
        OrderRecordFragment fragment = new OrderRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mReleaseID = bundle.getString("releaseID", "");
            mTotalNum = bundle.getDouble("totalNum", 0);
            mTransactionNum = bundle.getDouble("transactionNum", 0);
            mTransactionType = bundle.getString("transactionType", "");
            mCoinName = bundle.getString("coinName", "");
        }
        // Depends on getHeaderView having run first, since mTotalHintTextView and mTitleTextView
        // are assigned only there. Missing arguments leave the type empty, which takes the last
        // branch: no hint and the bare coin name as title.
        if (Constant.C2C_TRANSACTION_TYPE_SELL.equals(mTransactionType)) {
            mTotalHintTextView.setText(R.string.total_sales);
            mTitleTextView.setText(getString(R.string.sell) + " " + mCoinName);
        } else if (Constant.C2C_TRANSACTION_TYPE_BUY.equals(mTransactionType)) {
            mTotalHintTextView.setText(R.string.total_purchase);
            mTitleTextView.setText(getString(R.string.buy) + " " + mCoinName);
        } else {
            mTotalHintTextView.setText("");
            mTitleTextView.setText(mCoinName);
        }
    }

    @Override
    public View getHeaderView() {
        // Inflated once and cached, so repeated calls return the same view and the field
        // references stay valid for initData and the release callback.
        if (mHeaderView == null) {
            mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.header_c2c_order_record, mRecyclerView, false);
            mTitleTextView = mHeaderView.findViewById(R.id.title_text_view);
            mNumTextView = mHeaderView.findViewById(R.id.num_text_view);
            mTotalHintTextView = mHeaderView.findViewById(R.id.total_hint_text_view);
            mTotalTextView = mHeaderView.findViewById(R.id.total_text_view);
        }
        return mHeaderView;
    }

    @Override
    public void onRequest(int pageNum) {
        if (mOrderPresenter == null) {
            mOrderPresenter = new C2COrderListPresenter(this);
        }
        if (mReleaseInfoPresenter == null) {
            mReleaseInfoPresenter = new C2CTransactionListPresenter(this);
        }
        // The release summary is always fetched as page 1 with the release id as filter, whatever
        // pageNum is, so the header is refreshed on every page load.
        mReleaseInfoPresenter.fetchC2CTransactionInfo(MMKVTools.getToken(), "", mReleaseID, "", 1);
        mOrderPresenter.fetchC2COrderList(MMKVTools.getToken(), "", "", mReleaseID, "", pageNum);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads each time the fragment starts, for example on returning from an order's detail
        // screen, so status changes show up.
        forceRefresh();
    }

    @Override
    public void onBindView(ViewHolder holder, final C2COrder order, int position) {

        ImageView iv_delete_button = holder.getView(R.id.delete_button);
        SwipeMenuLayout swipeMenuLayout = holder.getView(R.id.swipe_layout);

        TextView tv_status = holder.getView(R.id.status_text_view);

        ConstraintLayout cl_container = holder.getView(R.id.content_container);

        if (order != null) {
            // A buy-type order is labelled with the sell string and a sell-type order with the buy
            // string; other types show the bare coin name and number.
            if (Constant.C2C_TRANSACTION_TYPE_BUY.equals(order.getType())) {
                holder.setText(R.id.title_text_view, getString(R.string.sell) + " " + order.getCoinname());
                holder.setText(R.id.num_text_view, getString(R.string.sell) + " " + NumberUtil.formatMoney(order.getNums()));
            } else if (Constant.C2C_TRANSACTION_TYPE_SELL.equals(order.getType())) {
                holder.setText(R.id.title_text_view, getString(R.string.buy) + " " + order.getCoinname());
                holder.setText(R.id.num_text_view, getString(R.string.buy) + " " + NumberUtil.formatMoney(order.getNums()));
            } else {
                holder.setText(R.id.title_text_view, order.getCoinname());
                holder.setText(R.id.num_text_view, NumberUtil.formatMoney(order.getNums()));
            }

            // The amount is price times quantity: a price of 6.5 and nums of 10 give "¥ " followed
            // by 65 as formatted by formatRMB.
            holder.setText(R.id.amount_text_view, "¥ " + NumberUtil.formatRMB(order.getPrice() * order.getNums()));

            holder.setText(R.id.no_text_view, order.getPaycode());

            holder.setText(R.id.time_text_view, order.getInputtime());


            // Statuses "1" to "3" keep the row from swiping, while "4" and anything else allow it;
            // any value outside "1" to "4" shows the last status text.
            if ("1".equals(order.getStatus())) {
                tv_status.setText(R.string.unpaid);
                tv_status.setTextColor(getResources().getColor(R.color.color2676B5));
                swipeMenuLayout.setSwipeEnable(false);
            } else if ("2".equals(order.getStatus())) {
                tv_status.setText(R.string.to_be_confirmed);
                tv_status.setTextColor(getResources().getColor(R.color.color2676B5));
                swipeMenuLayout.setSwipeEnable(false);
            } else if ("3".equals(order.getStatus())) {
                tv_status.setText(R.string.representation);
                tv_status.setTextColor(getResources().getColor(R.color.colorFF4059));
                swipeMenuLayout.setSwipeEnable(false);
            } else if ("4".equals(order.getStatus())) {
                tv_status.setText(R.string.completed);
                tv_status.setTextColor(getResources().getColor(R.color.color9297B4));
                swipeMenuLayout.setSwipeEnable(true);
            } else {
                tv_status.setText(R.string.deal_closure);
                tv_status.setTextColor(getResources().getColor(R.color.color9297B4));
                swipeMenuLayout.setSwipeEnable(true);
            }
        } else {
            // A null item shows dashes everywhere and cannot be swiped, and the click handlers
            // below return early for it.
            holder.setText(R.id.title_text_view, "--");
            holder.setText(R.id.num_text_view, "--");
            holder.setText(R.id.amount_text_view, "--");
            holder.setText(R.id.no_text_view, "--");
            holder.setText(R.id.time_text_view, "--");
            tv_status.setText("--");
            tv_status.setTextColor(getResources().getColor(R.color.color9297B4));
            swipeMenuLayout.setSwipeEnable(false);
        }

        cl_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (order == null) {
                    return;
                }
                OrderDetailActivity.openOrderDetailActivity(getContext(), order.getId());
            }
        });

        iv_delete_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (order == null) {
                    return;
                }
                showDeleteDialog(order.getId());
            }
        });

    }


    @Override
    public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position, C2COrder item) {

    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_c2c_order_record;
    }

    @Override
    public void bindC2COrder(List<C2COrder> orderList) {
        dispatchResult(orderList);
    }

    @Override
    public void bindListC2CTransactionInfo(List<C2CTransactionInfo> transactionInfoList) {
        // The header is filled only when exactly one release comes back; none, several or a null
        // list all show dashes. The traded amount is the total minus the remainder, as in the list
        // rows.
        C2CTransactionInfo releaseInfo = transactionInfoList != null && transactionInfoList.size() == 1 ? transactionInfoList.get(0) : null;
        if (releaseInfo != null) {
            mTotalTextView.setText(NumberUtil.formatMoney(releaseInfo.getTotalnums()));
            mNumTextView.setText(NumberUtil.formatMoney(releaseInfo.getTotalnums() - releaseInfo.getNums()));
        } else {
            mTotalTextView.setText("--");
            mNumTextView.setText("--");
        }
    }

    private void showDeleteDialog(final String orderID) {
        new MessageDialog(getContext())
                .setMessage(getString(R.string.whether_to_delete_the_order))
                .setOkText(getString(R.string.ok))
                .setCancelText(getString(R.string.cancel))
                .setOnOkButtonClickListener(new MessageDialog.OnOkButtonClickListener() {
                    @Override
                    public void onOkButtonClick(MessageDialog dialog) {
                        dialog.dismiss();
                        if (mUpdateOrderStatusPresenter == null) {
                            mUpdateOrderStatusPresenter = new UpdateOrderStatusPresenter(OrderRecordFragment.this);
                        }
                        // Sends status "6" with the three middle arguments empty; the list reloads
                        // only in onUpdateOrderStatusSuccess.
                        mUpdateOrderStatusPresenter.updateOrderStatus(orderID, "", "", "", "6");
                    }
                })
                .show();
    }

    @Override
    public void onUpdateOrderStatusSuccess() {
        forceRefresh();
    }

    @Override
    public void onDestroyView() {
        // Each of the three presenters may still be null, since all are created lazily.
        if (mOrderPresenter != null) {
            mOrderPresenter.dropView();
        }
        if (mUpdateOrderStatusPresenter != null) {
            mUpdateOrderStatusPresenter.dropView();
        }
        if(mReleaseInfoPresenter!=null){
            mReleaseInfoPresenter.dropView();
        }
        super.onDestroyView();
    }

}
