/*
 * Lists the signed-in user's own releases page by page and lets them open a release's order
 * records, cancel a release that is still in progress, or delete an ended one. The base list calls
 * onRequest with a page number, and the transaction-list presenter fetches with the stored token.
 * The rows come back through bindListC2CTransactionInfo into dispatchResult. Cancel and delete
 * each go through a confirmation dialog to the update presenter. Its success callback forces a
 * reload, and so does showing the fragment again after it was hidden. Both presenters are created
 * lazily and dropped when the view is destroyed.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanletix.common.adapter.base.ViewHolder;
import com.lanletix.ota.Constant;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseListFragment;
import com.lanletix.ota.entity.c2c.C2CTransactionInfo;
import com.lanletix.ota.mvp.c2c.contract.C2CTransactionListContract;
import com.lanletix.ota.mvp.c2c.contract.C2CUpdateReleaseContract;
import com.lanletix.ota.mvp.c2c.presenter.C2CTransactionListPresenter;
import com.lanletix.ota.mvp.c2c.presenter.C2CUpdateReleasePresenter;
import com.lanletix.ota.tools.MMKVTools;
import com.lanletix.ota.tools.NumberUtil;
import com.lanletix.ota.widget.dialog.MessageDialog;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

public class OrderMyReleaseFragment extends BaseListFragment<C2CTransactionInfo> implements C2CTransactionListContract.View, C2CUpdateReleaseContract.View {

    /**
     * Created on the first page request rather than at construction, so it is null until onRequest
     * runs; onDestroyView checks for that.
     */
    C2CTransactionListContract.Presenter mTransactionInfoPresenter;

    /**
     * Created only when a cancel or delete is first confirmed, so it stays null if the user never
     * confirms one.
     */
    C2CUpdateReleaseContract.Presenter mUpdatePresenter;

    public OrderMyReleaseFragment() {
    }

    /**
     * The bundle is empty, and nothing is read back from it in this class.
     */
    public static OrderMyReleaseFragment newInstance() {
        Bundle bundle = new Bundle();
        OrderMyReleaseFragment fragment = new OrderMyReleaseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRequest(int pageNum) {
        if (mTransactionInfoPresenter == null) {
            mTransactionInfoPresenter = new C2CTransactionListPresenter(this);
        }
        // The three empty strings leave the query's other filters blank, so only the token and the
        // page number narrow the result.
        mTransactionInfoPresenter.fetchC2CTransactionInfo(MMKVTools.getToken(), "", "", "", pageNum);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads whenever the fragment is shown again, so status changes made elsewhere
            // appear; hiding it does nothing.
            forceRefresh();
        }
    }

    @Override
    public void onBindView(ViewHolder holder, final C2CTransactionInfo transactionInfo, int position) {
        ImageView iv_delete_button = holder.getView(R.id.delete_button);
        SwipeMenuLayout swipeMenuLayout = holder.getView(R.id.swipe_layout);
        TextView tv_title = holder.getView(R.id.title_text_view);
        ConstraintLayout cl_container = holder.getView(R.id.content_container);

        holder.setText(R.id.num_text_view, NumberUtil.formatMoney(transactionInfo.getTotalnums()));
        // The traded amount is the total minus what is left: totalnums 100 and nums 30 show 70.
        holder.setText(R.id.transaction_volume_text_view, NumberUtil.formatMoney(transactionInfo.getTotalnums() - transactionInfo.getNums()));
        holder.setText(R.id.time_text_view, transactionInfo.getInputtime());
        holder.setText(R.id.transaction_volume_hint_text_view, String.format(getString(R.string.transaction_volume_), transactionInfo.getCoinname()));

        // Types other than buy or sell fall back to the bare coin name as the hint.
        if (Constant.C2C_TRANSACTION_TYPE_BUY.equals(transactionInfo.getType())) {
            holder.setText(R.id.num_hint_text_view, String.format(getString(R.string.total_purchase_), transactionInfo.getCoinname()));
        } else if (Constant.C2C_TRANSACTION_TYPE_SELL.equals(transactionInfo.getType())) {
            holder.setText(R.id.num_hint_text_view, String.format(getString(R.string.total_sales_quantity_), transactionInfo.getCoinname()));
        } else {
            holder.setText(R.id.num_hint_text_view, transactionInfo.getCoinname());
        }

        Button cancel_button = holder.getView(R.id.submit_button);

        // Every branch sets the title, its colour, swiping and the cancel button's visibility, so
        // a recycled row never keeps the previous item's state. Status "1" or "2" locks swiping
        // and shows the cancel button, while "4" and any other value allow swiping and hide the
        // button.
        if ("1".equals(transactionInfo.getStatus()) || "2".equals(transactionInfo.getStatus())) {
            tv_title.setText(String.format(getString(R.string.publishing_), transactionInfo.getCoinname()));
            tv_title.setTextColor(getResources().getColor(R.color.color2676B5));
            swipeMenuLayout.setSwipeEnable(false);
            cancel_button.setVisibility(View.VISIBLE);
        } else if ("4".equals(transactionInfo.getStatus())) {
            tv_title.setText(String.format(getString(R.string.completed_), transactionInfo.getCoinname()));
            tv_title.setTextColor(getResources().getColor(R.color.color2676B5));
            swipeMenuLayout.setSwipeEnable(true);
            cancel_button.setVisibility(View.GONE);
        } else {
            tv_title.setText(String.format(getString(R.string.offline_), transactionInfo.getCoinname()));
            tv_title.setTextColor(getResources().getColor(R.color.color9297B4));
            swipeMenuLayout.setSwipeEnable(true);
            cancel_button.setVisibility(View.GONE);
        }

        cl_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (transactionInfo == null) {
                    return;
                }
                // Passes the total and the traded amount, computed as above, so the record screen
                // receives both values directly.
                OrderRecordActivity.openOrderRecordActivity(getContext(), transactionInfo.getId(), transactionInfo.getCoinname(), transactionInfo.getType(), transactionInfo.getTotalnums(), transactionInfo.getTotalnums() - transactionInfo.getNums());
            }
        });

        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (transactionInfo == null) {
                    return;
                }
                // Only the id is captured here; the status sent on confirm is chosen in
                // showCancelDialog.
                showCancelDialog(transactionInfo.getId());
            }
        });

        iv_delete_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (transactionInfo == null) {
                    return;
                }
                showDeleteDialog(transactionInfo.getId());
            }
        });
    }

    @Override
    public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position, C2CTransactionInfo item) {

    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_c2c_order_my_release;
    }

    @Override
    public void bindListC2CTransactionInfo(List<C2CTransactionInfo> transactionInfoList) {
        dispatchResult(transactionInfoList);
    }

    @Override
    public void onUpdateReleaseStatusSuccess() {
        forceRefresh();
    }

    /**
     * On confirm, sends status "5" for the release; the list refreshes only through
     * onUpdateReleaseStatusSuccess, not here.
     */
    private void showCancelDialog(final String transactionID) {
        new MessageDialog(getContext())
                .setMessage(getString(R.string.cancel_release_hint))
                .setCancelText(getString(R.string.cancel))
                .setOkText(getString(R.string.ok))
                .setOnOkButtonClickListener(new MessageDialog.OnOkButtonClickListener() {
                    @Override
                    public void onOkButtonClick(MessageDialog dialog) {
                        dialog.dismiss();
                        if (mUpdatePresenter == null) {
                            mUpdatePresenter = new C2CUpdateReleasePresenter(OrderMyReleaseFragment.this);
                        }
                        mUpdatePresenter.updateReleaseStatus(transactionID, "5");
                    }
                }).show();
    }

    /**
     * Same flow as showCancelDialog but sends status "6"; both dialogs share the one lazily
     * created update presenter.
     */
    private void showDeleteDialog(final String transactionID) {
        new MessageDialog(getContext())
                .setMessage(getString(R.string.delete_release_hint))
                .setCancelText(getString(R.string.cancel))
                .setOkText(getString(R.string.ok))
                .setOnOkButtonClickListener(new MessageDialog.OnOkButtonClickListener() {
                    @Override
                    public void onOkButtonClick(MessageDialog dialog) {
                        dialog.dismiss();
                        if (mUpdatePresenter == null) {
                            mUpdatePresenter = new C2CUpdateReleasePresenter(OrderMyReleaseFragment.this);
                        }
                        mUpdatePresenter.updateReleaseStatus(transactionID, "6");
                    }
                }).show();
    }

    @Override
    public void onDestroyView() {
        // Drops each presenter that was created before the base teardown runs; either may still be
        // null.
        if (mTransactionInfoPresenter != null) {
            mTransactionInfoPresenter.dropView();
        }
        if (mUpdatePresenter != null) {
            mUpdatePresenter.dropView();
        }
        super.onDestroyView();
    }
}
