/*
 * Connects an UnderwriterActivity to its layout by filling four view fields and sending clicks on
 * the certificate area and the copy button to onClicks. unbind clears those fields and listeners
 * and may run only once.
 */
package com.lanletix.ota.mvp.me.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletix.ota.R;

public class UnderwriterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind to mark the binding as used.
   */
  private UnderwriterActivity target;

  private View copyAddressButtonView;

  private View certificateViewView;

  @UiThread
  public UnderwriterActivity_ViewBinding(UnderwriterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnderwriterActivity_ViewBinding(final UnderwriterActivity target, View source) {
    this.target = target;

    // These four views are display-only, so they are looked up and stored without any listener.
    target.certificatePromptView = Utils.findRequiredViewAsType(source, R.id.certificate_prompt_view, "field 'certificatePromptView'", LinearLayout.class);
    target.certificateImage = Utils.findRequiredViewAsType(source, R.id.certificate_image, "field 'certificateImage'", ImageView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.address_text_view, "field 'addressTextView'", TextView.class);
    target.qrImageView = Utils.findRequiredViewAsType(source, R.id.qr_image_view, "field 'qrImageView'", ImageView.class);
    View view;
    // The copy button is not stored on the activity; it is kept here only so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.copy_address_button, "method 'onClicks'");
    copyAddressButtonView = view;
    // The debouncing listener ignores quick repeat taps before forwarding to onClicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // The certificate area is wired the same way, and onClicks tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.certificate_view, "method 'onClicks'");
    certificateViewView = view;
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
    UnderwriterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.certificatePromptView = null;
    target.certificateImage = null;
    target.addressTextView = null;
    target.qrImageView = null;

    // Removing the listeners releases the handlers that refer to the activity.
    copyAddressButtonView.setOnClickListener(null);
    copyAddressButtonView = null;
    certificateViewView.setOnClickListener(null);
    certificateViewView = null;
  }
}
