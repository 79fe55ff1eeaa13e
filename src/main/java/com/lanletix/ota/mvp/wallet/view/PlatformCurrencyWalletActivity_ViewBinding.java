/*
 * Binds the wallet activity's see_details view to its no-argument onClicks() handler and undoes
 * that binding on unbind. The one-argument constructor searches from the window's decor view, so
 * the activity's content must already be set or the lookup throws.
 */
package com.lanletix.ota.mvp.wallet.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletix.ota.R;

public class PlatformCurrencyWalletActivity_ViewBinding implements Unbinder {
  private PlatformCurrencyWalletActivity target;

  private View seeDetailsView;

  @UiThread
  public PlatformCurrencyWalletActivity_ViewBinding(PlatformCurrencyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformCurrencyWalletActivity_ViewBinding(final PlatformCurrencyWalletActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.see_details, "method 'onClicks'");
    seeDetailsView = view;
    // Clicks go through Butterknife's debouncing listener, which filters rapid repeat clicks
    // before calling onClicks().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails here rather than passing silently, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    seeDetailsView.setOnClickListener(null);
    seeDetailsView = null;
  }
}
