/*
 * Lets the caller pick one coin. The list adapter comes from CoinListDialog.coinNameAdapter,
 * CoinListPresenter fills it through bindCoinList, and a tap ends the screen with the chosen Coin
 * as its result. The fetch starts only after the list view, adapter and click handler are wired.
 */
package com.lanletix.ota.mvp.wallet.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.entity.Coin;
import com.lanletix.ota.mvp.wallet.contract.CoinListContract;
import com.lanletix.ota.mvp.wallet.presenter.CoinListPresenter;
import com.lanletix.ota.widget.dialog.CoinListDialog;

import java.util.List;

/**
 * Lists the coins; a tap returns the coin as the Parcelable extra "coin" with RESULT_OK.
 */
public class CoinPickerActivity extends BaseActivity implements CoinListContract.View {

    ArrayAdapter<Coin> mAdapter;
    CoinListPresenter mPresenter;

    /** type is the callers' list kind; every caller asks for 0, all coins. */
    public static void openCoinPickerActivity(Activity activity, int requestCode, int type) {
        // type is not forwarded and null is passed for the extras, so the picker always shows
        // every coin the server returns.
        openActivity(activity, CoinPickerActivity.class, requestCode, null);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.wallet_activity_coin_picker;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        setNavigationCenter(getString(R.string.select_coin));
        mAdapter = CoinListDialog.coinNameAdapter(this);
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds the list as last bound, so position maps straight to the Coin
                // the tapped row shows.
                setResult(RESULT_OK, new Intent().putExtra("coin", mAdapter.getItem(position)));
                finish();
            }
        });
        // Started last, after the adapter exists, because bindCoinList writes into it.
        mPresenter = new CoinListPresenter(this);
        mPresenter.fetchCoinList();
    }

    @Override
    public void bindCoinList(List<Coin> coins) {
        // Clearing first makes each bind replace the list; a null list leaves it empty rather than
        // keeping old coins.
        mAdapter.clear();
        if (coins != null) mAdapter.addAll(coins);
    }

    @Override
    protected void onDestroy() {
        mPresenter.dropView();
        super.onDestroy();
    }
}
