/*
 * Connects a ForgetPasswordActivity_ to the views under its window, using ButterKnife helpers. It
 * fills six view fields and sends clicks on the two visibility toggles and the submit button to
 * onViewClicked. unbind clears those fields and listeners and must be called at most once.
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

public class ForgetPasswordActivity__ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were released.
   */
  private ForgetPasswordActivity_ target;

  private View passwordShowButtonView;

  private View passwordShowButtonView_;

  private View submitButtonView;

  @UiThread
  public ForgetPasswordActivity__ViewBinding(ForgetPasswordActivity_ target) {
    // Resolves views from the window's decor view, which covers the full content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity__ViewBinding(final ForgetPasswordActivity_ target, View source) {
    this.target = target;

    View view;
    // The account_edit_text id fills keyEditText; the description string names the field, not the
    // id.
    target.keyEditText = Utils.findRequiredViewAsType(source, R.id.account_edit_text, "field 'keyEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'passwordEditText'", EditText.class);
    target.passwordEditText_ = Utils.findRequiredViewAsType(source, R.id.password_edit_text_, "field 'passwordEditText_'", EditText.class);
    // Looked up once, cast to ImageView for the field, and then given the click listener.
    view = Utils.findRequiredView(source, R.id.password_show_button, "field 'passwordShowButton' and method 'onViewClicked'");
    target.passwordShowButton = Utils.castView(view, R.id.password_show_button, "field 'passwordShowButton'", ImageView.class);
    passwordShowButtonView = view;
    // The debouncing listener ignores a click that arrives before its shared enabled flag is
    // reset, and then forwards to the activity's switch on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_show_button_, "field 'passwordShowButton_' and method 'onViewClicked'");
    target.passwordShowButton_ = Utils.castView(view, R.id.password_show_button_, "field 'passwordShowButton_'", ImageView.class);
    passwordShowButtonView_ = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target first, so a repeated call throws instead of nulling fields twice.
    ForgetPasswordActivity_ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity stops referring to its views once unbound.
    target.keyEditText = null;
    target.passwordEditText = null;
    target.passwordEditText_ = null;
    target.passwordShowButton = null;
    target.passwordShowButton_ = null;
    target.submitButton = null;

    // Removes the listeners, whose anonymous classes capture the activity, and then releases the
    // held views.
    passwordShowButtonView.setOnClickListener(null);
    passwordShowButtonView = null;
    passwordShowButtonView_.setOnClickListener(null);
    passwordShowButtonView_ = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
