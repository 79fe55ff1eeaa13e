// Stand-in for the PictureSelector library's PictureConfig: the selection mode constant used.
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** Selection mode: one item. */
    public static final int SINGLE = 1;

    private PictureConfig() {
    }
}
