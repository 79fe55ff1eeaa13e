/*
 * Shows the orders placed against one ad. The static opener puts the ad's id, coin, type and
 * amounts into the intent, and onCreateViewAfter passes them unchanged to an OrderRecordFragment
 * in frame_layout.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;

/**
 * The orders placed against one of the user's ads.
 */
public class OrderRecordActivity extends BaseActivity {

    /**
     * The extra keys written here must match the ones read in onCreateViewAfter. totalNum and
     * tradedNum travel as doubles.
     */
    public static void openOrderRecordActivity(Context context, String releaseId, String coinName, String type, double totalNum, double tradedNum) {
        context.startActivity(new Intent(context, OrderRecordActivity.class).putExtra("releaseId", releaseId)
                .putExtra("coinName", coinName).putExtra("type", type).putExtra("totalNum", totalNum).putExtra("tradedNum", tradedNum));
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_c2c_order_record_details;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        setNavigationCenter(getString(R.string.order_record));
        // On recreation the fragment manager restores the fragment itself, so adding it only on a
        // fresh start avoids a second copy.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // A missing totalNum or tradedNum is read as 0.
            getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, OrderRecordFragment.newInstance(
                    intent.getStringExtra("releaseId"), intent.getStringExtra("coinName"), intent.getStringExtra("type"),
                    intent.getDoubleExtra("totalNum", 0), intent.getDoubleExtra("tradedNum", 0))).commit();
        }
    }
}
