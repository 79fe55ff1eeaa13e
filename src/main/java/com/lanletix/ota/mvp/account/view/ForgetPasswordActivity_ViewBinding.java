/*
 * Connects a ForgetPasswordActivity to the views under its window, using ButterKnife helpers. It
 * writes nine view fields and sends clicks from six views to target.onViewClicked. The constructor
 * looks up each required view and casts it into the target's field, and the listeners it attaches
 * are kept so they can be removed. unbind reverses this and may run only once.
 */
package com.lanletix.ota.mvp.account.view;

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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private ForgetPasswordActivity target;

  /**
   * The clickable views are held so that unbind can detach their listeners; for area_container and
   * find_button these fields are the only references.
   */
  private View sendButtonView;

  private View passwordShowButtonView;

  private View passwordShowButtonView_;

  private View submitButtonView;

  private View areaContainerView;

  private View findButtonView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException if the id is absent or the view is
    // not of the given type; the quoted description names the field in that message.
    target.countyTextView = Utils.findRequiredViewAsType(source, R.id.county_text_view, "field 'countyTextView'", TextView.class);
    target.accountEditText = Utils.findRequiredViewAsType(source, R.id.account_edit_text, "field 'accountEditText'", EditText.class);
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.code_edit_text, "field 'codeEditText'", EditText.class);
    // The view is looked up once and then cast, so the same instance fills the field and receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.send_button, "field 'sendButton' and method 'onViewClicked'");
    target.sendButton = Utils.castView(view, R.id.send_button, "field 'sendButton'", TextView.class);
    sendButtonView = view;
    // DebouncingOnClickListener uses one enabled flag shared by all such listeners, so a click
    // that lands before that flag is re-enabled by a posted reset is ignored. This applies even
    // when the second click is on another bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'passwordEditText'", EditText.class);
    target.passwordEditText_ = Utils.findRequiredViewAsType(source, R.id.password_edit_text_, "field 'passwordEditText_'", EditText.class);
    view = Utils.findRequiredView(source, R.id.password_show_button, "field 'passwordShowButton' and method 'onViewClicked'");
    target.passwordShowButton = Utils.castView(view, R.id.password_show_button, "field 'passwordShowButton'", ImageView.class);
    passwordShowButtonView = view;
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
    // Only a click handler is bound here, with no field; onViewClicked tells this view apart by
    // its id.
    view = Utils.findRequiredView(source, R.id.area_container, "method 'onViewClicked'");
    areaContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Copies target to a local before clearing the field, so a second unbind call sees null and
    // throws.
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the activity no longer refers to the views after
    // unbinding.
    target.countyTextView = null;
    target.accountEditText = null;
    target.codeEditText = null;
    target.sendButton = null;
    target.passwordEditText = null;
    target.passwordEditText_ = null;
    target.passwordShowButton = null;
    target.passwordShowButton_ = null;
    target.submitButton = null;

    // Removing each listener also drops the target reference that the anonymous listener holds,
    // and the held view is then released.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    passwordShowButtonView.setOnClickListener(null);
    passwordShowButtonView = null;
    passwordShowButtonView_.setOnClickListener(null);
    passwordShowButtonView_ = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    areaContainerView.setOnClickListener(null);
    areaContainerView = null;
    findButtonView.setOnClickListener(null);
    findButtonView = null;
  }
}
