/*
 * Connects the two buttons of the payment-success layout to PaySuccessActivity.onViewClicked and
 * later removes those connections. The constructors look up each view by id under the source view,
 * failing if one is absent, and attach a debouncing listener to each. unbind clears both listeners
 * and drops the held references, and it may run only once.
 */
package com.lanletix.ota.mvp.mall.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletix.ota.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;

    private View continueShoppingButton;
    private View orderButton;

    @UiThread
    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        // Uses the window's decor view as the root for the lookups, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.continue_shopping_button, "method 'onViewClicked'");
        continueShoppingButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_button, "method 'onViewClicked'");
        orderButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        continueShoppingButton.setOnClickListener(null);
        continueShoppingButton = null;
        orderButton.setOnClickListener(null);
        orderButton = null;
    }
}
