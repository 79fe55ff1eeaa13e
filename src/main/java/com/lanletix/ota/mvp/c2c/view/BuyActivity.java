/*
 * Takes a quantity and a pay method for one ad and places the order through C2CTradePresenter. The
 * extras written by intent() are read in handleIntent, shown in onCreateViewAfter, checked in
 * submit and sent from getPayPassword once the pay password is entered. Success opens the new
 * order and closes this screen.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanletix.ota.Constant;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.mvp.c2c.contract.C2CTradeContract;
import com.lanletix.ota.mvp.c2c.presenter.C2CTradePresenter;
import com.lanletix.ota.tools.NumberUtil;
import com.lanletix.ota.widget.dialog.PayPasswordDialog;

/**
 * Buys from a sell ad: a number within the ad's limits and one of its pay methods, then the pay
 * password places the order and opens it. SellActivity sells to a buy ad the same way.
 */
public class BuyActivity extends BaseActivity implements C2CTradeContract.View, PayPasswordDialog.InputPayPasswordCallBack {

    /**
     * Index i is pay method code i + 1: bank card "1", Alipay "2", WeChat "3". The visibility loop
     * and the click handlers both rely on this order.
     */
    private static final int[] PAY_VIEWS = {R.id.bank_card_container, R.id.alipay_container, R.id.wechat_container};

    String mId, mCoinName, mPayType, mMin, mMax, mPrice;
    /**
     * An empty value means no method is chosen yet; submit will not go on until a pay view has
     * been clicked.
     */
    String mChosenPay = "";
    EditText mNumEditText;
    C2CTradeContract.Presenter mPresenter;

    public static void openBuyActivity(Context context, String id, String coinname, String pay_type, String min, String max, String price) {
        context.startActivity(intent(context, BuyActivity.class, id, coinname, pay_type, min, max, price));
    }

    /**
     * Package-level and taking a class, so another screen can be started with the same six extras.
     * The keys must match the ones handleIntent reads.
     */
    static Intent intent(Context context, Class<?> cls, String id, String coinname, String pay_type, String min, String max, String price) {
        return new Intent(context, cls).putExtra("id", id).putExtra("coinname", coinname).putExtra("pay_type", pay_type)
                .putExtra("min", min).putExtra("max", max).putExtra("price", price);
    }

    /** The type of the ad this screen takes. */
    String getAdType() {
        // This value is also sent as the order's type in getPayPassword, so overriding it changes
        // both the title and the request.
        return Constant.C2C_TRANSACTION_TYPE_SELL;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_c2c_trade;
    }

    @Override
    protected void handleIntent(Bundle bundle) {
        super.handleIntent(bundle);
        // With no extras, every field stays null.
        if (bundle != null) {
            mId = bundle.getString("id");
            mCoinName = bundle.getString("coinname");
            mPayType = bundle.getString("pay_type");
            mMin = bundle.getString("min");
            mMax = bundle.getString("max");
            mPrice = bundle.getString("price");
        }
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        // buying is true here because getAdType returns the sell type; a subclass that returns
        // another type gets the sell title.
        boolean buying = Constant.C2C_TRANSACTION_TYPE_SELL.equals(getAdType());
        setNavigationCenter(getString(buying ? R.string.buy : R.string.sell) + " " + mCoinName);
        ((TextView) findViewById(R.id.info_text_view)).setText(getString(R.string.c2c_ad_info,
                NumberUtil.formatRMB(mPrice), NumberUtil.formatMoney(mMin), NumberUtil.formatMoney(mMax), mCoinName));
        final TextView amountTextView = findViewById(R.id.amount_text_view);
        mNumEditText = findViewById(R.id.num_edit_text);
        mNumEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Total = price × typed quantity, each read with NumberUtil.string2DoubleDown(…,
                // 8). For example, price "6.5" and quantity "10" show 65 through formatRMB. The
                // total is recomputed after every edit.
                amountTextView.setText(getString(R.string.c2c_amount, NumberUtil.formatRMB(
                        NumberUtil.string2DoubleDown(mPrice, 8) * NumberUtil.string2DoubleDown(s.toString(), 8))));
            }
        });
        // A view is shown only if its digit occurs in the string from PayTypes.methods; for
        // example, "13" shows bank card and WeChat and hides Alipay. Hidden views cannot be
        // clicked, so only offered methods can be chosen.
        String methods = PayTypes.methods(mPayType);
        for (int i = 0; i < PAY_VIEWS.length; i++) {
            final String method = String.valueOf(i + 1);
            View view = findViewById(PAY_VIEWS[i]);
            view.setVisibility(methods.contains(method) ? View.VISIBLE : View.GONE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mChosenPay = method;
                    for (int id : PAY_VIEWS) {
                        findViewById(id).setSelected(id == v.getId());
                    }
                }
            });
        }
        findViewById(R.id.submit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        double num = NumberUtil.string2DoubleDown(mNumEditText.getText().toString(), 8);
        // Rejects zero, negative numbers and anything outside [min, max]. For example, with min
        // "100" and max "500", "50" and "600" fail while "100" passes. The toast quotes the raw
        // min and max strings.
        if (num <= 0 || num < NumberUtil.string2DoubleDown(mMin, 8) || num > NumberUtil.string2DoubleDown(mMax, 8)) {
            showToast(getString(R.string.c2c_num_out_of_range, mMin, mMax));
        } else if (mChosenPay.isEmpty()) {
            showToast(getString(R.string.c2c_choose_pay));
        } else {
            // Only a valid quantity with a chosen method reaches the pay password dialog, whose
            // callback is getPayPassword.
            PayPasswordDialog dialog = new PayPasswordDialog(this);
            dialog.setInputPayPasswordCallBack(this);
            dialog.show();
        }
    }

    @Override
    public void getPayPassword(String payPassword) {
        // The presenter is created on the first password entry, so onDestroy checks it for null
        // before dropping it.
        if (mPresenter == null) {
            mPresenter = new C2CTradePresenter(this);
        }
        // The quantity is sent as the typed text, not as the parsed number that submit checked.
        mPresenter.submitTransaction(mId, mNumEditText.getText().toString(), getAdType(), mChosenPay, payPassword);
    }

    @Override
    public void onSubmitTransactionSuccess(String orderId) {
        showToast(getString(R.string.c2c_order_placed));
        // The string from C2CTradePresenter is the order id; finish keeps Back from returning to
        // this filled form.
        OrderDetailActivity.openOrderDetailActivity(this, orderId);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.dropView();
        }
        super.onDestroy();
    }
}
