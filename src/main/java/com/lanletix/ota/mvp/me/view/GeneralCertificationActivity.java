/*
 * Collects a name, an ID number and photos of both sides of the ID card, uploads each photo as
 * soon as it is picked, and submits the four values through GeneralCertificationPresenter. Tapping
 * a photo stores the side in mSide, checks permissions and opens the gallery with mSide as the
 * request code. onActivityResult passes that code to the uploader, and onUploadImageSuccess uses
 * code - 1 to store the URL and show the image. Both the text watcher and each finished upload
 * recheck whether submit may be enabled, and onDestroy drops both presenters.
 */
package com.lanletix.ota.mvp.me.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.mvp.me.contract.GeneralCertificationContract;
import com.lanletix.ota.mvp.me.contract.UploadImageContract;
import com.lanletix.ota.mvp.me.presenter.GeneralCertificationPresenter;
import com.lanletix.ota.mvp.me.presenter.UploadImagePresenter;
import com.lanletix.ota.tools.GlideLoadUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.Constant;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Real-name form: name, ID number and both sides of the ID card, each photo uploaded when picked.
 * After submitting, the result screen shows the review status.
 */
public class GeneralCertificationActivity extends BaseActivity implements GeneralCertificationContract.View,
        UploadImageContract.View, EasyPermissions.PermissionCallbacks, View.OnClickListener, TextWatcher {

    private static final int RC_PERMISSION = 0x10;
    /** Picker request and upload codes: index + 1 into mImageUrls and the image views. */
    private static final int RC_FRONT = 1;
    private static final int RC_BACK = 2;

    EditText nameEditText;
    EditText idCardEditText;
    ImageView[] imageViews;
    View submitButton;
    /**
     * Index 0 holds the front URL and index 1 the back. Each entry stays null until that side's
     * upload succeeds.
     */
    String[] mImageUrls = new String[2];
    /**
     * The side is kept in a field because openAlbum may run again later from the permission
     * callback, with no argument.
     */
    int mSide;
    GeneralCertificationContract.Presenter mPresenter;
    UploadImageContract.Presenter mUploadImagePresenter;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_general_certification;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.color272A3F);
    }

    @Override
    protected boolean isSetStatusBarLightMode() {
        return false;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        setNavigationCenter(getString(R.string.real_name_authentication));
        nameEditText = findViewById(R.id.name_edit_text);
        idCardEditText = findViewById(R.id.id_card_edit_text);
        imageViews = new ImageView[]{findViewById(R.id.front_image_view), findViewById(R.id.back_image_view)};
        submitButton = findViewById(R.id.submit_button);
        nameEditText.addTextChangedListener(this);
        idCardEditText.addTextChangedListener(this);
        imageViews[0].setOnClickListener(this);
        imageViews[1].setOnClickListener(this);
        submitButton.setOnClickListener(this);
        mPresenter = new GeneralCertificationPresenter(this);
        mUploadImagePresenter = new UploadImagePresenter(this);
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            mPresenter.submitRealName(nameEditText.getText().toString().trim(),
                    idCardEditText.getText().toString().trim(), mImageUrls[0], mImageUrls[1]);
        } else {
            // Any click that is not submit comes from one of the two image views: the front view
            // gives RC_FRONT (1) and the back view gives RC_BACK (2).
            mSide = v == imageViews[0] ? RC_FRONT : RC_BACK;
            openAlbum();
        }
    }

    @AfterPermissionGranted(RC_PERMISSION)
    private void openAlbum() {
        // Without the permissions the picker does not open; the prompt is shown instead, and a
        // grant for RC_PERMISSION calls openAlbum again using the mSide already stored.
        if (!EasyPermissions.hasPermissions(this, Constant.CAMERA_AND_CONTACTS)) {
            EasyPermissions.requestPermissions(this, getString(R.string.request_camera_read_write_permissions),
                    RC_PERMISSION, Constant.CAMERA_AND_CONTACTS);
        } else {
            // The gallery returns one compressed image to onActivityResult, with mSide as the
            // request code.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .compress(true)
                    .forResult(mSide);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results with any other request code are ignored.
        if (resultCode != RESULT_OK || (requestCode != RC_FRONT && requestCode != RC_BACK)) {
            return;
        }
        List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
        if (!media.isEmpty()) {
            LocalMedia picked = media.get(0);
            // The compressed file is uploaded when one exists, otherwise the original. The request
            // code becomes the upload code; for example, a back-side pick sends 2.
            mUploadImagePresenter.uploadImage(picked.isCompressed() ? picked.getCompressPath() : picked.getPath(), requestCode);
        }
    }

    @Override
    public void onUploadImageSuccess(String path, String imageUrl, int code) {
        // Code 1 fills slot 0 and the front view, and code 2 fills slot 1 and the back view.
        // Uploading the same side again overwrites its URL.
        mImageUrls[code - 1] = imageUrl;
        GlideLoadUtils.getInstance().glideLoad(this, imageUrl, imageViews[code - 1]);
        // This reuses the text watcher's check, which ignores its argument, so submit is enabled
        // now that this photo may have completed the form.
        afterTextChanged(null);
    }

    @Override
    public void onUploadImageFail() {
    }

    @Override
    public void onSubmitSuccess() {
        startActivity(new Intent(this, RealNameResultActivity.class));
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /** Submit is enabled once every field is filled and both photos are uploaded. */
    @Override
    public void afterTextChanged(Editable s) {
        submitButton.setEnabled(!TextUtils.isEmpty(nameEditText.getText().toString().trim())
                && !TextUtils.isEmpty(idCardEditText.getText().toString().trim())
                && mImageUrls[0] != null && mImageUrls[1] != null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call the callbacks below and the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    protected void onDestroy() {
        mPresenter.dropView();
        mUploadImagePresenter.dropView();
        super.onDestroy();
    }
}
