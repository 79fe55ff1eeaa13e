// Stand-in for the PictureSelector library's selection model: the chain of picker options.
// The options the stand-in cannot honour (crop, compress, grid...) are only recorded; forResult
// asks the system for one image with ACTION_GET_CONTENT.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

public final class PictureSelectionModel {

    private static final String TAG = "PictureSelector";

    private final Activity mActivity;
    private final int mMimeType;

    private int mSelectionMode;
    private int mMaxSelectNum;
    private int mImageSpanCount;
    private boolean mPreviewImage;
    private boolean mCamera;
    private int mCropCompressQuality;
    private boolean mEnableCrop;
    private int mAspectRatioX;
    private int mAspectRatioY;
    private boolean mCircleDimmedLayer;
    private boolean mShowCropFrame;
    private boolean mShowCropGrid;
    private int mCropWidth;
    private int mCropHeight;
    private boolean mRotateEnabled;
    private boolean mScaleEnabled;
    private boolean mCompress;
    private boolean mSynchronousCompress;
    private String mImageFormat;
    private boolean mDragFrame;

    PictureSelectionModel(Activity activity, int mimeType) {
        mActivity = activity;
        mMimeType = mimeType;
    }

    public PictureSelectionModel selectionMode(int mode) {
        mSelectionMode = mode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        mMaxSelectNum = max;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        mImageSpanCount = count;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        mPreviewImage = enable;
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        mCamera = enable;
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        mCropCompressQuality = quality;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        mEnableCrop = enable;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        mAspectRatioX = x;
        mAspectRatioY = y;
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean enable) {
        mCircleDimmedLayer = enable;
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        mShowCropFrame = show;
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        mShowCropGrid = show;
        return this;
    }

    public PictureSelectionModel cropWH(int width, int height) {
        mCropWidth = width;
        mCropHeight = height;
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enable) {
        mRotateEnabled = enable;
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean enable) {
        mScaleEnabled = enable;
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        mCompress = enable;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synchronous) {
        mSynchronousCompress = synchronous;
        return this;
    }

    public PictureSelectionModel imageFormat(String suffix) {
        mImageFormat = suffix;
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean enable) {
        mDragFrame = enable;
        return this;
    }

    /**
     * Asks for one image; the result arrives in the activity's onActivityResult with requestCode.
     */
    public void forResult(int requestCode) {
        // This opens the system picker for a single image and ignores mMimeType and every recorded
        // option. PictureSelector instead opens its own gallery activity, which applies the
        // selection mode, count, camera, crop and compress settings.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        try {
            mActivity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no activity can pick an image", e);
        }
    }
}
