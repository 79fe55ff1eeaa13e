/*
 * Sets the transfer-out title over a translucent status bar; the class holds no other logic.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.os.Bundle;

import com.lanletix.common.tool.StatusBarTool;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;

/**
 * Description:c2c钱包转出界面 (no service behind it yet)
 */
public class TurnOutActivity extends BaseActivity {

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        // Makes the status bar translucent over mToolBarContainer.
        StatusBarTool.setTranslucentForImageView(this, mToolBarContainer);
        setNavigationCenter(getString(R.string.transfer_out));
    }
}
