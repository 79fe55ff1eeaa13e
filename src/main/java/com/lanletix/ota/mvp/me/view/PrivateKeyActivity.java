/*
 * Shows the wallet's private key and copies it to the clipboard on request. On creation a
 * WalletInfoPresenter fetches the wallet info. bindWalletInfo writes the key into the text view
 * and enables the copy button only when a non-empty key arrived. A tap copies whatever the text
 * view holds at that moment.
 */
package com.lanletix.ota.mvp.me.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.entity.wallet.WalletInfo;
import com.lanletix.ota.mvp.wallet.contract.WalletInfoContract;
import com.lanletix.ota.mvp.wallet.presenter.WalletInfoPresenter;

public class PrivateKeyActivity extends BaseActivity implements WalletInfoContract.View {

    @BindView(R.id.private_key)
    TextView privateKey;
    @BindView(R.id.copy_private_key)
    Button copyPrivateKey;

    /**
     * Set in onCreateViewAfter, before any click can reach onViewClicked.
     */
    ClipboardManager mClipboardManager;
    WalletInfoContract.Presenter mPresenter;


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_private_key;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.color272A3F);
    }

    @Override
    protected boolean isSetStatusBarLightMode() {
        return false;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);

        setNavigationCenter(getString(R.string.private_key_backup));

        mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        mPresenter = new WalletInfoPresenter(this);

        mPresenter.fetchWalletInfo();
    }

    @OnClick(R.id.copy_private_key)
    public void onViewClicked() {

        // The clip has a null label and copies the text view's current content, which is the key
        // once bindWalletInfo has filled it.
        ClipData clipData = ClipData.newPlainText(null, privateKey.getText().toString());

        mClipboardManager.setPrimaryClip(clipData);


        showToast(getString(R.string.copy_success));
    }



    @Override
    public void bindWalletInfo(WalletInfo wallet) {
        // A null wallet or empty key disables the copy button and leaves the text untouched, so no
        // copy can be started from a failed or empty fetch.
        if (wallet != null && !TextUtils.isEmpty(wallet.getPkey())) {

            privateKey.setText(wallet.getPkey());

            copyPrivateKey.setEnabled(true);

        } else {
            copyPrivateKey.setEnabled(false);
        }

    }
}
