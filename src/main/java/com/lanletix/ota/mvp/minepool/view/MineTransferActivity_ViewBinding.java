/*
 * Attaches a MineTransferActivity to the views of its layout. The constructor finds five views by
 * id under source and stores them in the activity's fields, and it makes taps on the submit
 * button, the coin chooser and the all button call the activity's onClicks. A lookup throws at
 * once, naming the field or method, if its view is missing or has the wrong type. unbind reverses
 * all of this and may run only once.
 */
package com.lanletix.ota.mvp.minepool.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletix.ota.R;

public class MineTransferActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that is how a second unbind call is detected.
   */
  private MineTransferActivity target;

  /**
   * The three click targets are kept so that unbind can take their listeners off again.
   */
  private View view2131231374;

  private View view2131230880;

  private View view2131230794;

  @UiThread
  public MineTransferActivity_ViewBinding(MineTransferActivity target) {
    // Binds against the whole window, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineTransferActivity_ViewBinding(final MineTransferActivity target, View source) {
    this.target = target;

    View view;
    target.coinNameText = Utils.findRequiredViewAsType(source, R.id.coin_name_text, "field 'coinNameText'", TextView.class);
    target.totalAssetsText = Utils.findRequiredViewAsType(source, R.id.total_assets_text, "field 'totalAssetsText'", TextView.class);
    target.numEdit = Utils.findRequiredViewAsType(source, R.id.num_edit, "field 'numEdit'", EditText.class);
    target.insufficient_balance_prompt = Utils.findRequiredViewAsType(source, R.id.insufficient_balance_prompt, "field 'insufficient_balance_prompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onClicks'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", TextView.class);
    view2131231374 = view;
    // The debouncing listener ignores further taps on any bound view until the previous tap's
    // posted reset runs, so a double tap calls onClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_coin, "method 'onClicks'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_button, "method 'onClicks'");
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinNameText = null;
    target.totalAssetsText = null;
    target.numEdit = null;
    target.insufficient_balance_prompt = null;
    target.submitButton = null;

    // Removing the listeners ends the anonymous classes' hold on the activity once the bindings
    // are cleared.
    view2131231374.setOnClickListener(null);
    view2131231374 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
  }
}
