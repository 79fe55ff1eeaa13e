/*
 * Butter Knife binding for LoginActivity. The constructor looks up each view in source, assigns
 * the activity's fields and routes clicks on four views to onViewClicked. unbind reverses this by
 * clearing the fields and the listeners. The views that carry listeners are kept in fields here so
 * that unbind can reach them.
 */
package com.lanletix.ota.mvp.account.view;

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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View passwordShowButtonView;

  private View submitButtonView;

  private View registerButtonView;

  private View forgetPasswordButtonView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the given description if the id is missing or
    // has the wrong type.
    target.accountEditText = Utils.findRequiredViewAsType(source, R.id.account_edit_text, "field 'accountEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'passwordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.password_show_button, "field 'passwordShowButton' and method 'onViewClicked'");
    target.passwordShowButton = Utils.castView(view, R.id.password_show_button, "field 'passwordShowButton'", ImageView.class);
    passwordShowButtonView = view;
    // Butter Knife's debouncing listener drops a click that follows another click within the same
    // frame, so a fast double tap submits once.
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
    // The register and forget-password buttons have no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.register_button, "method 'onViewClicked'");
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_button, "method 'onViewClicked'");
    forgetPasswordButtonView = view;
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
    LoginActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountEditText = null;
    target.passwordEditText = null;
    target.passwordShowButton = null;
    target.submitButton = null;

    // Clearing the listeners stops the views from holding references to the cleared target.
    passwordShowButtonView.setOnClickListener(null);
    passwordShowButtonView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    forgetPasswordButtonView.setOnClickListener(null);
    forgetPasswordButtonView = null;
  }
}
