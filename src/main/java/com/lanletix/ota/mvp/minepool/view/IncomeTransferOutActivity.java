/*
 * Lets the user move an amount of the mine-pool balance out, for the coin Constant.PTB_ID.
 * initView starts two requests. IncomeTransferOutPresenter loads the fee prompt, and
 * MineBalancePresenter loads the balance, which arrives in minePoolBalanceEntity and is kept in
 * mTotal. Each edit of numEdit, and each balance callback, runs textWatcher. It compares the
 * amount with mTotal to show the insufficient-balance prompt and to enable the submit button.
 * Submit opens PayPasswordDialog, whose getPayPassword callback hands the amount and password to
 * the presenter, and submitTransferOutSuccess closes the screen.
 */
package com.lanletix.ota.mvp.minepool.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanletix.common.tool.StatusBarTool;
import com.lanletix.ota.OTAApplication;
import com.lanletix.ota.Constant;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.entity.minepool.MinePoolBalanceEntity;
import com.lanletix.ota.mvp.minepool.contract.IncomeTransferOutContract;
import com.lanletix.ota.mvp.minepool.contract.MineBalanceContract;
import com.lanletix.ota.mvp.minepool.presenter.IncomeTransferOutPresenter;
import com.lanletix.ota.mvp.minepool.presenter.MineBalancePresenter;
import com.lanletix.ota.tools.NumberUtil;
import com.lanletix.ota.tools.filter.NumberFilter;
import com.lanletix.ota.widget.dialog.PayPasswordDialog;

/**
 * 收益转出
 */
public class IncomeTransferOutActivity extends BaseActivity implements MineBalanceContract.View,
        IncomeTransferOutContract.View, PayPasswordDialog.InputPayPasswordCallBack {

    @BindView(R.id.coin_name_text)
    TextView coinNameText;

    @BindView(R.id.total_assets_text)
    TextView totalAssetsText;

    @BindView(R.id.num_edit)
    EditText numEdit;

    @BindView(R.id.insufficient_balance_prompt)
    TextView insufficient_balance_prompt;

    /**
     * Its enabled state is changed only by setSubmitButtonEnable.
     */
    @BindView(R.id.submit_button)
    Button submitButton;

    @BindView(R.id.fee_text)
    TextView feeText;

    @BindView(R.id.fee_prompt_text)
    TextView feePromptText;

    /**
     * Built on the first submit click and reused after that.
     */
    private PayPasswordDialog mPasswordDialog;
    private MineBalancePresenter mBalancePresenter;
    private IncomeTransferOutPresenter mPresenter;

    /**
     * The balance that amounts are checked against. It stays 0.0 until minePoolBalanceEntity runs.
     * At 0 the transfer-out button does nothing, and submit cannot enable because the amount must
     * be both above 0 and at most mTotal.
     */
    private double mTotal = 0.0;

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        StatusBarTool.setTranslucentForImageView(this, mToolBarContainer);
        setNavigationCenter(getString(R.string.transfer_out));
        initView();
    }

    private void initView() {
        mPresenter = new IncomeTransferOutPresenter(this);
        mPresenter.fetchFeePrompt();
        coinNameText.setText(OTAApplication.getInstance().getCoin_ptb());

        mBalancePresenter = new MineBalancePresenter(this);
        mBalancePresenter.fetchMinePoolBalance(Constant.PTB_ID);
        // "--" stays until the balance callback replaces it with the balance or with "0.0000".
        totalAssetsText.setText(String.format(getString(R.string.string_total_assets), "--"));
        numEdit.addTextChangedListener(textWatcher);

        // setDigits(4) matches the 4 passed to string2DoubleDown when mTotal is set.
        numEdit.setFilters(new InputFilter[]{new NumberFilter().setDigits(4)});
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.mine_poll_activity_transfer_out;
    }

    /**
     * Called through the debouncing listeners that IncomeTransferOutActivity_ViewBinding attaches
     * to both buttons.
     */
    @OnClick({
            R.id.transfer_out_button,
            R.id.submit_button
    })
    void onClicks(View view) {
        switch (view.getId()) {

            case R.id.transfer_out_button:
                // A zero mTotal means no balance has arrived or the balance was empty, so there is
                // nothing to fill in.
                if (mTotal == 0) {
                    return;
                }
                numEdit.requestFocus();
                // Setting the text fires afterTextChanged, which re-checks the balance prompt and
                // the submit button. For example, 12.5 becomes "12.5", 1.0E7 "10000000" and 5.0E-4
                // "0.0005" (no more decimals than the filter's 4).
                String all = NumberUtil.formatPlain(mTotal);
                numEdit.setText(all);
                numEdit.setSelection(all.length());
                break;
            case R.id.submit_button:
                showPasswordDialog();
                break;
        }
    }

    /**
     * The isShowing check keeps a second submit click from calling show on a dialog that is
     * already open.
     */
    private void showPasswordDialog() {
        if (mPasswordDialog == null) {
            mPasswordDialog = new PayPasswordDialog(this);
            mPasswordDialog.setInputPayPasswordCallBack(this);
        }

        if (!mPasswordDialog.isShowing()) {
            mPasswordDialog.show();
        }
    }

    /**
     * Also called directly from minePoolBalanceEntity with numEdit's text. afterTextChanged
     * ignores its argument and reads numEdit again.
     */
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
            // The prompt is hidden first, so it shows only while the amount exceeds mTotal. With
            // mTotal 10, "12" shows it and "10" hides it.
            insufficient_balance_prompt.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(numEditString)) {
                if (Double.parseDouble(numEditString) > mTotal) {
                    insufficient_balance_prompt.setVisibility(View.VISIBLE);
                }
            }
            setSubmitButtonEnable();
        }
    };


    private void setSubmitButtonEnable() {
        String numEditString = numEdit.getText().toString();
        // The empty check comes first and short-circuits, so parseDouble never sees "". With
        // mTotal 3.5, "0" is disabled, "3.5" is enabled and "3.6" is disabled.
        boolean isEnable = !TextUtils.isEmpty(numEditString)
                && Double.parseDouble(numEditString) > 0.0
                && Double.parseDouble(numEditString) <= mTotal;

        submitButton.setEnabled(isEnable);
    }

    /**
     * 获取矿池余额回调
     */
    @Override
    public void minePoolBalanceEntity(MinePoolBalanceEntity minePoolBalanceEntity) {
        // A missing entity or an empty coin id counts as a zero balance. The watcher still runs,
        // so an amount already typed is flagged and submit is disabled.
        if (minePoolBalanceEntity == null || TextUtils.isEmpty(minePoolBalanceEntity.getCoin_id())) {
            mTotal = 0.0;
            totalAssetsText.setText(String.format(getString(R.string.string_total_assets), "0.0000"));
            textWatcher.afterTextChanged(numEdit.getText());
            return;
        }
        // Both the limit and the shown balance come from getFrozen.
        mTotal = NumberUtil.string2DoubleDown(minePoolBalanceEntity.getFrozen(), 4);
        totalAssetsText.setText(String.format(getString(R.string.string_total_assets), NumberUtil.formatMoney(minePoolBalanceEntity.getFrozen())));
        // An amount typed before the balance arrived is checked again against it.
        textWatcher.afterTextChanged(numEdit.getText());
    }

    @Override
    public void feePromptEntity(String feePrompt) {

        // An empty prompt leaves feePromptText as the layout set it.
        if (TextUtils.isEmpty(feePrompt)) {
            return;
        }

        // The fee comes as a fraction cut to 2 decimals, then scaled to a percent. For example,
        // "0.25" shows "25.0%" and "0.29" "29.0%".
        feePromptText.setText(String.format(getString(R.string.mine_pool_transfer_out_prompt), NumberUtil.formatPercent(NumberUtil.string2DoubleDown(feePrompt, 2))));

    }

    /**
     * PayPasswordDialog calls this through the callback registered in showPasswordDialog.
     */
    @Override
    public void getPayPassword(String payPassword) {
        // The amount is read when the password is entered. It goes with the same PTB_ID used for the
        // balance request.
        String payNumString = numEdit.getText().toString();
        mPresenter.submitTransferOut(Constant.PTB_ID, payNumString, payPassword);
    }

    /**
     * The presenter calls this after the transfer succeeds; the screen shows a toast and closes.
     */
    @Override
    public void submitTransferOutSuccess() {
        showToast("转出成功");
        finish();
    }
}
