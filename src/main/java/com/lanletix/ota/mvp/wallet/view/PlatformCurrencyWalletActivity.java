/*
 * Hosts PlatformCurrencyListFragment for one coin wallet bean received through the launching
 * intent. The standard toolbar is disabled, and the status bar is made translucent over the
 * toolbar container. The fragment is added only on first creation and only when a bean is present.
 * A see_details tap opens SeeDetailsActivity.
 */
package com.lanletix.ota.mvp.wallet.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.lanletix.common.tool.StatusBarTool;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.entity.wallet.WalletEntity;

public class PlatformCurrencyWalletActivity extends BaseActivity {

    private WalletEntity.CoinWalletBean mWalletBean;

    /**
     * Static launcher that packs the bean under "walletBean", the key handleIntent reads.
     */
    public static void openPlatformCurrencyWalletActivity(Context context, WalletEntity.CoinWalletBean walletBean) {
        Intent intent = new Intent(context, PlatformCurrencyWalletActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("walletBean", walletBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Bundle bundle) {
        super.handleIntent(bundle);
        if (bundle != null) {
            // handleIntent receives the intent extras; the bean is read under the same key.
            mWalletBean = bundle.getParcelable("walletBean");
        }
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        // Makes the status bar translucent over mToolBarContainer.
        StatusBarTool.setTranslucentForImageView(this, mToolBarContainer);
        // With no bean, no fragment is added and the frame stays empty. A recreated activity keeps
        // its restored fragment.
        if (mWalletBean == null) return;
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.frame_layout, PlatformCurrencyListFragment.newInstance(mWalletBean))
                    .commit();
        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.wallet_activity_platform_currency_wallet;
    }

    @OnClick(R.id.see_details)
    void onClicks() {
        openActivity(this, SeeDetailsActivity.class, null);
    }

    @Override
    protected boolean toolbarIsEnable() {
        return false;
    }
}
