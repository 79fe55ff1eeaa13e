/*
 * Makes the window draw under a transparent status bar, then pushes one view down by the bar
 * height, which DimensionTool supplies. setupStatusBar is the alternative: it sizes a placeholder
 * view to that height instead.
 */
package com.lanletix.common.tool;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Lets the content draw behind a transparent status bar, keeping given views below it.
 */
public class StatusBarTool {

    /**
     * Makes the status bar transparent over the content; the given view (may be null) is padded
     * down by the status bar height so it stays readable.
     */
    public static void setTranslucentForImageView(Activity activity, View needOffsetView) {
        Window window = activity.getWindow();
        // With the layout flags below, content starts at the top of the screen under the bar; the
        // existing flags are kept by OR-ing them in.
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (needOffsetView != null) {
            int height = getStatusBarHeight(activity);
            // The height is added to the current top padding, so calling this twice on one view
            // offsets it twice.
            needOffsetView.setPadding(needOffsetView.getPaddingLeft(), needOffsetView.getPaddingTop() + height,
                    needOffsetView.getPaddingRight(), needOffsetView.getPaddingBottom());
            ViewGroup.LayoutParams params = needOffsetView.getLayoutParams();
            // Only a fixed height grows, so the added padding does not squeeze the content;
            // MATCH_PARENT and WRAP_CONTENT are negative and stay as they are. Example: 200 px
            // plus a 66 px bar gives 266.
            if (params != null && params.height > 0) {
                params.height += height;
            }
        }
    }

    public static int getStatusBarHeight(Context context) {
        return DimensionTool.getStatusBarHeight(context);
    }

    /** Sizes a placeholder view to the status bar height. */
    public static void setupStatusBar(Context context, View statusBarView) {
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        // Replaces any layout height; setLayoutParams applies the change.
        params.height = getStatusBarHeight(context);
        statusBarView.setLayoutParams(params);
    }
}
