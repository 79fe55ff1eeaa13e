/*
 * Binds ReleaseSellFragment's views the same way as the buy form, with an added balance text and
 * an all button. Nine views become fragment fields only, four become both fields and click
 * targets, and the coin row and all button are click targets only. All six clickable views call
 * one onViewClicked(View), so the fragment branches on the passed view's id. Each clickable view
 * is held here as well, because unbind must detach listeners even from views the fragment never
 * stores.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletix.ota.R;

/**
 * fragment：场外交易-发布卖单
 */
public class ReleaseSellFragment_ViewBinding implements Unbinder {
  private ReleaseSellFragment target;

  private View bankCardContainerView;

  private View alipayContainerView;

  private View wechatContainerView;

  private View submitButtonView;

  private View coinContainerView;

  /**
   * The all button has no fragment field; this reference exists only for unbind.
   */
  private View allButtonView;

  /**
   * There is no window-based constructor, so the inflated fragment layout must be passed as
   * source.
   */
  @UiThread
  public ReleaseSellFragment_ViewBinding(final ReleaseSellFragment target, View source) {
    this.target = target;

    target.coinTextView = Utils.findRequiredViewAsType(source, R.id.coin_text_view, "field 'coinTextView'", TextView.class);
    target.priceEditText = Utils.findRequiredViewAsType(source, R.id.price_edit_text, "field 'priceEditText'", EditText.class);
    target.priceUnitTextView = Utils.findRequiredViewAsType(source, R.id.price_unit_text_view, "field 'priceUnitTextView'", TextView.class);
    target.numEditText = Utils.findRequiredViewAsType(source, R.id.num_edit_text, "field 'numEditText'", EditText.class);
    target.numUnitTextView = Utils.findRequiredViewAsType(source, R.id.num_unit_text_view, "field 'numUnitTextView'", TextView.class);
    // Only the sell form looks up balance_text_view, so its layout must contain that view or
    // binding throws.
    target.balanceTextView = Utils.findRequiredViewAsType(source, R.id.balance_text_view, "field 'balanceTextView'", TextView.class);
    target.minEditTextView = Utils.findRequiredViewAsType(source, R.id.min_edit_text_view, "field 'minEditTextView'", EditText.class);
    target.maxEditText = Utils.findRequiredViewAsType(source, R.id.max_edit_text, "field 'maxEditText'", EditText.class);
    View view;
    // Found once as a View and then cast, so the field and the listener refer to the same
    // instance.
    view = Utils.findRequiredView(source, R.id.bank_card_container, "field 'bankCardContainer' and method 'onViewClicked'");
    target.bankCardContainer = Utils.castView(view, R.id.bank_card_container, "field 'bankCardContainer'", RelativeLayout.class);
    bankCardContainerView = view;
    // Debouncing means a burst of taps reaches onViewClicked only once until the listener is
    // re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_container, "field 'alipayContainer' and method 'onViewClicked'");
    target.alipayContainer = Utils.castView(view, R.id.alipay_container, "field 'alipayContainer'", RelativeLayout.class);
    alipayContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // WeChat uses the same pattern; passing on the tapped view lets the fragment tell the three
    // payment rows apart.
    view = Utils.findRequiredView(source, R.id.wechat_container, "field 'wechatContainer' and method 'onViewClicked'");
    target.wechatContainer = Utils.castView(view, R.id.wechat_container, "field 'wechatContainer'", RelativeLayout.class);
    wechatContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.amount_text_view, "field 'amountTextView'", TextView.class);
    // Submit is also routed through the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coin_container, "method 'onViewClicked'");
    coinContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for clicks only; what the all button does to the form is decided in onViewClicked.
    view = Utils.findRequiredView(source, R.id.all_button, "method 'onViewClicked'");
    allButtonView = view;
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
    ReleaseSellFragment target = this.target;
    // The binding may be released once; a repeat call throws rather than clearing nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fields set in the constructor are cleared, balanceTextView included.
    target.coinTextView = null;
    target.priceEditText = null;
    target.priceUnitTextView = null;
    target.numEditText = null;
    target.numUnitTextView = null;
    target.balanceTextView = null;
    target.minEditTextView = null;
    target.maxEditText = null;
    target.bankCardContainer = null;
    target.alipayContainer = null;
    target.wechatContainer = null;
    target.amountTextView = null;
    target.submitButton = null;

    // Each of the six listeners is removed so that the views stop holding the fragment through
    // target.
    bankCardContainerView.setOnClickListener(null);
    bankCardContainerView = null;
    alipayContainerView.setOnClickListener(null);
    alipayContainerView = null;
    wechatContainerView.setOnClickListener(null);
    wechatContainerView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    coinContainerView.setOnClickListener(null);
    coinContainerView = null;
    allButtonView.setOnClickListener(null);
    allButtonView = null;
  }
}
