/*
 * Shows the receive addresses from the wallet. The screen is opened with a coin id extra, loads
 * the whole wallet through WalletPresenter, and bindWallet inflates into address_container one row
 * for each coin that passes the filter. The coin id is read in handleIntent, which must have run
 * before bindWallet for the filter to apply. Each row copies its own address to the clipboard on
 * tap.
 */
package com.lanletix.ota.mvp.wallet.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.entity.wallet.WalletEntity;
import com.lanletix.ota.mvp.wallet.contract.WalletContract;
import com.lanletix.ota.mvp.wallet.presenter.WalletPresenter;
import com.lanletix.ota.tools.AppTool;

/**
 * The user's receive address of each coin ("" for all, else one coin id); a tap copies it.
 */
public class AddressActivity extends BaseActivity implements WalletContract.View {

    /**
     * Null or empty means no filter; the value comes from the "coinId" extra.
     */
    String mCoinId;
    WalletPresenter mPresenter;

    /**
     * For example, coinId "2" lists only the entry whose getCoin_id() equals "2", while null or ""
     * lists every entry.
     */
    public static void openAddressActivity(Context context, String coinId) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("coinId", coinId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.wallet_activity_address;
    }

    @Override
    protected void handleIntent(Bundle bundle) {
        super.handleIntent(bundle);
        if (bundle != null) mCoinId = bundle.getString("coinId");
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        setNavigationCenter(getString(R.string.wallet_address));
        mPresenter = new WalletPresenter(this);
        mPresenter.fetchWallet();
    }

    @Override
    public void bindWallet(WalletEntity wallet) {
        // A failed fetch binds null, and the screen then stays empty with only the error shown.
        if (wallet == null) return;
        ViewGroup container = findViewById(R.id.address_container);
        // Rows are appended to whatever the container already holds and the container is not
        // cleared first, so this expects one bind per screen.
        for (WalletEntity.CoinWalletBean bean : wallet.getCoin_wallet()) {
            // Ids are compared with equals, so a coin id that matches no entry leaves the list
            // empty; for example, mCoinId "5" against entries "1" and "2" adds no row.
            if (!TextUtils.isEmpty(mCoinId) && !mCoinId.equals(bean.getCoin_id())) continue;
            // Inflated with the container as parent but not attached, so the row takes its layout
            // params from the container and addView below attaches it.
            View row = getLayoutInflater().inflate(R.layout.wallet_item_address, container, false);
            ((TextView) row.findViewById(R.id.title_text_view)).setText(bean.getCoinname());
            // Captured by the listener below, so each row copies its own address.
            final String address = bean.getAddress();
            ((TextView) row.findViewById(R.id.address_text_view)).setText(address);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppTool.addClipboard(AddressActivity.this, address);
                    showToast(getString(R.string.copy_success));
                }
            });
            container.addView(row);
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.dropView();
        super.onDestroy();
    }
}
