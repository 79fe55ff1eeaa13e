// Stand-in for the PictureSelector library's PictureFileUtils: clearing the picker's cache.
// The stand-in picker writes no cache files, so there is nothing to delete.
package com.luck.picture.lib.tools;

import android.content.Context;

public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    public static void deleteCacheDirFile(Context context) {
        // Nothing to do: the stand-in writes no crop or compress files.
    }
}
