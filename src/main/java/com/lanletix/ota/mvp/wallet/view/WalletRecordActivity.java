/*
 * Hosts a transaction history for one coin as three swipeable tabs, each a WalletRecordFragment
 * for the same coin id with a different type filter. The coin id arrives as the "id" intent extra
 * written by openTransactionRecordActivity and is read in handleIntent. setupTabLayout, called
 * from onCreateViewAfter, builds the tabs from that field.
 */
package com.lanletix.ota.mvp.wallet.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;

import java.util.ArrayList;

public class WalletRecordActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    String mCoinID;//币ID

    public static void openTransactionRecordActivity(Context context, String coinID) {
        Intent intent = new Intent(context, WalletRecordActivity.class);
        Bundle bundle = new Bundle();
        // The key "id" must match the one read in handleIntent.
        bundle.putString("id", coinID);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.color272A3F);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.wallet_activity_record;
    }

    @Override
    protected boolean isSetStatusBarLightMode() {
        return false;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        setNavigationCenter(getString(R.string.transaction_record));

        setupTabLayout();
    }

    private void setupTabLayout() {
        // Titles and fragments are matched by position, so a new tab needs its title and its
        // fragment added at the same index.
        String[] titles = {getString(R.string.all), getString(R.string.recharge_record), getString(R.string.withdrawal_record)};
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The empty type string is the "all" tab's filter; each type string is passed unchanged
        // through the fragment to the presenter request.
        fragments.add(WalletRecordFragment.newInstance(mCoinID, ""));
        fragments.add(WalletRecordFragment.newInstance(mCoinID, "1,20,21"));
        fragments.add(WalletRecordFragment.newInstance(mCoinID, "2"));
        tabLayout.setViewPager(viewPager, titles, this, fragments);
    }

    @Override
    protected void handleIntent(Bundle bundle) {
        super.handleIntent(bundle);
        if (null != bundle) {
            // A missing extra becomes an empty coin id; a null bundle leaves mCoinID null.
            mCoinID = bundle.getString("id", "");
        }
    }
}
