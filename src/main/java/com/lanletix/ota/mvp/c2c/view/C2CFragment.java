/*
 * Hosts the C2C trading tab by building a two-tab layout of sell-list and buy-list child fragments
 * and loading coins from a coin-list presenter when data is initialised. It keeps one selected
 * coin, shows it in the title and passes it to both child fragments. Tapping the title opens a
 * coin dialog whose choice goes through onItemClick into the same bindCheckedCoin path. Tapping
 * the more button opens a popup menu whose items are handled in onClick and lead to other screens
 * or, for release, to a pay-account check. The popup, the dialog and both presenters are created
 * on first use and then reused, and onDestroyView detaches the presenters and releases the
 * bindings.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.lanletix.common.tool.StatusBarTool;
import com.lanletix.ota.Constant;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.base.BaseFragment;
import com.lanletix.ota.entity.Coin;
import com.lanletix.ota.entity.c2c.C2CPayAccountInfo;
import com.lanletix.ota.mvp.c2c.contract.C2CPayAccountContract;
import com.lanletix.ota.mvp.c2c.presenter.C2CPayAccountPresenter;
import com.lanletix.ota.mvp.wallet.contract.CoinListContract;
import com.lanletix.ota.mvp.wallet.presenter.CoinListPresenter;
import com.lanletix.ota.widget.dialog.CoinListDialog;
import com.lanletix.ota.widget.dialog.MessageDialog;
import com.lanletix.ota.widget.tablayout.CustomTabLayout;
import com.lanletix.ota.widget.tablayout.TabEntity;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

public class C2CFragment extends BaseFragment implements CoinListContract.View, CoinListDialog.OnItemClickListener, C2CPayAccountContract.View {


    /**
     * Set by ButterKnife.bind in initView and released in onDestroyView, which calls unbind
     * without a null check and so relies on initView having run.
     */
    Unbinder unbinder;
    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.tab_layout)
    CustomTabLayout tabLayout;
    @BindView(R.id.more_button)
    ImageView moreButton;
    @BindView(R.id.status_bar_view)
    View statusBar;

    /**
     * Built once by initActionMenu; its five buttons send their clicks to this fragment's onClick.
     */
    EasyPopup mActionMenu;
    /**
     * Selected coin, which may be null; bindCheckedCoin keeps the title and both child lists in
     * step with it.
     */
    Coin mCheckedCoin;
    CoinListContract.Presenter mCoinListPresenter;
    CoinListDialog mCoinListDialog;
    C2CPayAccountContract.Presenter mPayAccountPresenter;

    /**
     * Both lists are kept as fields so bindCheckedCoin can reach them; setupTabLayout creates
     * them.
     */
    C2CTransactionSellListFragment mSellListFragment;
    C2CTransactionBuyListFragment mBuyListFragment;

    public static C2CFragment newInstance() {
        Bundle args = new Bundle();
        C2CFragment fragment = new C2CFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getRootViewLayout() {
        return R.layout.fragment_c2c;
    }

    @Override
    protected void initView(View rootView) {
        // Binding must come first, because setupTabLayout and setupStatusBar use tabLayout and
        // statusBar.
        unbinder = ButterKnife.bind(this, rootView);

        setupTabLayout();

        setupStatusBar();
    }

    private void setupStatusBar() {
        // On KitKat and later the placeholder view is resized to the status bar height so that
        // content starts below the bar; on older versions it is hidden. The cast requires
        // statusBar's parent to be a LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBar.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = ((LinearLayout.LayoutParams) statusBar.getLayoutParams());
            lp.height = StatusBarTool.getStatusBarHeight(getContext());
            statusBar.setLayoutParams(lp);
        } else {
            statusBar.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initData() {
        fetchCoinList();
    }

    private void setupTabLayout() {
        ArrayList<CustomTabEntity> tabEntityArrayList = new ArrayList<>();
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        tabEntityArrayList.add(new TabEntity(getString(R.string.i_want_to_buy)));
        tabEntityArrayList.add(new TabEntity(getString(R.string.i_want_to_sell)));

        // fragmentList must follow the order of tabEntityArrayList: index 0 is the i_want_to_buy
        // tab and shows the sell list, and index 1 is the i_want_to_sell tab and shows the buy
        // list.
        mSellListFragment = C2CTransactionSellListFragment.newInstance();
        mBuyListFragment = C2CTransactionBuyListFragment.newInstance();

        fragmentList.add(mSellListFragment);
        fragmentList.add(mBuyListFragment);

        tabLayout.setTabData(tabEntityArrayList, this.getChildFragmentManager(), R.id.fl_container, fragmentList);
    }

    private void initActionMenu() {
        if (mActionMenu == null) {
            mActionMenu = EasyPopup.create(getContext())
                    .setContentView(R.layout.c2c_popup_action_menu)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .apply();
            mActionMenu.findViewById(R.id.release_button).setOnClickListener(this);
            mActionMenu.findViewById(R.id.order_button).setOnClickListener(this);
            mActionMenu.findViewById(R.id.address_button).setOnClickListener(this);
            mActionMenu.findViewById(R.id.wallet_button).setOnClickListener(this);
            mActionMenu.findViewById(R.id.underwriter_order_button).setOnClickListener(this);
        }
    }

    private void showActionMenu() {
        initActionMenu();
        if (!mActionMenu.isShowing()) {
            // vertical gravity 2, horizontal gravity 1, shifted by half the button width
            mActionMenu.showAtAnchorView(moreButton, 2, 1, (int) (moreButton.getWidth() / 2f), 0);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // These cases match the ids wired in initActionMenu, and each one dismisses the popup
        // after starting its action.
        switch (v.getId()) {
            case R.id.address_button:
                // The cast requires the hosting context to be a BaseActivity; otherwise it throws
                // ClassCastException.
                C2CPayAccountActivity.openActivity((BaseActivity) getContext(), C2CPayAccountActivity.class, null);
                if (mActionMenu != null) {
                    mActionMenu.dismiss();
                }
                break;
            case R.id.order_button:
                startActivity(new Intent(getContext(), OrderListActivity.class));
                if (mActionMenu != null) {
                    mActionMenu.dismiss();
                }
                break;
            case R.id.release_button:
                if (mPayAccountPresenter == null) {
                    mPayAccountPresenter = new C2CPayAccountPresenter(this);
                }
                // The reply arrives in bindC2CPayAccountInfo, which chooses between opening the
                // release screen and showing a prompt to add an account.
                mPayAccountPresenter.fetchC2CPayAccountInfo();
                if (mActionMenu != null) {
                    mActionMenu.dismiss();
                }
                break;
            case R.id.underwriter_order_button:
                UnderwriterOrderActivity.openActivity((BaseActivity) getContext(), UnderwriterOrderActivity.class, null);
                if (mActionMenu != null) {
                    mActionMenu.dismiss();
                }
                break;
            case R.id.wallet_button:
                C2CWalletActivity.openActivity((BaseActivity) getContext(), C2CWalletActivity.class, null);
                if (mActionMenu != null) {
                    mActionMenu.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Created once with this fragment as its listener, so a picked coin reaches onItemClick.
     */
    private void initCoinListDialog() {
        if (mCoinListDialog == null) {
            mCoinListDialog = new CoinListDialog(getContext());
            mCoinListDialog.setOnItemClickListener(this);
        }
    }

    private void showCoinListDialog() {
        initCoinListDialog();
        if (!mCoinListDialog.isShowing()) {
            mCoinListDialog.show();
        }
    }

    @Override
    public void onItemClick(Coin coin) {
        bindCheckedCoin(coin);
    }


    private void fetchCoinList() {
        if (mCoinListPresenter == null) {
            mCoinListPresenter = new CoinListPresenter(this);
        }
        mCoinListPresenter.fetchCoinList();
    }

    /**
     * Passes the same coin, null included, to both lists; a list is skipped only when
     * setupTabLayout has not yet created it.
     */
    private void bindCheckedCoin(Coin selectedCoin) {
        mCheckedCoin = selectedCoin;
        if (mCheckedCoin != null) {
            titleTextView.setText(mCheckedCoin.getCoinname());
        } else {
            titleTextView.setText("");
        }
        if (mSellListFragment != null) {
            mSellListFragment.bindCheckedCoin(selectedCoin);
        }

        if (mBuyListFragment != null) {
            mBuyListFragment.bindCheckedCoin(selectedCoin);
        }
    }

    @Override
    public void bindCoinList(List<Coin> data) {
        // The coin list can arrive before the user ever opens the dialog, so the dialog is created
        // here to hold it.
        initCoinListDialog();
        mCoinListDialog.setCoinList(data);
        // Beyond the dialog's list, a null or empty list changes nothing. The coin named
        // Constant.PTB_NAME is selected, and if several match, the last one wins. If none match,
        // the current selection stays.
        if (data != null && !data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getCoinname().equals(Constant.PTB_NAME)) {
                    bindCheckedCoin(data.get(i));
                }
            }
        }
    }

    @OnClick({R.id.title_text_view, R.id.more_button})
    public void onViewClicked(View view) {
        // Reached through the debounced listeners in C2CFragment_ViewBinding.
        switch (view.getId()) {
            case R.id.title_text_view:
                showCoinListDialog();
                break;
            case R.id.more_button:
                showActionMenu();
                break;
        }
    }

    @Override
    public void bindC2CPayAccountInfo(C2CPayAccountInfo data) {
        // An account counts as set up when at least one of alipay, bank or wxpay is non-null. If
        // data is null or all three are null, a prompt is shown, and its OK button closes the
        // prompt and opens C2CPayAccountActivity.
        if (data == null || (data.getAlipay() == null && data.getBank() == null && data.getWxpay() == null)) {
            new MessageDialog(getContext())
                    .setMessage(getString(R.string.not_add_payment_account_hint))
                    .setOkText(getString(R.string.ok))
                    .setCancelText(getString(R.string.cancel))
                    .setOnOkButtonClickListener(new MessageDialog.OnOkButtonClickListener() {
                        @Override
                        public void onOkButtonClick(MessageDialog dialog) {
                            dialog.dismiss();
                            Intent intent = new Intent(getContext(), C2CPayAccountActivity.class);
                            startActivity(intent);
                        }
                    })
                    .show();
        } else {
            // With at least one account present, the user goes straight to ReleaseActivity.
            startActivity(new Intent(getContext(), ReleaseActivity.class));
        }
    }

    @Override
    public void onDestroyView() {
        // The presenters drop this view before the fragment's own teardown, and the bound fields
        // are cleared last.
        if (mCoinListPresenter != null) {
            mCoinListPresenter.dropView();
        }
        if (mPayAccountPresenter != null) {
            mPayAccountPresenter.dropView();
        }
        super.onDestroyView();
        unbinder.unbind();
    }
}
