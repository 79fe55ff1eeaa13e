/*
 * Connects an UpdateLoginPasswordActivity to its layout: the three password fields, their eye
 * icons and the submit button are stored in the activity. The icons and the button are all wired
 * to its onViewClicked. unbind clears those fields and listeners and is allowed only once per
 * binding.
 */
package com.lanletix.ota.mvp.me.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletix.ota.R;

public class UpdateLoginPasswordActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and a second unbind then throws.
   */
  private UpdateLoginPasswordActivity target;

  /**
   * Kept only so unbind can detach the old-password eye's listener. The other three View fields
   * play the same role for their views.
   */
  private View oldPasswordEyeView;

  private View newPasswordEyeView;

  private View newPasswordEyeTwoView;

  private View submitButtonView;

  @UiThread
  public UpdateLoginPasswordActivity_ViewBinding(UpdateLoginPasswordActivity target) {
    // Binds against the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateLoginPasswordActivity_ViewBinding(final UpdateLoginPasswordActivity target,
      View source) {
    this.target = target;

    // A required lookup fails with an error if the id is absent or the view has the wrong type,
    // and the quoted text is used in that error's message.
    target.oldPasswordEditText = Utils.findRequiredViewAsType(source, R.id.old_password_edit_text, "field 'oldPasswordEditText'", EditText.class);
    View view;
    // The view is looked up once and serves both as the typed field and as the holder of the click
    // listener.
    view = Utils.findRequiredView(source, R.id.old_password_eye, "field 'oldPasswordEye' and method 'onViewClicked'");
    target.oldPasswordEye = Utils.castView(view, R.id.old_password_eye, "field 'oldPasswordEye'", ImageView.class);
    oldPasswordEyeView = view;
    // The debouncing listener forwards one click at a time, so a fast double tap toggles
    // visibility only once.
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
    // Binds the confirmation field and, below, its own eye icon, which onViewClicked pairs with
    // this field.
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
    // The submit button goes through the same onViewClicked, where its id selects the update path.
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
    UpdateLoginPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as used even if a later step fails.
    this.target = null;

    target.oldPasswordEditText = null;
    target.oldPasswordEye = null;
    target.newPasswordEditText = null;
    target.newPasswordEye = null;
    target.newPasswordEditText_ = null;
    target.newPasswordEye_ = null;
    target.submitButton = null;

    // Removing each listener stops the views from keeping the activity alive through the anonymous
    // handlers.
    oldPasswordEyeView.setOnClickListener(null);
    oldPasswordEyeView = null;
    newPasswordEyeView.setOnClickListener(null);
    newPasswordEyeView = null;
    newPasswordEyeTwoView.setOnClickListener(null);
    newPasswordEyeTwoView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
