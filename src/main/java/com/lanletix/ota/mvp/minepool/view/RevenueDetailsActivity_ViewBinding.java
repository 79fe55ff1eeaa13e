/*
 * Sends taps on transfer_out_button to RevenueDetailsActivity's onClicks and takes the listener
 * off again in unbind.
 */
package com.lanletix.ota.mvp.minepool.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletix.ota.R;

public class RevenueDetailsActivity_ViewBinding implements Unbinder {
  private RevenueDetailsActivity target;

  private View view2131231485;

  @UiThread
  public RevenueDetailsActivity_ViewBinding(RevenueDetailsActivity target) {
    // Looks the button up in the window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevenueDetailsActivity_ViewBinding(final RevenueDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.transfer_out_button, "method 'onClicks'");
    view2131231485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is dropped because onClicks takes no argument.
        target.onClicks();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener ends its hold on the activity.
    view2131231485.setOnClickListener(null);
    view2131231485 = null;
  }
}
