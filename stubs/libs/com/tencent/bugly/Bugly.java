// Stand-in for Tencent's Bugly crash and upgrade reporting service: there is no service here,
// init only logs that the stand-in is in use.
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

public final class Bugly {

    private static final String TAG = "Bugly";

    private Bugly() {
    }

    public static void init(Context context, String appId, boolean debug) {
        Log.i(TAG, "Bugly stand-in: crash and upgrade reporting is off (appId=" + appId
                + ", debug=" + debug + ")");
    }
}
