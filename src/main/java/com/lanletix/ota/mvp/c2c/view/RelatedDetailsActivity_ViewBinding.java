/*
 * Links RelatedDetailsActivity's tabLayout field to its view and clears it again. The one-argument
 * constructor searches the window's decor view, and unbind may run only once.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanletix.ota.R;
import com.lanletix.ota.widget.tablayout.CustomTabLayout;

/**
 * 相关明细
 */
public class RelatedDetailsActivity_ViewBinding implements Unbinder {
  private RelatedDetailsActivity target;

  @UiThread
  public RelatedDetailsActivity_ViewBinding(RelatedDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelatedDetailsActivity_ViewBinding(RelatedDetailsActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists or if it is not a CustomTabLayout; the quoted text
    // names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CustomTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
