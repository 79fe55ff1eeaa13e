/*
 * Menu screen for real-name verification with two options. The general entry opens
 * GeneralCertificationActivity, while the smart entry only shows a not-yet-opened toast. It keeps
 * no presenter or state of its own, only the base activity's layout, colours and title.
 */
package com.lanletix.ota.mvp.me.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;

public class RealNameActivity extends BaseActivity {


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.color34364D);
    }

    @Override
    protected int getToolbarColor() {
        return getResources().getColor(R.color.color34364D);
    }

    @Override
    protected boolean isSetStatusBarLightMode() {
        return false;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);

        setNavigationCenter(getString(R.string.real_name_authentication));
    }

    /**
     * Both ids share one handler and the view id picks the branch; any other id falls through and
     * does nothing.
     */
    @OnClick({R.id.general_container, R.id.smart_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.general_container:
                startActivity(new Intent(this, GeneralCertificationActivity.class));
                break;
            case R.id.smart_container:
                showToast(getString(R.string.not_yet_opened));
                break;
        }
    }
}
