// Stand-in for the PictureSelector library's LocalMedia: one picked item. The stand-in neither
// crops nor compresses, so only the original path is set.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String mPath;

    public LocalMedia(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    /**
     * This is fixed to false in this stub. PictureSelector's LocalMedia reports whether
     * compression ran.
     */
    public boolean isCompressed() {
        return false;
    }

    public String getCompressPath() {
        return null;
    }

    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }
}
