/*
 * Lets the user move an amount of a chosen coin out of the mine pool. Creation fetches the fee
 * rate. Picking a coin (request 202) stores its id and asks MineBalancePresenter for the balance,
 * and the reply sets mTotal, the upper bound for the amount. Every edit to the amount, and every
 * balance reply, re-runs textWatcher, which toggles the insufficient-balance prompt and the submit
 * button. Submit opens a pay password dialog whose callback sends the coin id, the typed amount
 * and the password to MineTransferOutPresenter, and a success closes the screen.
 */
package com.lanletix.ota.mvp.minepool.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.lanletix.common.tool.StatusBarTool;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.entity.Coin;
import com.lanletix.ota.entity.minepool.MinePoolBalanceEntity;
import com.lanletix.ota.mvp.minepool.contract.MineBalanceContract;
import com.lanletix.ota.mvp.minepool.contract.MineTransferOutContract;
import com.lanletix.ota.mvp.minepool.presenter.MineBalancePresenter;
import com.lanletix.ota.mvp.minepool.presenter.MineTransferOutPresenter;
import com.lanletix.ota.mvp.wallet.view.CoinPickerActivity;
import com.lanletix.ota.tools.NumberUtil;
import com.lanletix.ota.tools.filter.NumberFilter;
import com.lanletix.ota.widget.dialog.PayPasswordDialog;

public class MineTransferOutActivity extends BaseActivity implements MineBalanceContract.View, MineTransferOutContract.View,
    PayPasswordDialog.InputPayPasswordCallBack {
  @BindView(R.id.coin_name_text) TextView coinNameText;
  @BindView(R.id.total_assets_text) TextView totalAssetsText;
  @BindView(R.id.num_edit) EditText numEdit;
  @BindView(R.id.insufficient_balance_prompt) TextView insufficient_balance_prompt;
  @BindView(R.id.submit_button) Button submitButton;
  @BindView(R.id.fee_text) TextView feeText;
  @BindView(R.id.fee_prompt_text) TextView feePromptText;
  private MineBalancePresenter mBalancePresenter;
  private MineTransferOutPresenter mPresenter;

  private PayPasswordDialog mPasswordDialog;
  private Coin mCoin = null;
  /**
   * Null until a coin is picked; while it is empty, submit stays disabled and getPayPassword does
   * nothing.
   */
  private String mCoinId = null;
  /**
   * The balance taken down to 4 places. It stays 0 until a balance arrives, and it is set back to
   * 0 on an empty reply, which makes every positive amount invalid.
   */
  private double mTotal = 0;
  /**
   * minePoolBalanceEntity calls this directly as well as edits triggering it, so a new balance
   * re-checks the amount already typed.
   */
  TextWatcher textWatcher = new TextWatcher() {
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override public void afterTextChanged(Editable s) {
      String text = numEdit.getText().toString();
      insufficient_balance_prompt.setVisibility(View.GONE);
      if (!TextUtils.isEmpty(text)) {
        // With mTotal 10.5, typing 11 shows the prompt and 10.5 hides it; the prompt is hidden
        // first so it never lingers from an earlier value.
        if (Double.parseDouble(text) > mTotal) {
          insufficient_balance_prompt.setVisibility(View.VISIBLE);
        }
      }
      setSubmitButtonEnable();
    }
  };

  @Override
  protected void onCreateViewAfter(Bundle savedInstanceState) {
    super.onCreateViewAfter(savedInstanceState);
    StatusBarTool.setTranslucentForImageView(this, mToolBarContainer);
    setNavigationCenter(getString(R.string.transfer_out));
    initView();
  }

  private void initView() {
    // The fee prompt is requested once, before any coin is picked.
    mPresenter = new MineTransferOutPresenter(this);
    mPresenter.fetchFeePrompt();
    coinNameText.setHint(R.string.select_asset_type);
    Drawable drawable = getResources().getDrawable(R.drawable.ic_right_gray);
    // setCompoundDrawables draws with the drawable's own bounds, so these are set to its minimum
    // size first.
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    coinNameText.setCompoundDrawables(null, null, drawable, null);
    // Shows "--" as the total until a coin's balance has been fetched.
    totalAssetsText.setText(String.format(getString(R.string.string_total_assets), "--"));
    numEdit.addTextChangedListener(textWatcher);
    numEdit.setFilters(new InputFilter[] { new NumberFilter().setDigits(4) });
  }

  @OnClick({ R.id.choose_coin, R.id.submit_button, R.id.transfer_out_button })
  void onClicks(View v) {
    switch (v.getId()) {
      case R.id.choose_coin:
        // 202 is the request code that onActivityResult matches to read back the picked coin.
        CoinPickerActivity.openCoinPickerActivity(this, 202, 0);
        break;
      case R.id.submit_button:
        showPasswordDialog();
        break;
      case R.id.transfer_out_button:
        if (mTotal == 0) break;
        numEdit.requestFocus();
        // Setting the text fires the watcher, which updates the prompt and the submit button. The
        // cursor then goes to the end: 12.5 becomes "12.5" with the cursor at 4, 1.0E7 "10000000" and
        // 5.0E-4 "0.0005" (no more decimals than the filter's 4).
        String all = NumberUtil.formatPlain(mTotal);
        numEdit.setText(all);
        numEdit.setSelection(all.length());
    }
  }

  private void showPasswordDialog() {
    // The dialog is built once and reused, and the isShowing check keeps a second tap from showing
    // it again.
    if (mPasswordDialog == null) {
      mPasswordDialog = new PayPasswordDialog(this);
      mPasswordDialog.setInputPayPasswordCallBack(this);
    }
    if (!mPasswordDialog.isShowing()) {
      mPasswordDialog.show();
    }
  }

  private void setSubmitButtonEnable() {
    String text = numEdit.getText().toString();
    // Short-circuiting keeps empty text from being parsed. With mTotal 3.25 and a coin chosen,
    // "3.25" enables submit while "0" and "3.2501" do not.
    submitButton.setEnabled(!TextUtils.isEmpty(text)
        && (Double.parseDouble(text) > 0)
        && (Double.parseDouble(text) <= mTotal)
        && !TextUtils.isEmpty(mCoinId));
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled picker leaves the current coin and balance untouched.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 202:
          mCoin = data.getExtras().getParcelable("coin");
          // A result without a coin keeps whatever coin was chosen before.
          if (mCoin == null) break;
          mCoinId = mCoin.getId();
          coinNameText.setText(mCoin.getCoinname());
          if (mBalancePresenter == null) {
            mBalancePresenter = new MineBalancePresenter(this);
          }
          // The balance is fetched for the newly chosen coin. Submit is checked again now because
          // mCoinId has changed, and again with the amount when the balance arrives.
          mBalancePresenter.fetchMinePoolBalance(mCoin.getId());
          setSubmitButtonEnable();
          break;
      }
    }
  }

  @Override public void minePoolBalanceEntity(MinePoolBalanceEntity entity) {
    // A missing reply, or one without a coin id, counts as a zero balance, so any amount typed now
    // shows the insufficient prompt and submit is disabled.
    if (entity == null || TextUtils.isEmpty(entity.getCoin_id())) {
      mTotal = 0;
      totalAssetsText.setText(String.format(getString(R.string.string_total_assets), "0.0000"));
      textWatcher.afterTextChanged(numEdit.getText());
      return;
    }
    // The bound is taken down to 4 places to match the amount field, while the total on screen is
    // formatted from the raw string.
    mTotal = NumberUtil.string2DoubleDown(entity.getTotal(), 4);
    totalAssetsText.setText(String.format(getString(R.string.string_total_assets),
        NumberUtil.formatMoney(entity.getTotal())));
    textWatcher.afterTextChanged(numEdit.getText());
  }

  @Override public void feePromptEntity(String feePrompt) {
    // An empty rate leaves the prompt text as the layout set it.
    if (TextUtils.isEmpty(feePrompt)) return;
    // The rate is taken to 2 places and scaled by 100 in decimal, so "0.05" shows as "5.0%" and
    // "0.07" as "7.0%".
    feePromptText.setText(String.format(getString(R.string.mine_pool_transfer_out_prompt),
        NumberUtil.formatPercent(NumberUtil.string2DoubleDown(feePrompt, 2))));
  }

  @Override public void getPayPassword(String payPassword) {
    String text = numEdit.getText().toString();
    // The amount goes to the presenter as the typed string; these checks repeat the text and coin
    // conditions of the submit button.
    if (TextUtils.isEmpty(text) || TextUtils.isEmpty(mCoinId)) return;
    mPresenter.submitTransferOut(mCoinId, text, payPassword);
  }

  @Override public void submitTransferOutSuccess() {
    showToast("转出成功");
    finish();
  }

  @Override
  protected int getContentViewLayoutId() {
    // This layout must hold every id bound above, since each lookup is required.
    return R.layout.mine_poll_activity_transfer_out;
  }
}
