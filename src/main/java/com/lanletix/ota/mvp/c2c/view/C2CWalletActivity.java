package com.lanletix.ota.mvp.c2c.view;

import android.os.Bundle;

import com.lanletix.common.tool.StatusBarTool;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;

/**
 * Description:c2c钱包界面
 */
public class C2CWalletActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_c2c_wallet;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        // Makes the status bar translucent over the toolbar container.
        StatusBarTool.setTranslucentForImageView(this, mToolBarContainer);
        setNavigationCenter("C2C钱包");
        // Adds the wallet list into c2c_wallet_frame on first creation; a recreated activity keeps the restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.c2c_wallet_frame, C2CWalletListFragment.newInstance()).commit();
        }
    }

}
