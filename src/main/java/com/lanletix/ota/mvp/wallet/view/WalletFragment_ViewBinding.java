/*
 * Binds the wallet fragment's balance text and more button from its root view to the fragment's
 * fields, and clears them again on unbind. It attaches no listeners, since the fragment wires the
 * button's click itself in initView.
 */
package com.lanletix.ota.mvp.wallet.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanletix.ota.R;

public class WalletFragment_ViewBinding implements Unbinder {
    private WalletFragment target;

    @UiThread
    public WalletFragment_ViewBinding(WalletFragment target, View source) {
        this.target = target;

        // Both lookups throw if the id is missing or the view has another type, so the layout must
        // contain both widgets.
        target.balanceTextView = Utils.findRequiredViewAsType(source, R.id.balance_text_view, "field 'balanceTextView'", TextView.class);
        target.moreButton = Utils.findRequiredViewAsType(source, R.id.more_button, "field 'moreButton'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletFragment target = this.target;
        // Unbinding twice throws; the fragment calls unbind once, in onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.balanceTextView = null;
        target.moreButton = null;
    }
}
