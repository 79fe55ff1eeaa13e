package com.lanletix.ota.mvp.c2c.view;

import android.view.View;

import com.lanletix.ota.mvp.c2c.presenter.C2COrderListPresenter;
import com.lanletix.ota.tools.MMKVTools;

/**
 * The user's orders, bought or sold, newest first; rows as OrderRecordFragment's, without its header.
 */
public class MyOrderListFragment extends OrderRecordFragment {

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onRequest(int pageNum) {
        if (mOrderPresenter == null) {
            mOrderPresenter = new C2COrderListPresenter(this);
        }
        mOrderPresenter.fetchC2COrderList(MMKVTools.getToken(), "", "", "", "", pageNum);
    }
}
