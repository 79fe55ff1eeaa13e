/*
 * Moves an amount of a coin the user picks into the mine pool. No coin is set at first.
 * choose_coin opens CoinPickerActivity, and onActivityResult stores the picked coin, shows its
 * name and asks AssetsBalancePresenter for its balance. assetsBalanceEntity sets mTotal from that
 * balance and runs textWatcher again. Submit enables only for a positive amount within mTotal once
 * a coin id is set. It opens PayPasswordDialog, and getPayPassword sends the coin id, amount and
 * password to MineTransferPresenter.
 */
package com.lanletix.ota.mvp.minepool.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanletix.common.tool.StatusBarTool;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.entity.AssetsBalanceEntity;
import com.lanletix.ota.entity.Coin;
import com.lanletix.ota.mvp.minepool.contract.AssetsBalanceContract;
import com.lanletix.ota.mvp.minepool.contract.MineTransferContract;
import com.lanletix.ota.mvp.minepool.presenter.AssetsBalancePresenter;
import com.lanletix.ota.mvp.minepool.presenter.MineTransferPresenter;
import com.lanletix.ota.mvp.wallet.view.CoinPickerActivity;
import com.lanletix.ota.tools.NumberUtil;
import com.lanletix.ota.tools.filter.NumberFilter;
import com.lanletix.ota.widget.dialog.PayPasswordDialog;

/**
 * 矿池转入
 */
public class MineTransferActivity extends BaseActivity implements PayPasswordDialog.InputPayPasswordCallBack, MineTransferContract.View, AssetsBalanceContract.View {

    @BindView(R.id.coin_name_text)
    TextView coinNameText;

    @BindView(R.id.total_assets_text)
    TextView totalAssetsText;

    @BindView(R.id.num_edit)
    EditText numEdit;

    @BindView(R.id.insufficient_balance_prompt)
    TextView insufficient_balance_prompt;

    /**
     * Built on the first submit click and reused after that.
     */
    private PayPasswordDialog mPasswordDialog;

    /**
     * Declared as a TextView, since setSubmitButtonEnable only needs setEnabled.
     */
    @BindView(R.id.submit_button)
    TextView submitButton;

    /**
     * Both presenters are created lazily: the balance presenter on the first coin pick and the
     * transfer presenter on the first password entry.
     */
    private MineTransferPresenter mPresenter;
    private AssetsBalancePresenter mBalancePresenter;

    /**
     * Both stay null until a coin is picked. mCoinId gates the submit button and getPayPassword.
     */
    private Coin mCoin = null;
    private String mCoinId = null;

    /**
     * The balance of the picked coin; it stays 0.0 before any pick or balance callback.
     */
    private double mTotal = 0.0;

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        StatusBarTool.setTranslucentForImageView(this, mToolBarContainer);
        setNavigationCenter(getString(R.string.transfer));
        initView();
    }

    private void initView() {
        totalAssetsText.setText(String.format(getString(R.string.string_total_assets), "--"));
        numEdit.addTextChangedListener(textWatcher);

        numEdit.setFilters(new InputFilter[]{new NumberFilter().setDigits(4)});

    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.mine_poll_activity_transfer;
    }

    @OnClick({
            R.id.all_button,
            R.id.choose_coin,
            R.id.submit_button
    })
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.all_button:

                // mTotal is still 0 before a coin is picked, so the button does nothing then.
                if (mTotal == 0) {
                    return;
                }

                numEdit.requestFocus();
                String all = NumberUtil.formatPlain(mTotal);
                // setText fires textWatcher, so the prompt and submit state follow the filled-in
                // value.
                numEdit.setText(all);
                numEdit.setSelection(all.length());
                break;
            case R.id.choose_coin:

                // 201 is the request code that onActivityResult checks for. The 0 is passed as is.
                CoinPickerActivity.openCoinPickerActivity(this, 201, 0);

                break;
            case R.id.submit_button:
                showPasswordDialog();
                break;
        }
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String numEditString = numEdit.getText().toString();
            // Same check as on the transfer-out screen. With mTotal 2, "2.5" shows the prompt and
            // disables submit.
            insufficient_balance_prompt.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(numEditString)) {
                if (Double.parseDouble(numEditString) > mTotal) {
                    insufficient_balance_prompt.setVisibility(View.VISIBLE);
                }
            }
            setSubmitButtonEnable();
        }
    };

    private void showPasswordDialog() {
        if (mPasswordDialog == null) {
            mPasswordDialog = new PayPasswordDialog(this);
            mPasswordDialog.setInputPayPasswordCallBack(this);
        }

        if (!mPasswordDialog.isShowing()) {
            mPasswordDialog.show();
        }
    }

    private void setSubmitButtonEnable() {
        String numEditString = numEdit.getText().toString();
        // On top of the amount checks, this screen also requires a picked coin id.
        boolean isEnable = !TextUtils.isEmpty(numEditString)
                && Double.parseDouble(numEditString) > 0.0
                && Double.parseDouble(numEditString) <= mTotal
                && !TextUtils.isEmpty(mCoinId);

        submitButton.setEnabled(isEnable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // A cancelled pick returns here and keeps the earlier coin.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 201) {
            // The picker returns the chosen Coin as a Parcelable under "coin".
            mCoin = data.getExtras().getParcelable("coin");

            if (mCoin == null) {
                return;
            }
            mCoinId = mCoin.getId();

            coinNameText.setText(mCoin.getCoinname());

            if (mBalancePresenter == null) {
                mBalancePresenter = new AssetsBalancePresenter(this);
            }
            // Until this returns, mTotal still holds the previous coin's balance; its callback
            // checks the amount again.
            mBalancePresenter.fetchAssetsBalance(mCoin.getId());

            // Run here because a new mCoinId can change the result without any change to the text.
            setSubmitButtonEnable();
        }
    }


    @Override
    public void getPayPassword(String payPassword) {
        String payNumString = numEdit.getText().toString();

        // Ends quietly with no request if the amount is empty or no coin has been picked.
        if (TextUtils.isEmpty(payNumString) || TextUtils.isEmpty(mCoinId)) {
            return;
        }

        if (mPresenter == null) {
            mPresenter = new MineTransferPresenter(this);
        }

        // Uses the picked coin's id, whereas IncomeTransferOutActivity sends a fixed
        // Constant.PTB_ID.
        mPresenter.submitMineTransfer(mCoinId, payNumString, payPassword);
    }

    /**
     * 转入提交回调
     */
    @Override
    public void submitMineTransferSuccess() {
        // When opened from MinePoolListFragment, that fragment's onResume runs forceRefresh after
        // this finish.
        showToast(getString(R.string.transfer_success));
        finish();
    }

    /**
     * 获取钱包余额回调
     */
    @Override
    public void assetsBalanceEntity(AssetsBalanceEntity assetsBalanceEntity) {

        // A missing entity or an empty total counts as a zero balance, and the watcher runs again
        // so an already typed amount is flagged.
        if (assetsBalanceEntity == null || TextUtils.isEmpty(assetsBalanceEntity.getTotal())) {
            mTotal = 0.0;
            totalAssetsText.setText(String.format(getString(R.string.string_total_assets), "0.0000"));
            textWatcher.afterTextChanged(numEdit.getText());
            return;
        }
        // Here both the limit and the shown balance come from getTotal.
        mTotal = NumberUtil.string2DoubleDown(assetsBalanceEntity.getTotal(), 4);
        totalAssetsText.setText(String.format(getString(R.string.string_total_assets), NumberUtil.formatMoney(assetsBalanceEntity.getTotal())));
        textWatcher.afterTextChanged(numEdit.getText());
    }
}
