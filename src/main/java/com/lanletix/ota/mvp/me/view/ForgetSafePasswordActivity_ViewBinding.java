/*
 * Connects ForgetSafePasswordActivity's fields to the views in its layout and sends clicks on five
 * views to the activity's single onViewClicked, which must tell them apart by the view it
 * receives. The one-argument constructor searches the window's decor view, so it must run after
 * the content view is set. Each clickable view is also kept in a private field so unbind can
 * remove its listener. unbind then clears the activity's fields and may run only once.
 */
package com.lanletix.ota.mvp.me.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletix.ota.R;

/**
 * Binds ForgetSafePasswordActivity's views; clicks of both eyes, send, submit and find go to
 * onViewClicked.
 */
public class ForgetSafePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind, which uses null to mean the bindings are already
   * cleared.
   */
  private ForgetSafePasswordActivity target;

  private View sendButtonView;

  private View newPasswordEyeView;

  /**
   * The eye view next to the second new-password field, new_password_edit_text_.
   */
  private View newPasswordEyeView_;

  private View submitButtonView;

  private View findButtonView;

  @UiThread
  public ForgetSafePasswordActivity_ViewBinding(ForgetSafePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetSafePasswordActivity_ViewBinding(final ForgetSafePasswordActivity target, View source) {
    this.target = target;

    // The same local is reused for each clickable view: it is found, cast into the activity's
    // field, kept for unbind, then given a listener.
    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing from the
    // layout or has another type, so a layout change shows up when the binding is made instead of
    // as a null field later.
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.code_edit_text, "field 'codeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_button, "field 'sendButton' and method 'onViewClicked'");
    target.sendButton = Utils.castView(view, R.id.send_button, "field 'sendButton'", TextView.class);
    sendButtonView = view;
    // Each listener holds the final target and collapses clicks that come in quick succession, so
    // a fast double tap on send reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newPasswordEditText = Utils.findRequiredViewAsType(source, R.id.new_password_edit_text, "field 'newPasswordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.new_password_eye, "field 'newPasswordEye' and method 'onViewClicked'");
    target.newPasswordEye = Utils.castView(view, R.id.new_password_eye, "field 'newPasswordEye'", ImageView.class);
    newPasswordEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newPasswordEditText_ = Utils.findRequiredViewAsType(source, R.id.new_password_edit_text_, "field 'newPasswordEditText_'", EditText.class);
    view = Utils.findRequiredView(source, R.id.new_password_eye_, "field 'newPasswordEye_' and method 'onViewClicked'");
    target.newPasswordEye_ = Utils.castView(view, R.id.new_password_eye_, "field 'newPasswordEye_'", ImageView.class);
    newPasswordEyeView_ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // find_button has no field in the activity; only its click is wired, so the only reference to
    // it is findButtonView.
    view = Utils.findRequiredView(source, R.id.find_button, "method 'onViewClicked'");
    findButtonView = view;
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
    ForgetSafePasswordActivity target = this.target;
    // A second unbind throws instead of passing quietly, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeEditText = null;
    target.sendButton = null;
    target.newPasswordEditText = null;
    target.newPasswordEye = null;
    target.newPasswordEditText_ = null;
    target.newPasswordEye_ = null;
    target.submitButton = null;

    // The listeners are removed because each one holds target; a view that outlives the activity
    // would otherwise keep it reachable and could still call onViewClicked on it.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    newPasswordEyeView.setOnClickListener(null);
    newPasswordEyeView = null;
    newPasswordEyeView_.setOnClickListener(null);
    newPasswordEyeView_ = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    findButtonView.setOnClickListener(null);
    findButtonView = null;
  }
}
