/*
 * Hosts OrderListFragment for one order status under a toolbar title. handleIntent reads the
 * status from the launch intent. The code needs handleIntent to run before onCreateViewAfter,
 * which reads mStatus for the title and for the fragment's arguments.
 */
package com.lanletix.ota.mvp.mall.order.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;

/**
 * The user's mall orders of one status (0, or no extra: all), listed by OrderListFragment.
 */
public class OrderListActivity extends BaseActivity {
    private static final String KEY_STATUS = "status";

    private int mStatus;

    public static void openOrderActivity(Context context, int status) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra(KEY_STATUS, status);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Bundle extras) {
        super.handleIntent(extras);
        // A missing bundle and a missing key both give 0, the all-orders status.
        mStatus = extras == null ? 0 : extras.getInt(KEY_STATUS, 0);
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
        // A non-zero status takes its title from mall_order_status at index mStatus; for example,
        // status 2 uses the array's third entry.
        setNavigationCenter(mStatus == 0 ? getString(R.string.mall_my_orders)
                : getResources().getStringArray(R.array.mall_order_status)[mStatus]);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, and adding again would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.toolbar_content_container, OrderListFragment.newInstance(mStatus))
                    .commit();
        }
    }
}
