/*
 * Shows the wallet's word list and lets the user continue to a backup screen or, when arriving
 * from registration, skip to the home screen. The caller passes a fromRegister flag through
 * openMnemonicActivity, handleIntent stores it, and onCreateViewAfter uses it to hide the skip
 * link. onCreateViewAfter then creates a WalletInfoPresenter and asks it for wallet info. The
 * presenter answers through bindWalletInfo, which fills the flow group with one styled text view
 * per word. onDestroy drops this view from the presenter.
 */
package com.lanletix.ota.mvp.me.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanletix.common.tool.DimensionTool;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.entity.wallet.WalletInfo;
import com.lanletix.ota.event.LoginEvent;
import com.lanletix.ota.mvp.home.view.HomeActivity;
import com.lanletix.ota.mvp.wallet.contract.WalletInfoContract;
import com.lanletix.ota.mvp.wallet.presenter.WalletInfoPresenter;
import com.lanletix.ota.widget.FlowViewGroup;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MnemonicActivity extends BaseActivity implements WalletInfoContract.View{

    @BindView(R.id.flow_view_group)
    FlowViewGroup flowViewGroup;
    @BindView(R.id.other_text_view)
    TextView otherTextView;

    /**
     * Four dp in pixels, computed once in onCreateViewAfter. setupFlowViewGroup pads each word by
     * three times this value at the sides and once at top and bottom. At a density of 2 this gives
     * 8 px, so a word gets 24 px left and right and 8 px top and bottom.
     */
    int dp2px4;

    /**
     * Stays false unless the intent extras carry fromRegister set to true.
     */
    boolean isFromRegister;

    WalletInfoContract.Presenter mPresenter;

    public static void openMnemonicActivity(Context context,boolean fromRegister){
        Intent intent = new Intent(context,MnemonicActivity.class);
        Bundle bundle = new Bundle();
        // The key "fromRegister" must match the key that handleIntent reads back.
        bundle.putBoolean("fromRegister",fromRegister);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_mnemonic;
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
        setNavigationCenter(getString(R.string.backup_word));
        dp2px4 = DimensionTool.dp2px(this,4);
        // Only handleIntent sets isFromRegister. If the extras were absent, the field stays false
        // and the skip link is hidden.
        if(!isFromRegister){
            otherTextView.setVisibility(View.GONE);
        }
        mPresenter = new WalletInfoPresenter(this);
        // The result arrives later through bindWalletInfo; this method does not wait for it.
        mPresenter.fetchWalletInfo();
    }

    @Override
    protected void handleIntent(Bundle intentExtras) {
        super.handleIntent(intentExtras);
        if(intentExtras != null){
            isFromRegister = intentExtras.getBoolean("fromRegister");
        }
    }

    @OnClick({R.id.submit_button, R.id.other_text_view})
    public void onViewClicked(View view) {
        // Both branches finish this activity, so pressing back from the next screen does not
        // return to the word list.
        switch (view.getId()) {
            case R.id.submit_button:
                // isFromRegister is passed on so the backup screen knows the same origin.
                BackupActivity.openBackupActivity(this,isFromRegister);
                finish();
                break;
            case R.id.other_text_view:
                openActivity(this, HomeActivity.class,null);
                // A LoginEvent is posted on the default EventBus right after home is started, for
                // any subscriber that reacts to a finished login.
                EventBus.getDefault().post(new LoginEvent());
                finish();
                break;
        }
    }

    private void setupFlowViewGroup(List<String> list){
        // Clearing first makes a repeated call replace the words instead of appending to them. A
        // null or empty list leaves the group empty.
        flowViewGroup.removeAllViews();
        if(list != null && list.size() > 0){
            for(String item:list){
                // Null or empty entries are skipped so they do not show up as blank chips.
                if (TextUtils.isEmpty(item))
                    continue;
                TextView textView = new TextView(this);
                textView.setTextColor(getResources().getColor(R.color.color35394C));
                textView.setTextSize(14f);
                textView.setPadding(3*dp2px4,dp2px4,3*dp2px4,dp2px4);
                textView.setText(item);
                textView.setIncludeFontPadding(false);
                textView.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_round));
                flowViewGroup.addView(textView);
            }
        }
    }

    @Override
    public void bindWalletInfo(WalletInfo walletInfo) {
        // A null result leaves whatever words are already shown.
        if(walletInfo != null){
            setupFlowViewGroup(walletInfo.getWord());
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where onCreateViewAfter never got as far as creating the
        // presenter.
        if(mPresenter != null){
            mPresenter.dropView();
        }
        super.onDestroy();
    }
}
