/*
 * Looks up WalletRecordActivity's tab row and pager by id and assigns them to its fields, and
 * unbind clears them again. The one-argument constructor searches the window's decor view. A view
 * that is missing, or of another type, makes findRequiredViewAsType throw with the field's name in
 * the message.
 */
package com.lanletix.ota.mvp.wallet.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanletix.ota.R;

/**
 * Binds WalletRecordActivity's tab row and pager.
 */
public class WalletRecordActivity_ViewBinding implements Unbinder {
  private WalletRecordActivity target;

  @UiThread
  public WalletRecordActivity_ViewBinding(WalletRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletRecordActivity_ViewBinding(WalletRecordActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletRecordActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
