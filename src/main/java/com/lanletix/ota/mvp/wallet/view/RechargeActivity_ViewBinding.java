/*
 * Butterknife binding for the recharge screen. It fills RechargeActivity's eight @BindView fields
 * and routes clicks on submit_button, copy_address_button and add_certificate_view to
 * onClicks(View). unbind reverses both halves, nulling the fields and removing the listeners. A
 * lookup throws when its id is missing from the layout or the view has the wrong type, and the
 * message names the field or method.
 */
package com.lanletix.ota.mvp.wallet.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletix.ota.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View submitButtonView;

  private View copyAddressButtonView;

  private View addCertificateView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.qrImageView = Utils.findRequiredViewAsType(source, R.id.qr_image_view, "field 'qrImageView'", ImageView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
    target.rechargeAddressEdit = Utils.findRequiredViewAsType(source, R.id.recharge_address_edit, "field 'rechargeAddressEdit'", EditText.class);
    target.rechargeNumEdit = Utils.findRequiredViewAsType(source, R.id.recharge_num_edit, "field 'rechargeNumEdit'", EditText.class);
    target.hintTextView = Utils.findRequiredViewAsType(source, R.id.hint_text_view, "field 'hintTextView'", TextView.class);
    target.certificateHintView = Utils.findRequiredViewAsType(source, R.id.certificate_hint_view, "field 'certificateHintView'", LinearLayout.class);
    target.certificateImage = Utils.findRequiredViewAsType(source, R.id.certificate_image, "field 'certificateImage'", ImageView.class);
    // submit_button is both a field and a click target. It is found once as a plain view, cast for
    // the field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onClicks'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 matters, because onClicks switches on its id to choose the action.
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_address_button, "method 'onClicks'");
    copyAddressButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_certificate_view, "method 'onClicks'");
    addCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is needed because this.target is cleared before the fields are nulled. A second
    // call finds it null and throws.
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrImageView = null;
    target.addressText = null;
    target.rechargeAddressEdit = null;
    target.rechargeNumEdit = null;
    target.hintTextView = null;
    target.certificateHintView = null;
    target.certificateImage = null;
    target.submitButton = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    copyAddressButtonView.setOnClickListener(null);
    copyAddressButtonView = null;
    addCertificateView.setOnClickListener(null);
    addCertificateView = null;
  }
}
