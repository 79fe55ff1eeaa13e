/*
 * Binds the exchange screen's widgets and its two clickable areas to fields and the click handler
 * of a WalletExchangeActivity, then undoes that binding. The constructor looks up each required
 * view by id, assigns it to the activity's field and keeps the clickable views in view7f0f02f5 and
 * view7f0f0259 so their listeners can be removed later. Clicks on the submit button and on the
 * type container both go to the activity's onViewClicked through ButterKnife's debouncing
 * listener, so the activity must tell the two apart by view id. The binding must be unbound once,
 * after which the activity's fields are null.
 */
package com.lanletix.ota.mvp.wallet.view;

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

public class WalletExchangeActivity_ViewBinding implements Unbinder {
    private WalletExchangeActivity target;

    private View view7f0f0259;
    private View view7f0f02f5;

    @UiThread
    public WalletExchangeActivity_ViewBinding(WalletExchangeActivity target) {
        // Binding against the window's decor view lets the lookups find any view in the activity's
        // whole content hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletExchangeActivity_ViewBinding(final WalletExchangeActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view is not of
        // the given type, so a layout change surfaces here at bind time.
        target.sumTextView = Utils.findRequiredViewAsType(source, R.id.sum_text_view, "field 'sumTextView'", TextView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
        target.numEditText = Utils.findRequiredViewAsType(source, R.id.num_edit_text, "field 'numEditText'", EditText.class);
        target.moneyEditText = Utils.findRequiredViewAsType(source, R.id.money_edit_text, "field 'moneyEditText'", EditText.class);
        target.feeTextView = Utils.findRequiredViewAsType(source, R.id.fee_text_view, "field 'feeTextView'", TextView.class);
        target.balanceHintTextView = Utils.findRequiredViewAsType(source, R.id.balance_hint_text_view, "field 'balanceHintTextView'", TextView.class);
        // The submit button is both a field and a click source, so it is looked up once, cast for
        // the field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
        target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
        view7f0f02f5 = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled, which keeps a quick double tap from submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tipsTextView = Utils.findRequiredViewAsType(source, R.id.tips_text_view, "field 'tipsTextView'", TextView.class);
        // The type container gets only a click listener and no field, so the activity can reach it
        // only through the view passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.type_container, "method 'onViewClicked'");
        view7f0f0259 = view;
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
        WalletExchangeActivity target = this.target;
        // A second unbind throws rather than silently doing nothing, which exposes a double
        // teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sumTextView = null;
        target.titleTextView = null;
        target.numEditText = null;
        target.moneyEditText = null;
        target.feeTextView = null;
        target.balanceHintTextView = null;
        target.submitButton = null;
        target.tipsTextView = null;

        // Removing the listeners stops the kept views from calling back into an activity whose
        // fields have already been cleared.
        view7f0f02f5.setOnClickListener(null);
        view7f0f02f5 = null;
        view7f0f0259.setOnClickListener(null);
        view7f0f0259 = null;
    }
}
