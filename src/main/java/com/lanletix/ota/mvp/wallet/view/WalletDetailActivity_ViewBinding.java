/*
 * Binds three RelativeLayout buttons of WalletDetailActivity from a view tree. Each one is stored
 * in the activity's field, and all three share one debounced click listener that forwards to
 * onViewClicked. The views are also kept here so that unbind can detach the listeners. unbind
 * clears the activity's fields first and the listeners after, and may run only once.
 */
package com.lanletix.ota.mvp.wallet.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletix.ota.R;

/**
 * Binds WalletDetailActivity's three action buttons; each click goes to onViewClicked(View).
 */
public class WalletDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws.
   */
  private WalletDetailActivity target;

  private View leftActionButtonView;

  private View rightActionButtonView;

  private View actionButtonView;

  @UiThread
  public WalletDetailActivity_ViewBinding(WalletDetailActivity target) {
    // The activity's window decor view is the root, so all three ids must exist in its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletDetailActivity_ViewBinding(final WalletDetailActivity target, View source) {
    this.target = target;

    View view;
    // One listener is shared by all three views; ButterKnife's DebouncingOnClickListener drops a
    // click that comes too soon after one already handled, across all three buttons.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // findRequiredView throws if the id is absent, and the description names the field and method
    // for that message; castView throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.left_action_button, "field 'leftActionButton' and method 'onViewClicked'");
    target.leftActionButton = Utils.castView(view, R.id.left_action_button, "field 'leftActionButton'", RelativeLayout.class);
    leftActionButtonView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.right_action_button, "field 'rightActionButton' and method 'onViewClicked'");
    target.rightActionButton = Utils.castView(view, R.id.right_action_button, "field 'rightActionButton'", RelativeLayout.class);
    rightActionButtonView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.action_button, "field 'actionButton' and method 'onViewClicked'");
    target.actionButton = Utils.castView(view, R.id.action_button, "field 'actionButton'", RelativeLayout.class);
    actionButtonView = view;
    view.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletDetailActivity target = this.target;
    // target is cleared right after this check, so a repeated call fails here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftActionButton = null;
    target.rightActionButton = null;
    target.actionButton = null;

    leftActionButtonView.setOnClickListener(null);
    leftActionButtonView = null;
    rightActionButtonView.setOnClickListener(null);
    rightActionButtonView = null;
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
  }
}
