/*
 * Converts dp to pixels using the display density, and reads the screen height and the system
 * status bar height from resources.
 */
package com.lanletix.common.tool;

import android.content.Context;
import android.content.res.Resources;

/**
 * Sizes of the screen and the status bar, and dp to px.
 */
public class DimensionTool {

    public static int dp2px(Context context, int dp) {
        // Rounds to the nearest pixel: 24 dp at density 2.75 gives 66.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // When the platform dimen is not found, falls back to 24 dp in pixels.
        return id > 0 ? resources.getDimensionPixelSize(id) : dp2px(context, 24);
    }
}
