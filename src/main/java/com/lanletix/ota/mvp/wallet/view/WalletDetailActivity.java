/*
 * Detail screen for one coin wallet. The bean passed in the intent decides whether the detail
 * fragment is added and which action buttons show, and the buttons open the withdraw, recharge or
 * exchange screens for that coin. openWalletDetailActivity stores the bean as a Parcelable under
 * "walletBean", and handleIntent reads it back for onCreateViewAfter and the click handler. Each
 * click path returns early when the bean is absent.
 */
package com.lanletix.ota.mvp.wallet.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanletix.common.tool.StatusBarTool;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.entity.Coin;
import com.lanletix.ota.entity.wallet.WalletEntity;

public class WalletDetailActivity extends BaseActivity {
    @BindView(R.id.left_action_button)
    RelativeLayout leftActionButton;
    @BindView(R.id.right_action_button)
    RelativeLayout rightActionButton;
    @BindView(R.id.action_button)
    RelativeLayout actionButton;

    /**
     * Null when the activity starts without the walletBean extra; every use below checks for that.
     */
    WalletEntity.CoinWalletBean mWalletBean;


    public static void openWalletDetailActivity(Context context, WalletEntity.CoinWalletBean walletBean) {
        Intent intent = new Intent(context, WalletDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("walletBean", walletBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        StatusBarTool.setTranslucentForImageView(this, mToolBarContainer);
        // Without a bean no fragment is added, and fl_container stays empty. A recreated activity
        // keeps its restored fragment.
        if (mWalletBean != null && savedInstanceState == null) {
            // The fragment gets the bean's coin_id, the same id that recharge and exchange
            // receive.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, WalletDetailFragment.newInstance(mWalletBean.getCoin_id())).commit();
        }
        initView();
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.wallet_activity_wallet_detail;
    }

    @Override
    protected void handleIntent(Bundle bundle) {
        super.handleIntent(bundle);
        if (bundle != null) {
            mWalletBean = bundle.getParcelable("walletBean");
        }
    }

    @Override
    protected boolean toolbarIsEnable() {
        return false;
    }

    private void initView() {
        // action_button is GONE in both branches, so only the withdraw and recharge buttons can
        // become visible here.
        if (mWalletBean != null) {
            leftActionButton.setVisibility(View.VISIBLE);
            rightActionButton.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.GONE);
        } else {
            leftActionButton.setVisibility(View.GONE);
            rightActionButton.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.left_action_button, R.id.right_action_button, R.id.action_button})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.left_action_button:
                if (mWalletBean == null) {
                    return;
                }
                // Withdraw takes a Coin rather than the bean, so the fields are copied across. The
                // bean's id, not coin_id, becomes the coin's id, and its dollar value is stored as
                // usdt_rate.
                Coin coin = new Coin();
                coin.setCoinname(mWalletBean.getCoinname());
                coin.setId(mWalletBean.getId());
                coin.setIcon(mWalletBean.getIcon());
                coin.setCash_fee(mWalletBean.getCash_fee());
                coin.setCashfee_status(mWalletBean.getCashfee_status());
                coin.setCashfee_min(mWalletBean.getCashfee_min());
                coin.setUsdt_rate(mWalletBean.getDollar());
                WithdrawActivity.openWithdrawActivity(this, coin);
                break;
            case R.id.right_action_button:
                if (mWalletBean == null) {
                    return;
                }
                // Passes coin_id and coin name, which RechargeActivity reads back as its coinID
                // and coinName extras.
                RechargeActivity.openRechargeActivity(this, mWalletBean.getCoin_id(), mWalletBean.getCoinname());
                break;
            case R.id.action_button:
                // The exchange path has the same null guard, although initView keeps this button
                // hidden.
                if (mWalletBean == null) {
                    return;
                }
                WalletExchangeActivity.openExchangeActivity(this, mWalletBean.getCoin_id());
                break;
        }
    }

}
