/*
 * Base screen that applies the stored language before any content exists. It then builds the
 * layout either inside the shared toolbar layout or alone, binds the views, and colours the status
 * bar and toolbar. Subclasses customise it through hook methods rather than by overriding
 * onCreate. It also provides the toast, the progress dialog and the navigation helpers that
 * presenters reach through BaseView. The single lazily built progress dialog serves every loading
 * call, including calls from fragments.
 */
package com.lanletix.ota.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lanletix.ota.R;
import com.lanletix.ota.tools.AppManager;
import com.lanletix.ota.tools.MMKVTools;

import java.util.Locale;

/**
 * Base of every screen. onCreate runs in this order: AppManager registration, handleIntent with
 * the intent extras, the content view (inside the toolbar container when toolbarIsEnable), the
 * ButterKnife binding, status bar and toolbar colours, then onCreateViewAfter.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /** The toolbar row; null on a screen without a toolbar. */
    protected View mToolBarContainer;
    /**
     * The toolbar text views are null when toolbarIsEnable is false, so the setters below check
     * them before use.
     */
    private TextView mTitleTextView;
    private TextView mRightTextView;
    /**
     * Built on the first showProgress and then reused; onDestroy dismisses it so it does not
     * outlive the window.
     */
    private Dialog mProgressDialog;

    /**
     * Shows the screen in the stored language (the device's country stays); the default locale
     * follows, for lib_http's messages.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Works on a copy, so the base context's configuration is left unchanged.
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        // The language comes from MMKVTools and the country from the current configuration: a
        // stored "en" on a device set to zh_CN gives en_CN.
        Locale locale = new Locale(MMKVTools.getLanguage(), configuration.locale.getCountry());
        Locale.setDefault(locale);
        configuration.setLocale(locale);
        // createConfigurationContext returns a new context; attaching it makes every resource
        // lookup of this activity use the locale.
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy.
        AppManager.getInstance().addActivity(this);
        handleIntent(getIntent().getExtras());
        if (toolbarIsEnable()) {
            // The base layout holds the toolbar row and a container; the subclass layout is
            // inflated into that container with attachToRoot true.
            setContentView(R.layout.activity_base);
            mToolBarContainer = findViewById(R.id.toolbar_container);
            mTitleTextView = findViewById(R.id.toolbar_title_text_view);
            mRightTextView = findViewById(R.id.toolbar_right_text_view);
            // A layout id of 0 means the subclass supplies no layout, which leaves the container
            // empty.
            if (getContentViewLayoutId() != 0) {
                getLayoutInflater().inflate(getContentViewLayoutId(),
                        (ViewGroup) findViewById(R.id.toolbar_content_container), true);
            }
        } else if (getContentViewLayoutId() != 0) {
            // Without a toolbar, the subclass layout is the whole content and the toolbar fields
            // stay null.
            setContentView(getContentViewLayoutId());
        }
        // Binding happens after all layouts are in place, so ButterKnife finds views from both the
        // base and the subclass layout.
        ButterKnife.bind(this);
        setupStatusBar();
        // Set only on the toolbar path, so this block is skipped on screens without a toolbar.
        if (mToolBarContainer != null) {
            mToolBarContainer.setBackgroundColor(getToolbarColor());
            ImageView backImageView = findViewById(R.id.toolbar_back_image_view);
            backImageView.setImageResource(getNavigationIcon());
            backImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickBack();
                }
            });
        }
        // Runs last: views are bound and styled by now and safe to use. savedInstanceState is null
        // on a first start.
        onCreateViewAfter(savedInstanceState);
    }

    @LayoutRes
    protected int getContentViewLayoutId() {
        return 0;
    }

    protected void onCreateViewAfter(Bundle savedInstanceState) {
    }

    /** Receives the intent extras (null when there are none), before the content view exists. */
    protected void handleIntent(Bundle bundle) {
    }

    /**
     * Returning false skips activity_base and its toolbar.
     */
    protected boolean toolbarIsEnable() {
        return true;
    }

    /**
     * Returning false leaves the status bar colour as the theme sets it.
     */
    protected boolean isSetStatusBarColor() {
        return true;
    }

    @ColorInt
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    /** True gives dark status bar icons, for light status bar colours. */
    protected boolean isSetStatusBarLightMode() {
        return true;
    }

    @ColorInt
    protected int getToolbarColor() {
        return getResources().getColor(R.color.color272A3F);
    }

    @DrawableRes
    protected int getNavigationIcon() {
        return R.drawable.rc_back_icon_white;
    }

    private void setupStatusBar() {
        if (isSetStatusBarColor()) {
            getWindow().setStatusBarColor(getStatusBarColor());
        }
        // The light-icon flag exists only from API 23; older versions keep their default icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // The current flags are read first, so flags set elsewhere survive.
            if (isSetStatusBarLightMode()) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // Clearing the bit gives light icons, suited to dark status bar colours.
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    /** The toolbar back button. */
    protected void onClickBack() {
        finish();
    }

    /**
     * Does nothing without a toolbar.
     */
    public void setNavigationCenter(String title) {
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
    }

    /**
     * Defaults to white text at 14 sp.
     */
    public void setNavigationRight(String text, View.OnClickListener listener) {
        setNavigationRight(text, getResources().getColor(R.color.white), listener);
    }

    public void setNavigationRight(String text, @ColorInt int color, View.OnClickListener listener) {
        setNavigationRight(text, color, 14f, listener);
    }

    /** The text size is in sp. */
    public void setNavigationRight(String text, @ColorInt int color, float textSize, View.OnClickListener listener) {
        // Does nothing without a toolbar.
        if (mRightTextView == null) {
            return;
        }
        // Shows the right text view, whatever visibility the layout gave it.
        mRightTextView.setVisibility(View.VISIBLE);
        mRightTextView.setText(text);
        mRightTextView.setTextColor(color);
        mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        mRightTextView.setOnClickListener(listener);
    }

    /**
     * Extras are copied only when a bundle is given; otherwise the target's handleIntent receives
     * null.
     */
    public static void openActivity(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    /**
     * The result comes back to the calling activity's onActivityResult with this requestCode.
     */
    public static void openActivity(Activity activity, Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public void showToast(String message) {
        // Null or empty messages show nothing, so callers can pass server messages without
        // checking them.
        if (message != null && message.length() > 0) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showProgress() {
        // One dialog per activity. It is non-cancelable, so back does not dismiss it while a
        // request runs.
        if (mProgressDialog == null) {
            mProgressDialog = new Dialog(this);
            mProgressDialog.setContentView(new ProgressBar(this));
            mProgressDialog.setCancelable(false);
        }
        // Not shown while the activity is finishing or when it is already visible, so repeated
        // calls keep a single dialog.
        if (!mProgressDialog.isShowing() && !isFinishing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Does nothing when no view has focus, since there is then no window token to hide the
     * keyboard from.
     */
    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    public void onError(int code, String message) {
        showToast(message);
    }

    @Override
    public void showLoadDialog(String text) {
        // The text is ignored; the dialog shows only a spinner.
        showProgress();
    }

    @Override
    public void hideLoadDialog() {
        dismissProgress();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes away, together with the AppManager removal below.
        dismissProgress();
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
