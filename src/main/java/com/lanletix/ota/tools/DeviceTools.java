/*
 * Reads this app's version name from the package manager.
 */
package com.lanletix.ota.tools;

import android.content.Context;
import android.content.pm.PackageManager;

public class DeviceTools {

    public static String getLocalVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the result is an empty string rather than an exception.
            return "";
        }
    }
}
