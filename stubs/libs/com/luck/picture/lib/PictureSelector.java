// Stand-in for the PictureSelector gallery/camera picker library: entry point. There is no picker
// UI; the selection model asks the system for an image with ACTION_GET_CONTENT, and the chosen
// Uri comes back in onActivityResult, read by obtainMultipleResult.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity == null");
        }
        return new PictureSelector(activity);
    }

    /**
     * Starts a selection for the given media type (PictureMimeType.ofImage()).
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType);
    }

    /**
     * The picked media from a picker result: one item for the result's Uri (its file path for a
     * file: Uri, the Uri text otherwise), or an empty list when there is none.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // Only the Intent's data Uri is read here, so at most one item comes back. PictureSelector
        // instead reads the selection list that its own activity put in the result extras.
        List<LocalMedia> result = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return result;
        }
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        if (path != null && !path.isEmpty()) {
            result.add(new LocalMedia(path));
        }
        return result;
    }
}
