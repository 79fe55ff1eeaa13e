/*
 * Hosts the received-order details list below a toolbar with a centred title and a right-hand text
 * action. The list fragment is added into the frame layout on first creation only.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.os.Bundle;
import android.view.View;

import com.lanletix.common.tool.StatusBarTool;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;

public class OrderReceivedDetailsActivity extends BaseActivity {
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_c2c_order_record_details;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        // Lets the toolbar container sit under a translucent status bar.
        StatusBarTool.setTranslucentForImageView(this, mToolBarContainer);
        setNavigationCenter(getString(R.string.order_record));
        // Text, colour and a size of 14 set the right-hand action's look; its listener is passed
        // alongside.
        setNavigationRight(getString(R.string.original_order), getResources().getColor(R.color.color6D6E8C), 14.0F, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Adds the list fragment on first creation; a recreated activity keeps the restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, OrderReceivedDetailsListFragment.newInstance()).commit();
        }
    }
}
