/*
 * Binds CollectMoneyActivity's view fields by id from a root view and wires four views' clicks to
 * its onViewClicked. Each click listener is a DebouncingOnClickListener that forwards the clicked
 * view. The four clicked views are also kept in fields so unbind can detach their listeners.
 * unbind clears the target reference and every bound field, removes those listeners, and throws if
 * it is called a second time.
 */
package com.lanletix.ota.mvp.wallet.view;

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

public class CollectMoneyActivity_ViewBinding implements Unbinder {
  private CollectMoneyActivity target;

  /**
   * Hold the four views that got click listeners, so unbind can remove those listeners without
   * looking the views up again.
   */
  private View view2131230780;

  private View view2131231100;

  private View view2131231268;

  private View view2131230889;

  @UiThread
  public CollectMoneyActivity_ViewBinding(CollectMoneyActivity target) {
    // The window's decor view serves as the root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectMoneyActivity_ViewBinding(final CollectMoneyActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, so a layout change surfaces
    // at bind time instead of as a later null.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.qrImageView = Utils.findRequiredViewAsType(source, R.id.qr_image_view, "field 'qrImageView'", ImageView.class);
    // The view is found once, then cast for the field and also given the click listener; the two
    // strings name both uses for error messages.
    view = Utils.findRequiredView(source, R.id.address_text_view, "field 'addressTextView' and method 'onViewClicked'");
    target.addressTextView = Utils.castView(view, R.id.address_text_view, "field 'addressTextView'", TextView.class);
    view2131230780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.label_text_view, "field 'labelTextView' and method 'onViewClicked'");
    target.labelTextView = Utils.castView(view, R.id.label_text_view, "field 'labelTextView'", TextView.class);
    view2131231100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.labelTitleTextView = Utils.findRequiredViewAsType(source, R.id.label_text_view_, "field 'labelTitleTextView'", TextView.class);
    target.labelDivider = Utils.findRequiredView(source, R.id.label_divider_1, "field 'labelDivider'");
    target.labelDivider_ = Utils.findRequiredView(source, R.id.label_divider_2, "field 'labelDivider_'");
    target.labelHintTextView = Utils.findRequiredViewAsType(source, R.id.label_hint_text_view, "field 'labelHintTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qr_container, "field 'qrContainer' and method 'onViewClicked'");
    target.qrContainer = Utils.castView(view, R.id.qr_container, "field 'qrContainer'", LinearLayout.class);
    view2131231268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hintTextView = Utils.findRequiredViewAsType(source, R.id.hint_text_view, "field 'hintTextView'", TextView.class);
    // coin_container has no field on the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.coin_container, "method 'onViewClicked'");
    view2131230889 = view;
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
    CollectMoneyActivity target = this.target;
    // Clearing target first makes any second unbind fail here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.qrImageView = null;
    target.addressTextView = null;
    target.labelTextView = null;
    target.labelTitleTextView = null;
    target.labelDivider = null;
    target.labelDivider_ = null;
    target.labelHintTextView = null;
    target.qrContainer = null;
    target.hintTextView = null;

    // Listeners are removed before the references are dropped, so the detached views no longer
    // point back into the activity.
    view2131230780.setOnClickListener(null);
    view2131230780 = null;
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131231268.setOnClickListener(null);
    view2131231268 = null;
    view2131230889.setOnClickListener(null);
    view2131230889 = null;
  }
}
