// Stand-in for Tencent's MMKV key-value store (whose AAR holds only native code): a small
// replacement over one SharedPreferences file, "mmkv.default". Writes are committed at once.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public final class MMKV {

    private static final String DEFAULT_FILE = "mmkv.default";

    private static Context sContext;
    private static MMKV sDefault;

    private final SharedPreferences mPreferences;

    private MMKV(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    /**
     * Remembers the application context and returns the store's root directory path.
     */
    public static synchronized String initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
        sDefault = null;
        // Nothing is created at this path in this stub, and values go to the "mmkv.default"
        // SharedPreferences file instead; the MMKV library keeps its own files in this directory.
        return new File(sContext.getFilesDir(), "mmkv").getAbsolutePath();
    }

    public static synchronized MMKV defaultMMKV() {
        if (sContext == null) {
            throw new IllegalStateException("MMKV.initialize(Context) must be called first");
        }
        if (sDefault == null) {
            sDefault = new MMKV(sContext.getSharedPreferences(DEFAULT_FILE, Context.MODE_PRIVATE));
        }
        return sDefault;
    }

    public boolean encode(String key, String value) {
        return mPreferences.edit().putString(key, value).commit();
    }

    public String decodeString(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    public void clearAll() {
        mPreferences.edit().clear().commit();
    }
}
