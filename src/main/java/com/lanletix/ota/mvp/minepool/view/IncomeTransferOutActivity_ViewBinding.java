/*
 * Connects IncomeTransferOutActivity's @BindView fields and its onClicks handler to the views
 * under a root view. The constructor looks up each id, checks its type and assigns the matching
 * field. It attaches debouncing click listeners to the submit and transfer-out buttons. unbind
 * clears the fields and listeners and can run only once.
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

public class IncomeTransferOutActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private IncomeTransferOutActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131231374;

  private View view2131231485;

  @UiThread
  public IncomeTransferOutActivity_ViewBinding(IncomeTransferOutActivity target) {
    // Uses the window's decor view as the root, so the whole activity content is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeTransferOutActivity_ViewBinding(final IncomeTransferOutActivity target,
      View source) {
    this.target = target;

    View view;
    target.coinNameText = Utils.findRequiredViewAsType(source, R.id.coin_name_text, "field 'coinNameText'", TextView.class);
    target.totalAssetsText = Utils.findRequiredViewAsType(source, R.id.total_assets_text, "field 'totalAssetsText'", TextView.class);
    target.numEdit = Utils.findRequiredViewAsType(source, R.id.num_edit, "field 'numEdit'", EditText.class);
    target.insufficient_balance_prompt = Utils.findRequiredViewAsType(source, R.id.insufficient_balance_prompt, "field 'insufficient_balance_prompt'", TextView.class);
    // submit_button is looked up once and serves as both the submitButton field and a click
    // source. castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onClicks'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    view2131231374 = view;
    // Butterknife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches
    // onClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.feeText = Utils.findRequiredViewAsType(source, R.id.fee_text, "field 'feeText'", TextView.class);
    target.feePromptText = Utils.findRequiredViewAsType(source, R.id.fee_prompt_text, "field 'feePromptText'", TextView.class);
    // transfer_out_button has no field; it is bound only for its click listener.
    view = Utils.findRequiredView(source, R.id.transfer_out_button, "method 'onClicks'");
    view2131231485 = view;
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
    IncomeTransferOutActivity target = this.target;
    // A second unbind throws instead of clearing things that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinNameText = null;
    target.totalAssetsText = null;
    target.numEdit = null;
    target.insufficient_balance_prompt = null;
    target.submitButton = null;
    target.feeText = null;
    target.feePromptText = null;

    // Removing the listeners stops the views from holding a reference to the activity.
    view2131231374.setOnClickListener(null);
    view2131231374 = null;
    view2131231485.setOnClickListener(null);
    view2131231485 = null;
  }
}
