/*
 * Connects a SetSafePasswordActivity to the views of its layout: it looks up the code field, the
 * two new-password fields with their eye icons, the send button and the submit button, and stores
 * them in the activity's fields. The clickable views all route to the activity's single
 * onViewClicked. unbind reverses this by clearing the activity's fields and the click listeners.
 * It may run only once per binding.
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

public class SetSafePasswordActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which marks this binding as spent.
   */
  private SetSafePasswordActivity target;

  /**
   * Kept only so unbind can remove the send button's click listener. The other three View fields
   * below serve the same purpose for their views.
   */
  private View sendButtonView;

  private View newPasswordEyeView;

  private View newPasswordEyeTwoView;

  private View submitButtonView;

  @UiThread
  public SetSafePasswordActivity_ViewBinding(SetSafePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetSafePasswordActivity_ViewBinding(final SetSafePasswordActivity target, View source) {
    this.target = target;

    // A required lookup raises an error if the id is missing or the view has the wrong type, and
    // the quoted description is used in that error's message.
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.code_edit_text, "field 'codeEditText'", EditText.class);
    View view;
    // The view is looked up once, then cast for the field and kept for its listener. The same View
    // object therefore serves both the field and the click handling.
    view = Utils.findRequiredView(source, R.id.send_button, "field 'sendButton' and method 'onViewClicked'");
    target.sendButton = Utils.castView(view, R.id.send_button, "field 'sendButton'", TextView.class);
    sendButtonView = view;
    // The debouncing listener drops repeat clicks that arrive too quickly, so a double tap calls
    // onViewClicked only once.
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
    // Binds the second new-password field and, below, its own eye icon. Each eye icon is paired
    // with one of the two new-password fields.
    target.newPasswordEditText_ = Utils.findRequiredViewAsType(source, R.id.new_password_edit_text_, "field 'newPasswordEditText_'", EditText.class);
    view = Utils.findRequiredView(source, R.id.new_password_eye_, "field 'newPasswordEye_' and method 'onViewClicked'");
    target.newPasswordEye_ = Utils.castView(view, R.id.new_password_eye_, "field 'newPasswordEye_'", ImageView.class);
    newPasswordEyeTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button has no separate field lookup before this point; it is found, cast and
    // wired in one pass like the others.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    submitButtonView = view;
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
    SetSafePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a failure later in this method still leaves the
    // binding marked as used.
    this.target = null;

    target.codeEditText = null;
    target.sendButton = null;
    target.newPasswordEditText = null;
    target.newPasswordEye = null;
    target.newPasswordEditText_ = null;
    target.newPasswordEye_ = null;
    target.submitButton = null;

    // Detaching the listeners stops the views from holding on to the activity through the
    // anonymous click handlers.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    newPasswordEyeView.setOnClickListener(null);
    newPasswordEyeView = null;
    newPasswordEyeTwoView.setOnClickListener(null);
    newPasswordEyeTwoView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
