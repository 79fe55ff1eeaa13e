/*
 * Connects ReleaseFailActivity's hint text field and two buttons. Both buttons call one
 * onViewClicked(View), so the activity tells them apart by the view passed in. The one-argument
 * constructor looks in the window's decor view, and unbind clears the field and both listeners,
 * throwing if it runs twice.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletix.ota.R;

/**
 * 发布失败
 */
public class ReleaseFailActivity_ViewBinding implements Unbinder {
  private ReleaseFailActivity target;

  /**
   * Kept only so that unbind can detach the listeners; the activity has no fields for these
   * buttons.
   */
  private View leftButtonView;

  private View rightButtonView;

  @UiThread
  public ReleaseFailActivity_ViewBinding(ReleaseFailActivity target) {
    // Uses the decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseFailActivity_ViewBinding(final ReleaseFailActivity target, View source) {
    this.target = target;

    // Throws if hint_text_view is absent or is not a TextView.
    target.hintTextView = Utils.findRequiredViewAsType(source, R.id.hint_text_view, "field 'hintTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left_button, "method 'onViewClicked'");
    leftButtonView = view;
    // Debounced, so a quick double tap reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_button, "method 'onViewClicked'");
    rightButtonView = view;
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
    ReleaseFailActivity target = this.target;
    // Releasing twice throws rather than clearing already-null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintTextView = null;

    // Both listeners are detached so that the buttons stop holding the activity.
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
