/*
 * Connects PrivateKeyActivity's key text view and copy button to its fields, and routes button
 * clicks to onViewClicked through a debouncing listener. unbind clears both fields and the
 * listener, and throws if called a second time.
 */
package com.lanletix.ota.mvp.me.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletix.ota.R;

public class PrivateKeyActivity_ViewBinding implements Unbinder {
  private PrivateKeyActivity target;

  private View copyPrivateKeyView;

  @UiThread
  public PrivateKeyActivity_ViewBinding(PrivateKeyActivity target) {
    // The decor view is the search root, so this must run after the activity's content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateKeyActivity_ViewBinding(final PrivateKeyActivity target, View source) {
    this.target = target;

    View view;
    target.privateKey = Utils.findRequiredViewAsType(source, R.id.private_key, "field 'privateKey'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a Button and fails with the description if not.
    view = Utils.findRequiredView(source, R.id.copy_private_key, "field 'copyPrivateKey' and method 'onViewClicked'");
    target.copyPrivateKey = Utils.castView(view, R.id.copy_private_key, "field 'copyPrivateKey'", Button.class);
    copyPrivateKeyView = view;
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
    PrivateKeyActivity target = this.target;
    // Nulling target before clearing fields is what makes a second unbind call throw instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privateKey = null;
    target.copyPrivateKey = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    copyPrivateKeyView.setOnClickListener(null);
    copyPrivateKeyView = null;
  }
}
