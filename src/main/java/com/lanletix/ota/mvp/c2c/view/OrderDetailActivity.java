/*
 * Shows one C2C order with the actions its status and the user's side allow. onStart loads the
 * order through C2COrderDetailPresenter. bindC2COrderDetail stores it in mOrder, fills the texts
 * and the voucher image, and shows or hides the five buttons. The buttons either open
 * PaymentInfoActivity or, after a dialog, send a new status through UpdateOrderStatusPresenter,
 * whose success reloads the order.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.entity.c2c.C2COrder;
import com.lanletix.ota.mvp.c2c.contract.C2COrderDetailContract;
import com.lanletix.ota.mvp.c2c.contract.UpdateOrderStatusContract;
import com.lanletix.ota.mvp.c2c.presenter.C2COrderDetailPresenter;
import com.lanletix.ota.mvp.c2c.presenter.UpdateOrderStatusPresenter;
import com.lanletix.ota.tools.GlideLoadUtils;
import com.lanletix.ota.tools.MMKVTools;
import com.lanletix.ota.tools.NumberUtil;
import com.lanletix.ota.widget.dialog.EditDialog;
import com.lanletix.ota.widget.dialog.MessageDialog;

/**
 * One order and what its status allows: the buyer sees the seller's pay accounts, marks an unpaid
 * order paid (with a voucher) or cancels it; the seller confirms a paid one; either side appeals.
 */
public class OrderDetailActivity extends BaseActivity implements C2COrderDetailContract.View,
        UpdateOrderStatusContract.View, View.OnClickListener {

    /**
     * The order matters: bindC2COrderDetail indexes its shown array in step with this one, so
     * reorder both together.
     */
    private static final int[] BUTTONS = {R.id.payment_info_button, R.id.paid_button, R.id.confirm_button,
            R.id.cancel_button, R.id.appeal_button};

    String mOrderId;
    /**
     * Null until the first load finishes; the appeal and confirm dialogs read its pay type.
     */
    C2COrder mOrder;
    C2COrderDetailContract.Presenter mPresenter;
    UpdateOrderStatusContract.Presenter mUpdatePresenter;

    public static void openOrderDetailActivity(Context context, String orderId) {
        context.startActivity(new Intent(context, OrderDetailActivity.class).putExtra("orderId", orderId));
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_c2c_order_detail;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        setNavigationCenter(getString(R.string.order_record));
        mOrderId = getIntent().getStringExtra("orderId");
        for (int id : BUTTONS) {
            findViewById(id).setOnClickListener(this);
        }
        // The presenters are created here, and the first fetch waits for onStart, which runs after
        // this method.
        mPresenter = new C2COrderDetailPresenter(this);
        mUpdatePresenter = new UpdateOrderStatusPresenter(this);
    }

    /** Also reloads after PaymentInfoActivity. */
    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.fetchC2COrderDetail(mOrderId);
    }

    @Override
    public void bindC2COrderDetail(C2COrder order) {
        mOrder = order;
        // The user's side is decided by comparing the stored token with the order's buyer_uid.
        boolean buyer = MMKVTools.getToken().equals(order.getBuyer_uid());
        String status = order.getStatus();
        int[] statusNames = {R.string.unpaid, R.string.to_be_confirmed, R.string.representation, R.string.completed};
        // Only a one-character status can map to a name: "2" gives index 1, to_be_confirmed, while
        // "5", null or "12" give -1 and show deal_closure. The "x" guard stops a longer string
        // such as "12" from matching at index 0. Below, the total is price × nums (6.5 × 10 shows
        // 65); the buyer sees the seller's name and the seller sees the buyer's.
        int statusIndex = "1234".indexOf(status == null || status.length() != 1 ? "x" : status);
        ((TextView) findViewById(R.id.title_text_view)).setText(getString(buyer ? R.string.buy : R.string.sell) + " " + order.getCoinname());
        ((TextView) findViewById(R.id.status_text_view)).setText(statusIndex < 0 ? R.string.deal_closure : statusNames[statusIndex]);
        ((TextView) findViewById(R.id.info_text_view)).setText(getString(R.string.c2c_order_info,
                NumberUtil.formatRMB(order.getPrice()), NumberUtil.formatMoney(order.getNums()),
                NumberUtil.formatRMB(order.getPrice() * order.getNums()), order.getPaycode(),
                PayTypes.names(this, order.getPay_type()), buyer ? order.getSeller() : order.getBuyer(), order.getInputtime()));
        TextView reasonTextView = findViewById(R.id.reason_text_view);
        reasonTextView.setVisibility(TextUtils.isEmpty(order.getReason()) ? View.GONE : View.VISIBLE);
        // The reason text is set even while hidden, so the text is already in place if a later
        // load shows it.
        reasonTextView.setText(getString(R.string.c2c_appeal_reason, order.getReason()));
        ImageView voucherImageView = findViewById(R.id.voucher_image_view);
        voucherImageView.setVisibility(TextUtils.isEmpty(order.getPayvoucher()) ? View.GONE : View.VISIBLE);
        // The image is requested only when the order has a voucher.
        if (!TextUtils.isEmpty(order.getPayvoucher())) {
            GlideLoadUtils.getInstance().glideLoad(this, order.getPayvoucher(), voucherImageView);
        }
        // Per button: payment info is shown to the buyer at any status; paid and cancel to the
        // buyer while status is "1"; confirm to the seller at "2" or "3"; appeal to either side at
        // "1" or "2".
        boolean[] shown = {buyer, buyer && "1".equals(status), !buyer && ("2".equals(status) || "3".equals(status)),
                buyer && "1".equals(status), "1".equals(status) || "2".equals(status)};
        for (int i = 0; i < BUTTONS.length; i++) {
            findViewById(BUTTONS[i]).setVisibility(shown[i] ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.payment_info_button:
                // TYPE_EXAMINE and TYPE_SUBMIT open the same screen for viewing or for entering
                // payment; when the user returns, onStart reloads this order.
                PaymentInfoActivity.openPaymentInfoActivity(this, PaymentInfoActivity.TYPE_EXAMINE, mOrderId);
                break;
            case R.id.paid_button:
                PaymentInfoActivity.openPaymentInfoActivity(this, PaymentInfoActivity.TYPE_SUBMIT, mOrderId);
                break;
            case R.id.confirm_button:
                // Status "4" confirms receipt and "5" cancels; both ask first through confirm.
                confirm(R.string.c2c_confirm_receipt_hint, "4");
                break;
            case R.id.cancel_button:
                confirm(R.string.c2c_cancel_order_hint, "5");
                break;
            case R.id.appeal_button:
                new EditDialog(this)
                        .setTitle(getString(R.string.c2c_appeal))
                        .setContentHintText(getString(R.string.c2c_appeal_hint))
                        .setOkText(getString(R.string.ok))
                        .setCancelText(getString(R.string.cancel))
                        .setOnOkButtonClickListener(new EditDialog.OnOkButtonClickListener() {
                            @Override
                            public void onOkButtonClick(EditDialog dialog, String contentText) {
                                dialog.dismiss();
                                // An appeal sends status "3" with the typed text as the reason and
                                // no voucher.
                                mUpdatePresenter.updateOrderStatus(mOrderId, mOrder.getPay_type(), contentText, "", "3");
                            }
                        })
                        .show();
                break;
        }
    }

    private void confirm(int message, final String status) {
        new MessageDialog(this)
                .setMessage(getString(message))
                .setOkText(getString(R.string.ok))
                .setCancelText(getString(R.string.cancel))
                .setOnOkButtonClickListener(new MessageDialog.OnOkButtonClickListener() {
                    @Override
                    public void onOkButtonClick(MessageDialog dialog) {
                        dialog.dismiss();
                        // The reason and voucher are empty, so only the status changes.
                        mUpdatePresenter.updateOrderStatus(mOrderId, mOrder.getPay_type(), "", "", status);
                    }
                })
                .show();
    }

    @Override
    public void onUpdateOrderStatusSuccess() {
        showToast(getString(R.string.c2c_done));
        // Reloading refreshes the status text and the buttons for the new state.
        mPresenter.fetchC2COrderDetail(mOrderId);
    }

    @Override
    protected void onDestroy() {
        mPresenter.dropView();
        mUpdatePresenter.dropView();
        super.onDestroy();
    }
}
