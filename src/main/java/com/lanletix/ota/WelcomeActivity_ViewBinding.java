/*
 * Wires WelcomeActivity's submit button to onViewClicked through a debouncing click listener, and
 * detaches that listener on unbind.
 */
package com.lanletix.ota;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View view2131231374;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // The window's decor view is the search root, so the button is found anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if submit_button is absent from the layout.
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'onViewClicked'");
    view2131231374 = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession, so
    // LoginActivity is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind is one-shot. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231374.setOnClickListener(null);
    view2131231374 = null;
  }
}
