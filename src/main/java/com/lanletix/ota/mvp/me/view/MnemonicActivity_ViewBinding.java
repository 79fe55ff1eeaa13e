/*
 * Binds MnemonicActivity's flow group and skip link into its fields and routes clicks on the skip
 * link and the submit button to onViewClicked. unbind clears both fields and removes both
 * listeners, and it throws if called a second time.
 */
package com.lanletix.ota.mvp.me.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletix.ota.R;
import com.lanletix.ota.widget.FlowViewGroup;

public class MnemonicActivity_ViewBinding implements Unbinder {
  private MnemonicActivity target;

  private View view2131231210;

  private View view2131231374;

  /**
   * This form searches from the window's decor view, so it must run after the activity's content
   * view has been set.
   */
  @UiThread
  public MnemonicActivity_ViewBinding(MnemonicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MnemonicActivity_ViewBinding(final MnemonicActivity target, View source) {
    this.target = target;

    target.flowViewGroup = Utils.findRequiredViewAsType(source, R.id.flow_view_group, "field 'flowViewGroup'", FlowViewGroup.class);
    View view;
    // other_text_view is both a field and a click target, so one lookup serves both the cast field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.other_text_view, "field 'otherTextView' and method 'onViewClicked'");
    target.otherTextView = Utils.castView(view, R.id.other_text_view, "field 'otherTextView'", TextView.class);
    view2131231210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // submit_button has no field and is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'onViewClicked'");
    view2131231374 = view;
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
    // Clearing target first makes a second unbind hit the null check and throw.
    MnemonicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowViewGroup = null;
    target.otherTextView = null;

    view2131231210.setOnClickListener(null);
    view2131231210 = null;
    view2131231374.setOnClickListener(null);
    view2131231374 = null;
  }
}
