/*
 * Small platform helpers: one copies text to the clipboard and one checks the debuggable flag.
 */
package com.lanletix.ota.tools;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

public class AppTool {

    public static void addClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label and replaces whatever was on the clipboard.
        manager.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /** True for a debuggable build. */
    public static boolean isApkInDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
