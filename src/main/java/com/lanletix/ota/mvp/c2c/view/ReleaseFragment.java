/*
 * Builds and submits a C2C ad. initView binds the form and keeps the total in step with price and
 * number; initData loads the coins into a picker and preselects the platform coin. Submit checks
 * every field before asking for the pay password. The password callback sends the form with the
 * pay_type taken from the three method toggles and with the subclass's getReleaseType. On success
 * the activity closes; a refusal opens ReleaseFailActivity, whose result decides whether the form
 * stays open.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanletix.ota.Constant;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseFragment;
import com.lanletix.ota.entity.Coin;
import com.lanletix.ota.mvp.c2c.contract.C2CReleaseContract;
import com.lanletix.ota.mvp.c2c.presenter.C2CReleasePresenter;
import com.lanletix.ota.mvp.wallet.contract.CoinListContract;
import com.lanletix.ota.mvp.wallet.presenter.CoinListPresenter;
import com.lanletix.ota.tools.NumberUtil;
import com.lanletix.ota.widget.dialog.CoinListDialog;
import com.lanletix.ota.widget.dialog.PayPasswordDialog;

import java.util.List;

/**
 * The release form that the buy and sell fragments share: coin (platform coin first), price,
 * number, limits and pay methods; the pay password publishes the ad of getReleaseType(). A refusal
 * opens ReleaseFailActivity.
 */
abstract class ReleaseFragment extends BaseFragment implements CoinListContract.View, CoinListDialog.OnItemClickListener,
        PayPasswordDialog.InputPayPasswordCallBack, C2CReleaseContract.View {

    /**
     * Request code for ReleaseFailActivity, matched in onActivityResult.
     */
    private static final int RC_RELEASE_FAIL = 1;
    /** pay_type by the chosen methods: bank card 1, Alipay 2, WeChat 4. */
    private static final String[] PAY_TYPES = {"", Constant.C2C_PAY_TYPE_BANK_CARD, Constant.C2C_PAY_TYPE_ALIPAY,
            Constant.C2C_PAY_TYPE_BANK_CARD_ALIPAY, Constant.C2C_PAY_TYPE_WECHAT, Constant.C2C_PAY_TYPE_BANK_CARD_WECHAT,
            Constant.C2C_PAY_TYPE_ALIPAY_WECHAT, Constant.C2C_PAY_TYPE_BANK_CARD_ALIPAY_WECHAT};

    @BindView(R.id.coin_text_view)
    TextView coinTextView;
    @BindView(R.id.price_edit_text)
    EditText priceEditText;
    @BindView(R.id.price_unit_text_view)
    TextView priceUnitTextView;
    @BindView(R.id.num_edit_text)
    EditText numEditText;
    @BindView(R.id.num_unit_text_view)
    TextView numUnitTextView;
    @BindView(R.id.min_edit_text_view)
    EditText minEditTextView;
    @BindView(R.id.max_edit_text)
    EditText maxEditText;
    @BindView(R.id.bank_card_container)
    RelativeLayout bankCardContainer;
    @BindView(R.id.alipay_container)
    RelativeLayout alipayContainer;
    @BindView(R.id.wechat_container)
    RelativeLayout wechatContainer;
    @BindView(R.id.amount_text_view)
    TextView amountTextView;
    @BindView(R.id.submit_button)
    Button submitButton;

    /**
     * Set in initView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Null until a coin is picked or preselected. Submit refuses while it is null.
     */
    Coin mCoin;
    CoinListDialog mCoinListDialog;
    CoinListContract.Presenter mCoinListPresenter;
    /**
     * Created on the first password entry, so it can still be null in onDestroyView.
     */
    C2CReleaseContract.Presenter mReleasePresenter;

    /** Constant.C2C_TRANSACTION_TYPE_BUY or _SELL. */
    abstract String getReleaseType();

    @Override
    protected int getRootViewLayout() {
        return R.layout.fragment_c2c_release;
    }

    @Override
    protected void initView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        // A single watcher serves both fields. Any edit to price or number recomputes price times
        // number and puts it into c2c_amount as RMB; for example, 6.5 and 10 give 65.
        TextWatcher amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                amountTextView.setText(getString(R.string.c2c_amount, NumberUtil.formatRMB(
                        NumberUtil.string2DoubleDown(priceEditText.getText().toString(), 8)
                                * NumberUtil.string2DoubleDown(numEditText.getText().toString(), 8))));
            }
        };
        priceEditText.addTextChangedListener(amountWatcher);
        numEditText.addTextChangedListener(amountWatcher);
    }

    @Override
    protected void initData() {
        // The dialog has to exist before fetchCoinList, so that bindCoinList can fill it.
        mCoinListDialog = new CoinListDialog(getContext());
        mCoinListDialog.setOnItemClickListener(this);
        mCoinListPresenter = new CoinListPresenter(this);
        mCoinListPresenter.fetchCoinList();
    }

    @Override
    public void bindCoinList(List<Coin> coins) {
        mCoinListDialog.setCoinList(coins);
        // Every coin named Constant.PTB_NAME is selected in turn, so the last match wins. If no
        // coin matches, none is chosen and the user must pick one.
        for (Coin coin : coins) {
            if (Constant.PTB_NAME.equals(coin.getCoinname())) {
                onItemClick(coin);
            }
        }
    }

    @Override
    public void onItemClick(Coin coin) {
        // The sell form overrides this and calls super first, so mCoin and both labels are set
        // before it fetches the balance.
        mCoin = coin;
        coinTextView.setText(coin.getCoinname());
        numUnitTextView.setText(coin.getCoinname());
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.coin_container:
                mCoinListDialog.show();
                break;
            case R.id.bank_card_container:
            case R.id.alipay_container:
            case R.id.wechat_container:
                // The selected state of the three containers is the only record of the chosen
                // methods; payType reads it back.
                view.setSelected(!view.isSelected());
                break;
            case R.id.submit_button:
                // The pay-password dialog opens only after this check passes, so getPayPassword
                // can rely on mCoin being set and on at least one method being selected. Min and
                // max are only checked for being non-empty.
                if (mCoin == null || TextUtils.isEmpty(priceEditText.getText()) || TextUtils.isEmpty(numEditText.getText())
                        || TextUtils.isEmpty(minEditTextView.getText()) || TextUtils.isEmpty(maxEditText.getText())
                        || payType().isEmpty()) {
                    Toast.makeText(getContext(), R.string.c2c_fill_in_all, Toast.LENGTH_SHORT).show();
                    return;
                }
                PayPasswordDialog dialog = new PayPasswordDialog(getContext());
                dialog.setInputPayPasswordCallBack(this);
                dialog.show();
                break;
        }
    }

    private String payType() {
        // Bank card adds 1, Alipay 2 and WeChat 4 to form the index, so bank card plus WeChat
        // gives 5. Nothing selected gives 0, whose "" entry makes submit refuse.
        return PAY_TYPES[(bankCardContainer.isSelected() ? 1 : 0) + (alipayContainer.isSelected() ? 2 : 0)
                + (wechatContainer.isSelected() ? 4 : 0)];
    }

    @Override
    public void getPayPassword(String payPassword) {
        // Created once and reused for later attempts, such as a retry after a refusal.
        if (mReleasePresenter == null) {
            mReleasePresenter = new C2CReleasePresenter(this);
        }
        // The texts are sent exactly as typed. The presenter answers through onReleaseSuccess or
        // onReleaseFail.
        mReleasePresenter.c2cRelease(mCoin.getId(), mCoin.getCoinname(), priceEditText.getText().toString(),
                numEditText.getText().toString(), minEditTextView.getText().toString(),
                maxEditText.getText().toString(), payType(), getReleaseType(), payPassword);
    }

    @Override
    public void onReleaseSuccess() {
        Toast.makeText(getContext(), R.string.c2c_release_success, Toast.LENGTH_SHORT).show();
        // Finishing the host activity closes both the buy and the sell tab.
        getActivity().finish();
    }

    @Override
    public void onReleaseFail(String reason) {
        // onActivityResult uses the result to decide whether the form stays open.
        startActivityForResult(new Intent(getContext(), ReleaseFailActivity.class).putExtra("reason", reason), RC_RELEASE_FAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK ("post again") keeps the filled form for another try. The left button or the
        // back key closes the whole release screen.
        if (requestCode == RC_RELEASE_FAIL && resultCode != Activity.RESULT_OK) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        // The presenters are released before unbinder.unbind() clears the bound views.
        mCoinListPresenter.dropView();
        if (mReleasePresenter != null) {
            mReleasePresenter.dropView();
        }
        super.onDestroyView();
        unbinder.unbind();
    }
}
