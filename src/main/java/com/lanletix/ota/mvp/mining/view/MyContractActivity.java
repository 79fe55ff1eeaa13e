/*
 * Shows one income figure for the signed-in user. On creation it builds an IncomePresenter bound
 * to this screen and asks it for income, and the presenter's bindIncome callback fills the single
 * text view. onDestroy hands the presenter its dropView call before the activity's own teardown.
 */
package com.lanletix.ota.mvp.mining.view;

import android.os.Bundle;
import android.widget.TextView;

import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.entity.mining.MiningIncome;
import com.lanletix.ota.mvp.mining.contract.IncomeContract;
import com.lanletix.ota.mvp.mining.presenter.IncomePresenter;
import com.lanletix.ota.tools.NumberUtil;

/**
 * My contracts: the user's contract figure, as the "Me" tab shows it.
 */
public class MyContractActivity extends BaseActivity implements IncomeContract.View {

    TextView contractNumTextView;
    IncomeContract.Presenter mPresenter;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_my_contract;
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
        setNavigationCenter(getString(R.string.my_contract));
        // The text view is looked up before the fetch starts, so bindIncome always has a view to
        // write into.
        contractNumTextView = findViewById(R.id.contract_num_text_view);
        mPresenter = new IncomePresenter(this);
        mPresenter.fetchIncome();
    }

    @Override
    public void bindIncome(MiningIncome income) {
        // A null income shows the "--" placeholder instead of being dereferenced; otherwise
        // getItest() is formatted through NumberUtil.formatMoney.
        contractNumTextView.setText(income == null ? "--" : NumberUtil.formatMoney(income.getItest()));
    }

    @Override
    protected void onDestroy() {
        mPresenter.dropView();
        super.onDestroy();
    }
}
