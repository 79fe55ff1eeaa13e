/*
 * Shows the two language rows and marks the stored one in a highlight color. A tap on the current
 * row only closes the screen. A tap on the other row saves the new code through MMKVTools, opens
 * HomeActivity and asks AppManager to finish every other activity, so no open screen keeps strings
 * in the old language.
 */
package com.lanletix.ota.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.mvp.home.view.HomeActivity;
import com.lanletix.ota.tools.AppManager;
import com.lanletix.ota.tools.MMKVTools;

/**
 * Chooses the app's language, "zh" (res/values) or "en" (res/values-en). A new choice is stored
 * and the app starts again at the home screen, so every screen shows it.
 */
public class LanguageActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_language;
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
        setNavigationCenter(getString(R.string.language));
        // Any stored value other than "en", null included, marks Chinese as the current choice.
        TextView current = findViewById("en".equals(MMKVTools.getLanguage()) ? R.id.en_text_view : R.id.zh_text_view);
        current.setSelected(true);
        current.setTextColor(getResources().getColor(R.color.color5661FA));
        findViewById(R.id.zh_text_view).setOnClickListener(this);
        findViewById(R.id.en_text_view).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two rows have this listener, so any id other than the English row means "zh".
        String language = v.getId() == R.id.en_text_view ? "en" : "zh";
        // Choosing the language already in use skips the save and the restart.
        if (!language.equals(MMKVTools.getLanguage())) {
            MMKVTools.saveLanguage(language);
            startActivity(new Intent(this, HomeActivity.class));
            AppManager.getInstance().finishOtherActivity();
        }
        // Runs on both paths, so this screen always closes after a tap.
        finish();
    }
}
