/*
 * Attaches debouncing click listeners to RealNameActivity's two containers. Both forward the
 * tapped view to onViewClicked, so the activity can switch on its id. No fields are assigned on
 * the activity; unbind only detaches the listeners and throws if the binding was already cleared.
 */
package com.lanletix.ota.mvp.me.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletix.ota.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  private View generalContainer;

  private View smartContainer;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // Lookups search the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    // The container is kept only so unbind can later remove its listener; a missing id fails here
    // with the description.
    view = Utils.findRequiredView(source, R.id.general_container, "method 'onViewClicked'");
    generalContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.smart_container, "method 'onViewClicked'");
    smartContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameActivity target = this.target;
    // A cleared target marks the binding as already undone, so a repeated unbind throws instead of
    // touching the null container fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    generalContainer.setOnClickListener(null);
    generalContainer = null;
    smartContainer.setOnClickListener(null);
    smartContainer = null;
  }
}
