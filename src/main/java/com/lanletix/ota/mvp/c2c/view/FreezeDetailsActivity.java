/*
 * Screen that shows the activity_freeze_details layout with a translucent status bar over the
 * toolbar container and a centered title.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.os.Bundle;

import com.lanletix.common.tool.StatusBarTool;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;

/**
 * Description:冻结明细界面
 */
public class FreezeDetailsActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_freeze_details;
    }

    /**
     * Calls the base setup first, then applies the status-bar tint and the title.
     */
    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        StatusBarTool.setTranslucentForImageView(this, mToolBarContainer);
        setNavigationCenter("冻结明细");
    }

}
