/*
 * Attaches a MineTransferOutActivity to its layout. The constructor finds seven views by id under
 * source, stores them in the activity's fields, and makes taps on the submit button, the coin
 * chooser and transfer_out_button call onClicks. Each lookup throws at once, naming the field or
 * method, if its view is missing or has the wrong type. unbind clears the fields and listeners,
 * and it throws if called again.
 */
package com.lanletix.ota.mvp.minepool.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletix.ota.R;

public class MineTransferOutActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is caught.
   */
  private MineTransferOutActivity target;

  private View view2131231374;

  private View view2131230880;

  private View view2131231485;

  @UiThread
  public MineTransferOutActivity_ViewBinding(MineTransferOutActivity target) {
    // Uses the window's decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineTransferOutActivity_ViewBinding(final MineTransferOutActivity target, View source) {
    this.target = target;

    View view;
    target.coinNameText = Utils.findRequiredViewAsType(source, R.id.coin_name_text, "field 'coinNameText'", TextView.class);
    target.totalAssetsText = Utils.findRequiredViewAsType(source, R.id.total_assets_text, "field 'totalAssetsText'", TextView.class);
    target.numEdit = Utils.findRequiredViewAsType(source, R.id.num_edit, "field 'numEdit'", EditText.class);
    target.insufficient_balance_prompt = Utils.findRequiredViewAsType(source, R.id.insufficient_balance_prompt, "field 'insufficient_balance_prompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onClicks'");
    // submitButton is a Button here, so castView throws if the layout's submit_button is some
    // other kind of TextView.
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    view2131231374 = view;
    // Debouncing ignores further taps until the previous tap's reset has been posted back, so a
    // double tap reaches onClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    // The fee views take no clicks; they are only looked up and stored.
    target.feeText = Utils.findRequiredViewAsType(source, R.id.fee_text, "field 'feeText'", TextView.class);
    target.feePromptText = Utils.findRequiredViewAsType(source, R.id.fee_prompt_text, "field 'feePromptText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_coin, "method 'onClicks'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_out_button, "method 'onClicks'");
    view2131231485 = view;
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
    MineTransferOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinNameText = null;
    target.totalAssetsText = null;
    target.numEdit = null;
    target.insufficient_balance_prompt = null;
    target.submitButton = null;
    target.feeText = null;
    target.feePromptText = null;

    // Taking the listeners off stops the views from pointing back at the activity.
    view2131231374.setOnClickListener(null);
    view2131231374 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131231485.setOnClickListener(null);
    view2131231485 = null;
  }
}
