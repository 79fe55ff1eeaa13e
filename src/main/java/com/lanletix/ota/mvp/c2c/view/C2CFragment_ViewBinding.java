/*
 * Binds C2CFragment's four view fields and routes clicks on the title and the more button to
 * onViewClicked through DebouncingOnClickListener, which ignores rapid repeat taps. The two
 * clickable views are kept in fields so unbind can remove their listeners. unbind drops its target
 * first, so a second call throws IllegalStateException.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletix.ota.R;
import com.lanletix.ota.widget.tablayout.CustomTabLayout;

public class C2CFragment_ViewBinding implements Unbinder {
    private C2CFragment target;

    private View titleClickView;
    private View moreClickView;

    @UiThread
    public C2CFragment_ViewBinding(final C2CFragment target, View source) {
        this.target = target;

        // A single local view is reused: each clickable view is found once, cast into its typed
        // field, stored and then given its listener.
        View view;
        // A required lookup, so a missing id fails at bind time, and the message names both the
        // field and the click method.
        view = Utils.findRequiredView(source, R.id.title_text_view, "field 'titleTextView' and method 'onViewClicked'");
        target.titleTextView = Utils.castView(view, R.id.title_text_view, "field 'titleTextView'", TextView.class);
        titleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CustomTabLayout.class);
        view = Utils.findRequiredView(source, R.id.more_button, "field 'moreButton' and method 'onViewClicked'");
        target.moreButton = Utils.castView(view, R.id.more_button, "field 'moreButton'", ImageView.class);
        moreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // statusBar is declared as a plain View, so no cast is needed.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        C2CFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.tabLayout = null;
        target.moreButton = null;
        target.statusBar = null;

        // The listeners are removed so the views no longer hold references to the fragment after
        // unbinding.
        titleClickView.setOnClickListener(null);
        titleClickView = null;
        moreClickView.setOnClickListener(null);
        moreClickView = null;
    }
}
