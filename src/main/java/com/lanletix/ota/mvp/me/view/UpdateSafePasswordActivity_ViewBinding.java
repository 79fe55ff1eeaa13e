/*
 * Looks up the activity's password fields, eye icons and submit button by layout id and assigns
 * them to its fields. It sends clicks on the four clickable views to onViewClicked through
 * debouncing listeners. It keeps its own references to those four views so unbind can detach their
 * listeners after the activity's fields are cleared. unbind works once; a second call throws.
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

public class UpdateSafePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that bindings are already cleared.
   */
  private UpdateSafePasswordActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those before it clears these
   * listeners.
   */
  private View oldPasswordEyeView;
  private View newPasswordEyeView;
  private View newPasswordEyeViewConfirm;
  private View submitButtonView;

  @UiThread
  public UpdateSafePasswordActivity_ViewBinding(UpdateSafePasswordActivity target) {
    // Using the window's decor view as the source makes the id lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateSafePasswordActivity_ViewBinding(final UpdateSafePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error that includes the quoted field description if the id is absent or the
    // view is not an EditText.
    target.oldPasswordEditText = Utils.findRequiredViewAsType(source, R.id.old_password_edit_text, "field 'oldPasswordEditText'", EditText.class);
    // Fetched as a plain View first so the same object can be cast into the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.old_password_eye, "field 'oldPasswordEye' and method 'onViewClicked'");
    target.oldPasswordEye = Utils.castView(view, R.id.old_password_eye, "field 'oldPasswordEye'", ImageView.class);
    oldPasswordEyeView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread has
    // finished handling the previous one, so a rapid double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, which picks the action by the clicked view's
        // id.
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
    // Holds the confirmation field's eye icon.
    newPasswordEyeViewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is looked up once and serves both as the field the text watcher enables
    // and as a click source.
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
    UpdateSafePasswordActivity target = this.target;
    // Calling unbind twice reaches this throw because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released so this binding no longer references the activity.
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbind.
    target.oldPasswordEditText = null;
    target.oldPasswordEye = null;
    target.newPasswordEditText = null;
    target.newPasswordEye = null;
    target.newPasswordEditText_ = null;
    target.newPasswordEye_ = null;
    target.submitButton = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    oldPasswordEyeView.setOnClickListener(null);
    oldPasswordEyeView = null;
    newPasswordEyeView.setOnClickListener(null);
    newPasswordEyeView = null;
    newPasswordEyeViewConfirm.setOnClickListener(null);
    newPasswordEyeViewConfirm = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
