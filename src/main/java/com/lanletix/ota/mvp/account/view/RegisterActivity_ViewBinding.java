/*
 * Connects RegisterActivity's annotated fields to views found under a root view, and routes clicks
 * from seven views to its onViewClicked. unbind reverses this by nulling the activity's fields and
 * removing those click listeners. The one-argument constructor uses the activity window's decor
 * view as that root. Each clickable view is kept in its own field so that unbind can reach it
 * later. unbind works once; a second call throws IllegalStateException.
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

/**
 * Holds the bound activity until unbind, plus one reference per click target.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * The view fields below keep the clickable views so that unbind can clear their listeners; their
   * names are used as they stand.
   */
  private View view2131230800;

  private View view2131231334;

  private View view2131231221;

  private View view2131231222;

  private View view2131231228;

  private View view2131231229;

  private View view2131231374;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Lookups start from the window's decor view, so every view in the activity's content is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when a required view is missing
    // or has the wrong type.
    target.countyTextView = Utils.findRequiredViewAsType(source, R.id.county_text_view, "field 'countyTextView'", TextView.class);
    target.accountEditText = Utils.findRequiredViewAsType(source, R.id.account_edit_text, "field 'accountEditText'", EditText.class);
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.code_edit_text, "field 'codeEditText'", EditText.class);
    // A view that is both a field and a click target is looked up once. It is then cast to the
    // field's type, stored for unbind, and given its listener.
    view = Utils.findRequiredView(source, R.id.send_button, "field 'sendButton' and method 'onViewClicked'");
    target.sendButton = Utils.castView(view, R.id.send_button, "field 'sendButton'", TextView.class);
    view2131231334 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so double-tapping, for example the
    // submit button, does not call onViewClicked twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'passwordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.password_show_button, "field 'passwordShowButton' and method 'onViewClicked'");
    target.passwordShowButton = Utils.castView(view, R.id.password_show_button, "field 'passwordShowButton'", ImageView.class);
    view2131231221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passwordEditText_ = Utils.findRequiredViewAsType(source, R.id.password_edit_text_, "field 'passwordEditText_'", EditText.class);
    view = Utils.findRequiredView(source, R.id.password_show_button_, "field 'passwordShowButton_' and method 'onViewClicked'");
    target.passwordShowButton_ = Utils.castView(view, R.id.password_show_button_, "field 'passwordShowButton_'", ImageView.class);
    view2131231222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payPasswordEditText = Utils.findRequiredViewAsType(source, R.id.pay_password_edit_text, "field 'payPasswordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pay_password_show_button, "field 'payPasswordShowButton' and method 'onViewClicked'");
    target.payPasswordShowButton = Utils.castView(view, R.id.pay_password_show_button, "field 'payPasswordShowButton'", ImageView.class);
    view2131231228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payPasswordEditText_ = Utils.findRequiredViewAsType(source, R.id.pay_password_edit_text_, "field 'payPasswordEditText_'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pay_password_show_button_, "field 'payPasswordShowButton_' and method 'onViewClicked'");
    target.payPasswordShowButton_ = Utils.castView(view, R.id.pay_password_show_button_, "field 'payPasswordShowButton_'", ImageView.class);
    view2131231229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.invitationCodeEditText = Utils.findRequiredViewAsType(source, R.id.invitation_code_edit_text, "field 'invitationCodeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    view2131231374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // area_container is looked up only for its click; the activity has no field for it.
    view2131230800 = view = Utils.findRequiredView(source, R.id.area_container, "method 'onViewClicked'");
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
    RegisterActivity target = this.target;
    // Checking for a null target makes unbind single-use, because the target is cleared right
    // after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views once bindings are released.
    target.countyTextView = null;
    target.accountEditText = null;
    target.codeEditText = null;
    target.sendButton = null;
    target.passwordEditText = null;
    target.passwordShowButton = null;
    target.passwordEditText_ = null;
    target.passwordShowButton_ = null;
    target.payPasswordEditText = null;
    target.payPasswordShowButton = null;
    target.payPasswordEditText_ = null;
    target.payPasswordShowButton_ = null;
    target.invitationCodeEditText = null;
    target.submitButton = null;

    // Removing each listener stops these views from calling back into the activity after unbind.
    view2131231334.setOnClickListener(null);
    view2131231334 = null;
    view2131231221.setOnClickListener(null);
    view2131231221 = null;
    view2131231222.setOnClickListener(null);
    view2131231222 = null;
    view2131231228.setOnClickListener(null);
    view2131231228 = null;
    view2131231229.setOnClickListener(null);
    view2131231229 = null;
    view2131231374.setOnClickListener(null);
    view2131231374 = null;
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
  }
}
