/*
 * Connects the three TextView fields of BuyOrSellDetailsActivity to their layout views and later
 * clears them. The one-argument constructor searches the activity's decor view, and the
 * two-argument one searches the given root. unbind drops its target first, so a second call throws
 * IllegalStateException.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanletix.ota.R;

public class BuyOrSellDetailsActivity_ViewBinding implements Unbinder {
    private BuyOrSellDetailsActivity target;

    @UiThread
    public BuyOrSellDetailsActivity_ViewBinding(BuyOrSellDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyOrSellDetailsActivity_ViewBinding(BuyOrSellDetailsActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of the wrong type fails here at bind
        // time instead of leaving the field null.
        target.coinTip = Utils.findRequiredViewAsType(source, R.id.bsCoin_text_view, "field 'coinTip'", TextView.class);
        target.typeTip = Utils.findRequiredViewAsType(source, R.id.bsType_text_view, "field 'typeTip'", TextView.class);
        target.whoTip = Utils.findRequiredViewAsType(source, R.id.bsWho_text_view, "field 'whoTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyOrSellDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coinTip = null;
        target.typeTip = null;
        target.whoTip = null;
    }
}
