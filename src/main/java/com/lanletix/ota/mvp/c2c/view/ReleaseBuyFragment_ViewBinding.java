/*
 * Binds ReleaseBuyFragment's input fields and tappable rows to views found in the fragment's
 * layout root, and undoes this on unbind. Every click goes to the same onViewClicked(View),
 * whether it comes from the three payment rows, the coin row or the submit button, so the fragment
 * must branch on the clicked view's id. Each clickable view is also kept in a private field here,
 * because unbind has to clear its listener even where the fragment holds no field for it, as with
 * the coin row.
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
 * Fragment：场外交易-发布买单
 */
public class ReleaseBuyFragment_ViewBinding implements Unbinder {
  private ReleaseBuyFragment target;

  private View bankCardContainerView;

  private View alipayContainerView;

  private View wechatContainerView;

  private View submitButtonView;

  private View coinContainerView;

  /**
   * This is the only constructor, so the caller must pass the inflated fragment view as source; a
   * fragment has no window to search.
   */
  @UiThread
  public ReleaseBuyFragment_ViewBinding(final ReleaseBuyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and names the field
    // in the message.
    target.coinTextView = Utils.findRequiredViewAsType(source, R.id.coin_text_view, "field 'coinTextView'", TextView.class);
    target.priceEditText = Utils.findRequiredViewAsType(source, R.id.price_edit_text, "field 'priceEditText'", EditText.class);
    target.priceUnitTextView = Utils.findRequiredViewAsType(source, R.id.price_unit_text_view, "field 'priceUnitTextView'", TextView.class);
    target.numEditText = Utils.findRequiredViewAsType(source, R.id.num_edit_text, "field 'numEditText'", EditText.class);
    target.numUnitTextView = Utils.findRequiredViewAsType(source, R.id.num_unit_text_view, "field 'numUnitTextView'", TextView.class);
    target.minEditTextView = Utils.findRequiredViewAsType(source, R.id.min_edit_text_view, "field 'minEditTextView'", EditText.class);
    target.maxEditText = Utils.findRequiredViewAsType(source, R.id.max_edit_text, "field 'maxEditText'", EditText.class);
    View view;
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast, so the listener goes on the same instance the fragment receives.
    view = Utils.findRequiredView(source, R.id.bank_card_container, "field 'bankCardContainer' and method 'onViewClicked'");
    target.bankCardContainer = Utils.castView(view, R.id.bank_card_container, "field 'bankCardContainer'", RelativeLayout.class);
    bankCardContainerView = view;
    // Debouncing stops a rapid second tap from calling onViewClicked again before the first tap is
    // released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Alipay and WeChat rows follow the same pattern and pass the tapped view, so the fragment
    // can tell which payment row was chosen.
    view = Utils.findRequiredView(source, R.id.alipay_container, "field 'alipayContainer' and method 'onViewClicked'");
    target.alipayContainer = Utils.castView(view, R.id.alipay_container, "field 'alipayContainer'", RelativeLayout.class);
    alipayContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // The submit button shares onViewClicked with the payment rows rather than having its own
    // handler.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The coin row has no field in the fragment, so only this binding keeps a reference to it, for
    // removing its listener.
    view = Utils.findRequiredView(source, R.id.coin_container, "method 'onViewClicked'");
    coinContainerView = view;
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
    ReleaseBuyFragment target = this.target;
    // A second unbind throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared so that the fragment stops pointing at views of the released
    // layout.
    target.coinTextView = null;
    target.priceEditText = null;
    target.priceUnitTextView = null;
    target.numEditText = null;
    target.numUnitTextView = null;
    target.minEditTextView = null;
    target.maxEditText = null;
    target.bankCardContainer = null;
    target.alipayContainer = null;
    target.wechatContainer = null;
    target.amountTextView = null;
    target.submitButton = null;

    // Listeners are removed so that the views no longer hold the fragment through target.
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
  }
}
