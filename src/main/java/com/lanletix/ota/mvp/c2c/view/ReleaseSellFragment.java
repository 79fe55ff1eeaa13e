/*
 * The sell variant of the form. Each coin choice also fetches that coin's balance, which is shown
 * and kept as text so that all_button can copy it into the number field. Every other click falls
 * through to the shared form.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanletix.ota.Constant;
import com.lanletix.ota.R;
import com.lanletix.ota.entity.Coin;
import com.lanletix.ota.entity.c2c.C2CCoinBalance;
import com.lanletix.ota.mvp.c2c.contract.C2CCoinBalanceContract;
import com.lanletix.ota.mvp.c2c.presenter.C2CCoinBalancePresenter;
import com.lanletix.ota.tools.NumberUtil;

/**
 * fragment：场外交易-发布卖单: also shows the chosen coin's balance, which "all" puts in the number.
 */
public class ReleaseSellFragment extends ReleaseFragment implements C2CCoinBalanceContract.View {

    @BindView(R.id.balance_text_view)
    TextView balanceTextView;

    C2CCoinBalanceContract.Presenter mBalancePresenter;
    /**
     * Formatted balance text for the last coin fetched. It is null until the first balance
     * arrives.
     */
    String mBalance;

    @Override
    String getReleaseType() {
        return Constant.C2C_TRANSACTION_TYPE_SELL;
    }

    @Override
    public void onItemClick(Coin coin) {
        // super stores mCoin first, and bindCoinBalance reads it for the unit name.
        super.onItemClick(coin);
        if (mBalancePresenter == null) {
            mBalancePresenter = new C2CCoinBalancePresenter(this);
        }
        // Also runs for the preselected platform coin, because bindCoinList goes through
        // onItemClick.
        mBalancePresenter.fetchCoinBalance(coin.getId());
    }

    @Override
    public void bindCoinBalance(C2CCoinBalance balance) {
        // The same text is both shown and copied by "all", so the number field receives exactly
        // the displayed value.
        mBalance = NumberUtil.formatMoneyDown(balance.getTotal());
        balanceTextView.setText(getString(R.string.wallet_available, mBalance, mCoin.getCoinname()));
    }

    @Override
    void onViewClicked(View view) {
        if (view.getId() == R.id.all_button) {
            numEditText.setText(mBalance);
        } else {
            super.onViewClicked(view);
        }
    }

    @Override
    public void onDestroyView() {
        // Released only if a coin was ever chosen; super then releases the shared presenters.
        if (mBalancePresenter != null) {
            mBalancePresenter.dropView();
        }
        super.onDestroyView();
    }
}
