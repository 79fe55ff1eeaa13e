// Stand-in for the PictureSelector library's Constant: the permissions the picker needs.
package com.luck.picture.lib.tools;

import android.Manifest;

public final class Constant {

    /** Camera and storage read permissions (the name is the library's). */
    public static final String[] CAMERA_AND_CONTACTS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private Constant() {
    }
}
