/*
 * Shows a payment-success screen. openPaySuccessActivity packs the pay type and amount into the
 * launch extras, and handleIntent reads them back into the two fields. onCreateViewAfter adds a
 * right toolbar action labelled "complete" that runs onClickBack. The generated binding routes the
 * two button clicks to onViewClicked, which either closes the screen or opens the order list and
 * then closes.
 */
package com.lanletix.ota.mvp.mall.order.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;

public class PaySuccessActivity extends BaseActivity {
    String mSumMoney;
    String mPayType;

    @Override
    protected int getNavigationIcon() {
        return R.drawable.rc_back_icon_black;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected int getToolbarColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_pay_success_;
    }

    /**
     * The keys "payType" and "sumMoney" must match the keys read in handleIntent, or the defaults
     * are used instead.
     */
    public static void openPaySuccessActivity(Context context, String payType, String sumMoney) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("payType", payType);
        bundle.putString("sumMoney", sumMoney);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        setNavigationRight(getString(R.string.complete), getResources().getColor(R.color.color9298B3), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBack();
            }
        });
    }

    @Override
    protected void handleIntent(Bundle extras) {
        super.handleIntent(extras);
        // With no extras both fields stay null; with a key missing, the amount falls back to
        // "0.00" and the pay type to an empty string.
        if (extras != null) {
            mSumMoney = extras.getString("sumMoney", "0.00");
            mPayType = extras.getString("payType", "");
        }
    }

    @OnClick({R.id.continue_shopping_button, R.id.order_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.continue_shopping_button://   继续购物

                finish();
                break;
            case R.id.order_button://    查看订单

                // finish() follows startActivity, so this screen is removed and pressing Back from
                // the order list does not return to it.
                startActivity(new Intent(PaySuccessActivity.this, OrderListActivity.class));
                finish();
                break;
        }
    }
}
