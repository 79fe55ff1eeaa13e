/*
 * Runs the mnemonic backup check. WalletInfoPresenter loads the wallet's words, bindWalletInfo
 * shuffles them into chips in wordGroup, and onClick moves chips between wordGroup and
 * selectedGroup. The submit button is enabled only when wordGroup is empty. Submitting sends the
 * text of selectedGroup's chips, in their child order, to BackupPresenter. On success the screen
 * finishes; if it was opened from registration, it first opens HomeActivity and posts a
 * LoginEvent.
 */
package com.lanletix.ota.mvp.me.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanletix.common.tool.DimensionTool;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.entity.wallet.WalletInfo;
import com.lanletix.ota.event.LoginEvent;
import com.lanletix.ota.mvp.home.view.HomeActivity;
import com.lanletix.ota.mvp.me.contract.BackupContract;
import com.lanletix.ota.mvp.me.presenter.BackupPresenter;
import com.lanletix.ota.mvp.wallet.contract.WalletInfoContract;
import com.lanletix.ota.mvp.wallet.presenter.WalletInfoPresenter;
import com.lanletix.ota.widget.FlowViewGroup;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Checks the mnemonic backup: the wallet's words come shuffled; tapping one moves it to the
 * chosen row (tapping it there puts it back), and the chosen order is submitted once all are used.
 */
public class BackupActivity extends BaseActivity implements WalletInfoContract.View, BackupContract.View, View.OnClickListener {

    /**
     * Holds the words the user has picked, in the order picked; its child order is the submitted
     * order.
     */
    FlowViewGroup selectedGroup;
    /**
     * Holds the words still to be placed; once it has no children, every word has been chosen.
     */
    FlowViewGroup wordGroup;
    View submitButton;
    /**
     * Set from the launch extra; it stays false when no extras arrive.
     */
    boolean isFromRegister;
    WalletInfoContract.Presenter mWalletInfoPresenter;
    BackupContract.Presenter mPresenter;

    public static void openBackupActivity(Context context, boolean fromRegister) {
        Intent intent = new Intent(context, BackupActivity.class);
        intent.putExtra("fromRegister", fromRegister);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_backup;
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
    protected void handleIntent(Bundle intentExtras) {
        super.handleIntent(intentExtras);
        if (intentExtras != null) {
            isFromRegister = intentExtras.getBoolean("fromRegister");
        }
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        setNavigationCenter(getString(R.string.backup_word));
        selectedGroup = findViewById(R.id.selected_flow_view_group);
        wordGroup = findViewById(R.id.flow_view_group);
        submitButton = findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        mPresenter = new BackupPresenter(this);
        mWalletInfoPresenter = new WalletInfoPresenter(this);
        mWalletInfoPresenter.fetchWalletInfo();
    }

    @Override
    public void bindWalletInfo(WalletInfo walletInfo) {
        // With no wallet info or no word list, no chips are drawn.
        if (walletInfo == null || walletInfo.getWord() == null) {
            return;
        }
        // The list is copied before shuffling, so the wallet's own list keeps its order.
        List<String> words = new ArrayList<>(walletInfo.getWord());
        Collections.shuffle(words);
        // One 4dp unit in pixels, used for 12dp horizontal and 4dp vertical padding.
        int dp4 = DimensionTool.dp2px(this, 4);
        for (String word : words) {
            // Empty entries are skipped, so submit only requires the non-empty words to be placed.
            if (TextUtils.isEmpty(word)) {
                continue;
            }
            TextView chip = new TextView(this);
            chip.setTextColor(getResources().getColor(R.color.color35394C));
            chip.setTextSize(14f);
            chip.setPadding(3 * dp4, dp4, 3 * dp4, dp4);
            chip.setText(word);
            chip.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_round));
            // Chips share this listener with the submit button; onClick tells them apart by
            // comparing against submitButton.
            chip.setOnClickListener(this);
            wordGroup.addView(chip);
        }
    }

    @Override
    public void onClick(View v) {
        // The submit button is checked first; every other click comes from a chip.
        if (v == submitButton) {
            List<String> chosen = new ArrayList<>();
            for (int i = 0; i < selectedGroup.getChildCount(); i++) {
                // Chips are read in child order; for example, chips picked as c, a, b are
                // submitted as c a b.
                chosen.add(((TextView) selectedGroup.getChildAt(i)).getText().toString());
            }
            mPresenter.submitWord(chosen, "");
            return;
        }
        ViewGroup from = (ViewGroup) v.getParent();
        // The chip must leave its parent before addView, because a view that already has a parent
        // cannot be added to another one.
        from.removeView(v);
        (from == wordGroup ? selectedGroup : wordGroup).addView(v);
        // Submit becomes enabled once every chip has moved up; moving one back disables it again.
        submitButton.setEnabled(wordGroup.getChildCount() == 0);
    }

    @Override
    public void onBackupSuccess() {
        showToast(getString(R.string.backup_success));
        // Coming from registration, the user continues to the home screen and a LoginEvent is
        // posted; otherwise the screen simply closes.
        if (isFromRegister) {
            openActivity(this, HomeActivity.class, null);
            EventBus.getDefault().post(new LoginEvent());
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Both presenters call back into this activity, so both are dropped here.
        mWalletInfoPresenter.dropView();
        mPresenter.dropView();
        super.onDestroy();
    }
}
