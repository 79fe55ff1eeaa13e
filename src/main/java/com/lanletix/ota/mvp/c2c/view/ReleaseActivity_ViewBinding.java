/*
 * Wires ReleaseActivity's tab layout field and its back button click to the activity, and undoes
 * both on unbind. The back button is kept only in backButtonView so that its listener can be
 * removed later.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.lanletix.ota.R;

/**
 * 场外交易-发布买单/卖单
 */
public class ReleaseActivity_ViewBinding implements Unbinder {
  private ReleaseActivity target;

  private View backButtonView;

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
    this.target = target;

    // Throws if tab_layout is missing or is not a CommonTabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    backButtonView = view;
    // The debouncing listener drops a repeat tap that lands before the earlier one is released, so
    // a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseActivity target = this.target;
    // A binding may be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;

    // The listener is removed so that the released view no longer holds the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
