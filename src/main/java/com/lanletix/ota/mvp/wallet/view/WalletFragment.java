/*
 * Shows the user's total balance and one list row per coin wallet, plus a top-right popup menu for
 * scanning, a receive QR screen and addresses. Each resume calls forceRefresh; onRequest then
 * makes the presenter call fetchWallet, and the presenter answers through bindWallet, which fills
 * the balance and hands the coin list to the base list through dispatchResult. Row buttons and row
 * clicks open different screens depending on whether the coin id equals Constant.PTB_ID or "7".
 * The popup and the presenter are created lazily, and onDestroyView releases both before the
 * ButterKnife binding is undone.
 */
package com.lanletix.ota.mvp.wallet.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanletix.common.adapter.base.ViewHolder;
import com.lanletix.common.tool.DimensionTool;
import com.lanletix.common.view.CircleImageView;
import com.lanletix.ota.Constant;
import com.lanletix.ota.OTAApplication;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseListFragment;
import com.lanletix.ota.entity.Coin;
import com.lanletix.ota.entity.wallet.WalletEntity;
import com.lanletix.ota.mvp.wallet.contract.WalletContract;
import com.lanletix.ota.mvp.wallet.presenter.WalletPresenter;
import com.lanletix.ota.tools.AppTool;
import com.lanletix.ota.tools.GlideLoadUtils;
import com.lanletix.ota.tools.NumberUtil;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;

/**
 * 钱包
 */
public class WalletFragment extends BaseListFragment<WalletEntity.CoinWalletBean> implements WalletContract.View {

    /**
     * Sixteen dp in pixels, computed once in initView and used as the popup's horizontal offset.
     */
    int mDp2px16;
    EasyPopup mActionMenu;//右上角菜单
    Unbinder unbinder;

    @BindView(R.id.balance_text_view)
    TextView balanceTextView;
    @BindView(R.id.more_button)
    ImageView moreButton;

    WalletContract.Presenter mWalletPresenter;

    public static WalletFragment newInstance() {
        final Bundle bundle = new Bundle();
        WalletFragment fragment = new WalletFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View fragmentRootView) {
        super.initView(fragmentRootView);
        // Binding must happen before moreButton is used on the next lines; the returned Unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, fragmentRootView);
        mDp2px16 = DimensionTool.dp2px(getContext(), 16);

        moreButton.setOnClickListener(this);

        // The cast assumes the button's parent gives it margin-capable layout params; the top
        // margin equal to the status bar height pushes the button below the status bar.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) moreButton.getLayoutParams();
        params.topMargin = DimensionTool.getStatusBarHeight(getContext());
        moreButton.setLayoutParams(params);
    }

    /**
     * 初始化扫码菜单
     */
    private void initActionMenu() {
        // Built only on first use, so its three item listeners are attached once and later calls
        // reuse the same popup.
        if (mActionMenu == null) {
            mActionMenu = EasyPopup.create(getContext())
                    .setContentView(R.layout.wallet_popup_action_menu)
                    .setFocusAndOutsideEnable(true) //是否获取焦点，是否可以在外面触摸
                    .setBackgroundDimEnable(true)   //PopupWindow背景是否变暗
                    .apply();
            mActionMenu.findViewById(R.id.scan_button).setOnClickListener(this);
            mActionMenu.findViewById(R.id.qr_button).setOnClickListener(this);
            mActionMenu.findViewById(R.id.address_button).setOnClickListener(this);
        }
    }

    private void showActionMenu() {
        initActionMenu();
        // Skipping when already showing keeps a repeated tap on the more button from stacking a
        // second show call.
        if (!mActionMenu.isShowing()) {
            // vertical gravity 2, horizontal gravity 1
            mActionMenu.showAtAnchorView(moreButton, 2, 1, moreButton.getWidth() - mDp2px16, 0);
        }
    }

    private void fetchWalletData() {
        // The presenter is created on the first request and reused until onDestroyView drops it.
        if (mWalletPresenter == null) {
            mWalletPresenter = new WalletPresenter(this);
        }
        mWalletPresenter.fetchWallet();
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; this switch reacts only to the more button and
        // the three popup items.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.more_button:
                showActionMenu();
                break;
            case R.id.scan_button:
                // Each popup action dismisses the menu before navigating, checked against null
                // because the popup exists only after the more button was tapped.
                if (mActionMenu != null) {
                    mActionMenu.dismiss();
                }
                ScanActivity.openScan(getContext());
                break;
            case R.id.qr_button:
                if (mActionMenu != null) {
                    mActionMenu.dismiss();
                }
                // The "scan to pay me" QR screen, which picks its own coin.
                CollectMoneyActivity.openActivity(getActivity(), CollectMoneyActivity.class, null);
                break;
            case R.id.address_button:
                if (mActionMenu != null) {
                    mActionMenu.dismiss();
                }
                AddressActivity.openAddressActivity(getContext(), "");
                break;
        }
    }

    @Override
    public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, int position, WalletEntity.CoinWalletBean itemData) {
        if (null != itemData) {
            // The id "7" sends the row to a separate wallet screen; every other coin id opens the
            // generic detail screen.
            if (itemData.getCoin_id().equals("7")) {
                PlatformCurrencyWalletActivity.openPlatformCurrencyWalletActivity(getContext(), itemData);
            } else {
                WalletDetailActivity.openWalletDetailActivity(getContext(), itemData);
            }


        }


    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.wallet_item_wallet;
    }

    @Override
    protected int getRootViewLayout() {
        return R.layout.wallet_fragment_wallet;
    }

    @Override
    public boolean isSupportLoadMore() {
        return false;
    }

    @Override
    public void onRequest(int page) {
        // The page number is ignored because load-more is off and fetchWallet always returns the
        // whole list.
        fetchWalletData();
    }

    @Override
    public void onBindView(ViewHolder viewHolder, final WalletEntity.CoinWalletBean itemData, int position) {
        TextView titleTextView = viewHolder.getView(R.id.title_text_view);
        TextView numTextView = viewHolder.getView(R.id.num_text_view);
        TextView numTextView_ = viewHolder.getView(R.id.num_text_view_);
        TextView priceTextView = viewHolder.getView(R.id.price_text_view);
        CircleImageView coverImageView = viewHolder.getView(R.id.cover_image_view);
        View dividerView = viewHolder.getView(R.id.divider_view);
        TextView exchangeButton = viewHolder.getView(R.id.exchange_button);
        TextView rechargeButton = viewHolder.getView(R.id.recharge_button);
        TextView withdrawButton = viewHolder.getView(R.id.withdraw_button);
        // A null row shows "--" placeholders and hides the divider and the three action buttons;
        // a coin row shows them again.
        if (null != itemData) {
            numTextView.setText(NumberUtil.formatMoneyDown(itemData.getTotal()));
            numTextView_.setText("≈ $" + NumberUtil.formatRMBDown(itemData.getDollariteam()));
            titleTextView.setText(itemData.getCoinname());
            priceTextView.setText("$" + NumberUtil.formatRMB(itemData.getDollar()));
            GlideLoadUtils.getInstance().glideLoad(getContext(), itemData.getIcon(), coverImageView);
            dividerView.setVisibility(View.VISIBLE);
            exchangeButton.setVisibility(View.VISIBLE);
            rechargeButton.setVisibility(View.VISIBLE);
            withdrawButton.setVisibility(View.VISIBLE);
        } else {
            numTextView.setText("--");
            numTextView_.setText("--");
            titleTextView.setText("--");
            priceTextView.setText("--");
            GlideLoadUtils.getInstance().glideLoad(getContext(), "", coverImageView);
            dividerView.setVisibility(View.GONE);
            exchangeButton.setVisibility(View.GONE);
            rechargeButton.setVisibility(View.GONE);
            withdrawButton.setVisibility(View.GONE);
        }
        // Listeners are set on every bind because row views are recycled; each new listener
        // captures the row's current itemData.
        exchangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exchange opens only for the PTB coin, while recharge and withdraw below open
                // only for the other coins, so on any coin row only one side's buttons do
                // anything.
                if (null != itemData && Constant.PTB_ID.equals(itemData.getCoin_id())) {
                    WalletExchangeActivity.openExchangeActivity(getContext(), itemData.getCoin_id());
                }
            }
        });
        rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemData && !Constant.PTB_ID.equals(itemData.getCoin_id())) {
                    RechargeActivity.openRechargeActivity(getContext(), itemData.getCoin_id(), itemData.getCoinname());
                }
            }
        });
        withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemData && !Constant.PTB_ID.equals(itemData.getCoin_id())) {
                    // Withdraw takes a Coin rather than a wallet row, so the needed fields are
                    // copied across; the row's dollar price becomes the coin's usdt_rate.
                    Coin coin = new Coin();
                    coin.setCoinname(itemData.getCoinname());
                    coin.setId(itemData.getId());
                    coin.setIcon(itemData.getIcon());
                    coin.setCash_fee(itemData.getCash_fee());
                    coin.setCashfee_status(itemData.getCashfee_status());
                    coin.setCashfee_min(itemData.getCashfee_min());
                    coin.setUsdt_rate(itemData.getDollar());
                    WithdrawActivity.openWithdrawActivity(getContext(), coin);
                }
            }
        });
    }

    @Override
    public void bindWallet(WalletEntity wallet) {
        if (null != wallet) {
            // The list is dispatched right after the balance, so a wallet with an empty or null
            // coin list still updates the rows before the early return below.
            balanceTextView.setText(NumberUtil.formatRMBDown(wallet.getTotal()));
            dispatchResult(wallet.getCoin_wallet());

        // With no coin rows there is nothing to scan, so the method returns before the PTB name
        // lookup.
        if (wallet.getCoin_wallet()==null || wallet.getCoin_wallet().isEmpty())return;
            // Stores the PTB coin's name in the application object; if several rows carried that
            // id, the last one would win.
            for (int i = 0; i < wallet.getCoin_wallet().size(); i++) {
                if (wallet.getCoin_wallet().get(i).getCoin_id().equals(Constant.PTB_ID)) {
                    OTAApplication.getInstance().setCoin_ptb(wallet.getCoin_wallet().get(i).getCoinname());
                }
            }
        } else {
            // A null wallet clears the balance to a dash placeholder and dispatches an empty list
            // so stale rows disappear.
            balanceTextView.setText("——");
            dispatchResult(new ArrayList<WalletEntity.CoinWalletBean>());
        }
        if (!AppTool.isApkInDebug(getContext())) {
            fetchWalletData();
        }
    }

    /** The list loads in onResume, so balances moved on other screens show on return to Home. */
    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to this screen, which reaches onRequest and so the presenter
        // fetch.
        forceRefresh();
    }

    @Override
    public void onDestroyView() {
        // Dismissing first keeps the popup from staying on screen anchored to a view that is being
        // destroyed.
        if (mActionMenu != null) {
            mActionMenu.dismiss();
        }
        if (mWalletPresenter != null) {
            // Dropping the view stops a late fetchWallet result from calling bindWallet on
            // released views; nulling the field makes the next view create a fresh presenter.
            mWalletPresenter.dropView();
            mWalletPresenter = null;
        }
        super.onDestroyView();
        // Unbinding after super clears balanceTextView and moreButton; any call that touches them
        // after this point would fail.
        unbinder.unbind();
    }
}
