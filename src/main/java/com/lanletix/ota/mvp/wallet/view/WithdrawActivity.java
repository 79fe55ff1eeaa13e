/*
 * Withdraws an amount of the coin passed in the intent to an address that the user types or fills
 * in from ScanActivity. Edits of either field, and the arrival of the balance, all call refresh.
 * Refresh has showFee compute and display the fee and the balance warning. It enables submit only
 * when amount plus fee fits the balance, the amount is positive and the address is not blank.
 * Submit opens PayPasswordDialog; the entered password sends the withdrawal through a presenter
 * created on first use, and success closes the screen.
 */
package com.lanletix.ota.mvp.wallet.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.entity.Coin;
import com.lanletix.ota.entity.wallet.CoinBalance;
import com.lanletix.ota.mvp.wallet.contract.WalletBalanceContract;
import com.lanletix.ota.mvp.wallet.contract.WithdrawContract;
import com.lanletix.ota.mvp.wallet.presenter.WalletBalancePresenter;
import com.lanletix.ota.mvp.wallet.presenter.WithdrawPresenter;
import com.lanletix.ota.tools.NumberUtil;
import com.lanletix.ota.tools.filter.NumberFilter;
import com.lanletix.ota.widget.dialog.PayPasswordDialog;

/**
 * 提币: an address (typed or scanned) and an amount; the fee is taken on top of the amount.
 */
public class WithdrawActivity extends BaseActivity implements WalletBalanceContract.View,
        WithdrawContract.View, PayPasswordDialog.InputPayPasswordCallBack, View.OnClickListener {
    /**
     * Request code that onActivityResult matches to take in the scanned address.
     */
    private static final int RC_SCAN = 1;

    Coin mCoin;
    /**
     * Stays 0 until bindCoinBalance runs.
     */
    double mBalance;
    EditText addressEdit;
    EditText numEdit;
    TextView sumTextView;
    TextView feeTextView;
    View balanceHint;
    Button submitButton;
    PayPasswordDialog mPayPasswordDialog;
    WalletBalancePresenter mBalancePresenter;
    WithdrawPresenter mPresenter;

    /**
     * The coin travels as a Parcelable under "coin"; handleIntent reads it back with that key.
     */
    public static void openWithdrawActivity(Context context, Coin coin) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        intent.putExtra("coin", coin);
        context.startActivity(intent);
    }

    /**
     * Shows the fee of an amount of coin (once the coin is known) in feeText, and balanceHint when
     * balance does not cover both; returns whether it does. With cashfee_status "1" cash_fee is a
     * rate with cashfee_min as the least fee; otherwise there is none.
     */
    static boolean showFee(Context context, Coin coin, double amount, double balance, TextView feeText, View balanceHint) {
        // Example with cashfee_status "1", cash_fee 0.01 and cashfee_min 2: amount 100 gives
        // max(1, 2) = 2, and amount 500 gives max(5, 2) = 5. A null coin, any other status, or an
        // amount of 0 or less gives no fee.
        double fee = coin == null || !"1".equals(coin.getCashfee_status()) || amount <= 0 ? 0
                : Math.max(amount * NumberUtil.string2DoubleDown(coin.getCash_fee(), 8),
                NumberUtil.string2DoubleDown(coin.getCashfee_min(), 8));
        if (coin != null) {
            // While the coin is null feeText keeps its old text. The second figure shown is fee ×
            // usdt_rate.
            feeText.setText(context.getString(R.string.wallet_fee, NumberUtil.formatMoney(fee), coin.getCoinname(),
                    NumberUtil.formatRMB(fee * NumberUtil.string2DoubleDown(coin.getUsdt_rate(), 8))));
        }
        // Example: amount 100 with a fee of 2 needs a balance of at least 102. While the balance
        // is still 0, any positive amount fails this check.
        boolean enough = amount + fee <= balance;
        balanceHint.setVisibility(enough ? View.GONE : View.VISIBLE);
        return enough;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.wallet_activity_withdraw;
    }

    @Override
    protected void handleIntent(Bundle bundle) {
        super.handleIntent(bundle);
        // onCreateViewAfter reads mCoin without a null check, so the intent must carry "coin".
        if (bundle != null) mCoin = bundle.getParcelable("coin");
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        setNavigationCenter(mCoin.getCoinname() + " " + getString(R.string.wallet_withdraw));
        addressEdit = findViewById(R.id.address_edit_text);
        numEdit = findViewById(R.id.num_edit_text);
        sumTextView = findViewById(R.id.sum_text_view);
        feeTextView = findViewById(R.id.fee_text_view);
        balanceHint = findViewById(R.id.balance_hint_text_view);
        submitButton = findViewById(R.id.submit_button);
        numEdit.setFilters(new InputFilter[]{new NumberFilter().setDigits(4)});
        // One watcher serves both fields, because the submit state depends on both of them.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refresh();
            }
        };
        addressEdit.addTextChangedListener(watcher);
        numEdit.addTextChangedListener(watcher);
        findViewById(R.id.scan_button).setOnClickListener(this);
        submitButton.setOnClickListener(this);
        mPayPasswordDialog = new PayPasswordDialog(this);
        mPayPasswordDialog.setInputPayPasswordCallBack(this);
        mBalancePresenter = new WalletBalancePresenter(this);
        mBalancePresenter.fetchCoinBalance(mCoin.getId());
        refresh();
    }

    /** Fee, balance warning and whether submit may be pressed, for the amount typed. */
    private void refresh() {
        double amount = NumberUtil.string2DoubleDown(numEdit.getText().toString(), 4);
        // The address only has to be non-blank after trimming; nothing else is checked here.
        submitButton.setEnabled(showFee(this, mCoin, amount, mBalance, feeTextView, balanceHint)
                && amount > 0 && !TextUtils.isEmpty(addressEdit.getText().toString().trim()));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.scan_button) {
            // The result comes back in onActivityResult under RC_SCAN.
            openActivity(this, ScanActivity.class, RC_SCAN, null);
        } else if (!mPayPasswordDialog.isShowing()) {
            mPayPasswordDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SCAN && resultCode == RESULT_OK) {
            // The scanned text replaces the address. That fires the watcher and so calls refresh.
            addressEdit.setText(data.getStringExtra("result"));
        }
    }

    @Override
    public void getPayPassword(String payPassword) {
        if (mPresenter == null) mPresenter = new WithdrawPresenter(this);
        // The address is sent trimmed and the amount as the typed text, not the parsed value.
        mPresenter.submitWithdraw(mCoin.getId(), addressEdit.getText().toString().trim(),
                numEdit.getText().toString(), payPassword);
    }

    @Override
    public void bindCoinBalance(CoinBalance coinBalance) {
        if (coinBalance == null) return;
        // Read with 4 places to match the precision of the typed amount.
        mBalance = NumberUtil.string2DoubleDown(coinBalance.getTotal(), 4);
        sumTextView.setText(getString(R.string.wallet_available, NumberUtil.formatMoneyDown(coinBalance.getTotal()), mCoin.getCoinname()));
        refresh();
    }

    @Override
    public void submitWithdrawSuccess() {
        showToast(getString(R.string.wallet_withdraw_success));
        finish();
    }

    @Override
    protected void onDestroy() {
        mBalancePresenter.dropView();
        if (mPresenter != null) mPresenter.dropView();
        super.onDestroy();
    }
}
