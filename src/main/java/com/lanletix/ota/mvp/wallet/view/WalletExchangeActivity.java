/*
 * Exchanges an amount of the coin named by coinId into another coin that the user picks. Three
 * asynchronous results feed shared fields: the coin list sets mCoin and the target choices, the
 * balance sets mBalance, and a pick from CoinListDialog sets mToCoin. Each of these, and every
 * edit of the amount, calls refresh. Refresh recomputes the converted value, the fee and the
 * submit state from whatever has arrived so far. Submitting opens PayPasswordDialog; the entered
 * password sends the exchange through a presenter created on first use, and success closes the
 * screen.
 */
package com.lanletix.ota.mvp.wallet.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.entity.Coin;
import com.lanletix.ota.entity.wallet.CoinBalance;
import com.lanletix.ota.mvp.wallet.contract.CoinListContract;
import com.lanletix.ota.mvp.wallet.contract.WalletBalanceContract;
import com.lanletix.ota.mvp.wallet.contract.WalletExchangeContract;
import com.lanletix.ota.mvp.wallet.presenter.CoinListPresenter;
import com.lanletix.ota.mvp.wallet.presenter.WalletBalancePresenter;
import com.lanletix.ota.mvp.wallet.presenter.WalletExchangePresenter;
import com.lanletix.ota.tools.NumberUtil;
import com.lanletix.ota.tools.filter.NumberFilter;
import com.lanletix.ota.widget.dialog.CoinListDialog;
import com.lanletix.ota.widget.dialog.PayPasswordDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换: an amount of one coin into another coin picked through type_container, at their dollar
 * prices; the fee (as for a withdrawal of the coin) is taken on top.
 */
public class WalletExchangeActivity extends BaseActivity implements CoinListContract.View,
        WalletBalanceContract.View, WalletExchangeContract.View, CoinListDialog.OnItemClickListener,
        PayPasswordDialog.InputPayPasswordCallBack {

    @BindView(R.id.sum_text_view)
    TextView sumTextView;
    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.num_edit_text)
    EditText numEditText;
    @BindView(R.id.money_edit_text)
    EditText moneyEditText;
    @BindView(R.id.fee_text_view)
    TextView feeTextView;
    @BindView(R.id.balance_hint_text_view)
    TextView balanceHintTextView;
    @BindView(R.id.submit_button)
    Button submitButton;
    @BindView(R.id.tips_text_view)
    TextView tipsTextView;

    String mCoinId;
    Coin mCoin;
    Coin mToCoin;
    /**
     * Stays 0 until the balance arrives, so before then any positive amount shows the balance
     * warning and submit stays disabled.
     */
    double mBalance;
    CoinListDialog mCoinDialog;
    PayPasswordDialog mPayPasswordDialog;
    CoinListPresenter mCoinListPresenter;
    WalletBalancePresenter mBalancePresenter;
    WalletExchangePresenter mPresenter;

    public static void openExchangeActivity(Context context, String coinId) {
        Intent intent = new Intent(context, WalletExchangeActivity.class);
        intent.putExtra("coinId", coinId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.wallet_activity_exchange;
    }

    @Override
    protected void handleIntent(Bundle bundle) {
        super.handleIntent(bundle);
        // Without extras mCoinId stays null. Then no coin matches in bindCoinList, mCoin stays
        // null and every coin becomes a target.
        if (bundle != null) mCoinId = bundle.getString("coinId");
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        setNavigationCenter(getString(R.string.wallet_exchange));
        // The filter takes 4 digits, and refresh also reads the amount with 4 places.
        numEditText.setFilters(new InputFilter[]{new NumberFilter().setDigits(4)});
        numEditText.addTextChangedListener(new TextWatcher() {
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
        });
        mCoinDialog = new CoinListDialog(this);
        mCoinDialog.setOnItemClickListener(this);
        mPayPasswordDialog = new PayPasswordDialog(this);
        mPayPasswordDialog.setInputPayPasswordCallBack(this);
        mCoinListPresenter = new CoinListPresenter(this);
        // Both fetches start here and may return in either order. This is why refresh tolerates a
        // null mCoin, a null mToCoin and a zero balance.
        mCoinListPresenter.fetchCoinList();
        mBalancePresenter = new WalletBalancePresenter(this);
        mBalancePresenter.fetchCoinBalance(mCoinId);
        refresh();
    }

    /** Converted value, fee, balance warning and whether submit may be pressed. */
    private void refresh() {
        double amount = NumberUtil.string2DoubleDown(numEditText.getText().toString(), 4);
        // Example: amount 10 with a source usdt_rate of 2 and a target usdt_rate of 0.5 gives 10 ×
        // 2 / 0.5 = 40 of the target coin. The field stays empty until both coins are known.
        moneyEditText.setText(mCoin == null || mToCoin == null ? "" : NumberUtil.formatMoneyDown(amount
                * NumberUtil.string2DoubleDown(mCoin.getUsdt_rate(), 8) / NumberUtil.string2DoubleDown(mToCoin.getUsdt_rate(), 8)));
        // showFee is shared with withdrawals, so the fee here is the source coin's withdrawal fee.
        // Submit also needs a positive amount and a chosen target coin.
        submitButton.setEnabled(WithdrawActivity.showFee(this, mCoin, amount, mBalance, feeTextView, balanceHintTextView)
                && amount > 0 && mToCoin != null);
    }

    @OnClick({R.id.submit_button, R.id.type_container})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.type_container) {
            // The isShowing checks keep a repeated tap from opening the same dialog twice.
            if (!mCoinDialog.isShowing()) mCoinDialog.show();
        } else if (!mPayPasswordDialog.isShowing()) {
            mPayPasswordDialog.show();
        }
    }

    @Override
    public void bindCoinList(List<Coin> coins) {
        List<Coin> targets = new ArrayList<>();
        if (coins != null) {
            for (Coin coin : coins) {
                // The source coin is found by id and left out of the targets, so a coin is never
                // offered as its own target.
                if (coin.getId().equals(mCoinId)) mCoin = coin;
                else targets.add(coin);
            }
        }
        mCoinDialog.setCoinList(targets);
        if (mCoin != null) {
            // cash_fee is multiplied by 100 for the rule text, so 0.01 appears as 1; cashfee_min
            // is passed as it is.
            tipsTextView.setText(getString(R.string.wallet_fee_rule,
                    NumberUtil.formatRMB(NumberUtil.string2DoubleDown(mCoin.getCash_fee(), 8) * 100), mCoin.getCashfee_min()));
        }
        refresh();
    }

    @Override
    public void onItemClick(Coin coin) {
        mToCoin = coin;
        titleTextView.setText(coin.getCoinname());
        refresh();
    }

    @Override
    public void bindCoinBalance(CoinBalance coinBalance) {
        if (coinBalance == null) return;
        // The balance used for the checks is the total read with 4 places, the same precision used
        // for the amount.
        mBalance = NumberUtil.string2DoubleDown(coinBalance.getTotal(), 4);
        sumTextView.setText(getString(R.string.wallet_available, NumberUtil.formatMoneyDown(coinBalance.getTotal()), coinBalance.getCoinname()));
        refresh();
    }

    @Override
    public void getPayPassword(String payPassword) {
        if (mPresenter == null) mPresenter = new WalletExchangePresenter(this);
        // The typed text is sent, not the parsed amount. mToCoin is non-null here because refresh
        // enables submit only once a target has been chosen, and nothing clears it afterwards.
        mPresenter.submitExchange(mCoinId, mToCoin.getId(), numEditText.getText().toString(), payPassword);
    }

    @Override
    public void submitExchangeSuccess() {
        showToast(getString(R.string.wallet_exchange_success));
        finish();
    }

    @Override
    protected void onDestroy() {
        mCoinListPresenter.dropView();
        mBalancePresenter.dropView();
        // mPresenter exists only if a pay password was entered at least once.
        if (mPresenter != null) mPresenter.dropView();
        super.onDestroy();
    }
}
