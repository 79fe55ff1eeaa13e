/*
 * Screen where a user applies to become an acceptor. On creation it asks the address presenter for
 * the platform coin's receipt address, and bindReceiptAddress shows that address as text and as a
 * QR code. Tapping the certificate area checks camera and storage permissions, then opens a
 * single-image picker with crop and compression. The result is uploaded through a lazily created
 * upload presenter, and on success the prompt is hidden and the uploaded URL is shown. The
 * picker's cache directory is cleared before each pick and again after the upload succeeds or
 * fails.
 */
package com.lanletix.ota.mvp.me.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.lanletix.common.tool.StatusBarTool;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.mvp.me.contract.UploadImageContract;
import com.lanletix.ota.mvp.me.presenter.UploadImagePresenter;
import com.lanletix.ota.mvp.wallet.contract.RechargeAddressContract;
import com.lanletix.ota.mvp.wallet.presenter.RechargeAddressPresenter;
import com.lanletix.ota.tools.AppTool;
import com.lanletix.ota.tools.GlideLoadUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.Constant;
import com.luck.picture.lib.tools.PictureFileUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class UnderwriterActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, UploadImageContract.View,
        RechargeAddressContract.View {

    /**
     * One value serves three roles: the permission request code, the picker's activity result
     * code, and the upload type checked in onUploadImageSuccess.
     */
    private static final int RC_CHOOSE_IMAGE = 0X01;

    /**
     * Created only on the first upload, so it stays null if the user never picks an image.
     */
    UploadImageContract.Presenter mUploadImagePresenter;
    RechargeAddressContract.Presenter mAddressPresenter;

    @BindView(R.id.certificate_prompt_view)
    LinearLayout certificatePromptView;
    @BindView(R.id.certificate_image)
    ImageView certificateImage;
    @BindView(R.id.address_text_view)
    TextView addressTextView;
    @BindView(R.id.qr_image_view)
    ImageView qrImageView;

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        // Makes the status bar translucent over the toolbar container inherited from BaseActivity.
        StatusBarTool.setTranslucentForImageView(this, mToolBarContainer);
        setNavigationCenter(getString(R.string.apply_to_become_acceptor));
        // The platform coin's receive address.
        mAddressPresenter = new RechargeAddressPresenter(this);
        // The presenter answers through bindReceiptAddress; until then the address text and QR
        // image stay empty.
        mAddressPresenter.fetchReceiptAddress(com.lanletix.ota.Constant.PTB_ID);
    }

    @OnClick({R.id.certificate_view, R.id.copy_address_button})
    void onClicks(View view) {
        // Both ids are registered for this method by the binding class; any other id falls through
        // and does nothing.
        switch (view.getId()) {
            case R.id.certificate_view:
                chooseCertificate();
                break;
            case R.id.copy_address_button:
                copyAddress();
                break;
        }
    }

    /**
     * Because openAlbum requests permissions with this same code, EasyPermissions calls this
     * method again once they are granted. The user then reaches the picker without tapping a
     * second time.
     */
    @AfterPermissionGranted(RC_CHOOSE_IMAGE)
    private void chooseCertificate() {
        openAlbum(RC_CHOOSE_IMAGE);
    }

    public void openAlbum(int requestCode) {
        // Clears files left by an earlier pick before either asking for permission or opening the
        // gallery.
        PictureFileUtils.deleteCacheDirFile(this);
        if (!hasCameraAndStoragePermission()) {
            // Ask for both permissions
            requestCameraAndStoragePermission(requestCode);
        } else {
            // Limited to one image, saved as .png, cropped with scaling and no grid, and
            // compressed at quality 80. The requestCode comes back in onActivityResult.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .imageFormat(".png")
                    .cropCompressQuality(80)
                    .compress(true)
                    .isDragFrame(true)
                    .enableCrop(true)
                    .scaleEnabled(true)
                    .showCropGrid(false)
                    .forResult(requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored.
        if (RESULT_OK == resultCode && requestCode == RC_CHOOSE_IMAGE) {
            // Starts empty so that a missing result, an empty list or a null item all skip the
            // upload below.
            String imagePath = "";
            List<LocalMedia> selectMedia = PictureSelector.obtainMultipleResult(data);
            if (selectMedia != null && selectMedia.size() > 0) {
                LocalMedia media = selectMedia.get(0);
                if (media != null) {
                    // The compressed file is preferred, then the cropped one, then the original.
                    // Because compress(true) is requested, a compressed result takes precedence
                    // over a crop.
                    if (media.isCompressed()) {
                        imagePath = media.getCompressPath();
                    } else if (media.isCut()) {
                        imagePath = media.getCutPath();
                    } else {
                        imagePath = media.getPath();
                    }
                }
            }
            if (!TextUtils.isEmpty(imagePath)) {
                uploadImage(imagePath, requestCode);
            }
        }
    }

    /**
     * type is passed through to the presenter, which hands it back to onUploadImageSuccess so the
     * right view is updated.
     */
    private void uploadImage(String imagePath, int type) {
        if (mUploadImagePresenter == null) {
            mUploadImagePresenter = new UploadImagePresenter(this);
        }
        mUploadImagePresenter.uploadImage(imagePath, type);
    }

    private void copyAddress() {
        // Copies whatever is currently shown. Before the address arrives, that is the layout's
        // initial text.
        AppTool.addClipboard(this, addressTextView.getText().toString());
        showToast(getString(R.string.added_to_clipboard));
    }

    private void createAddressImage(String address) {
        // For an empty address no encoding is started, and the QR image keeps its previous
        // content.
        if (!TextUtils.isEmpty(address)) {
            Observable.just(address)
                    .map(new Function<String, Bitmap>() {
                        @Override
                        public Bitmap apply(String s) throws Exception {
                            // Produces a 600-pixel QR bitmap; the encoding runs on the io
                            // scheduler so it does not block the UI.
                            return QRCodeEncoder.syncEncodeQRCode(s, 600);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Bitmap>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Bitmap bitmap) {
                            qrImageView.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // If encoding fails, the image is cleared instead of keeping an older
                            // code.
                            qrImageView.setImageDrawable(null);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void bindReceiptAddress(String address) {
        // The text and the QR image always show the same address.
        addressTextView.setText(address);
        createAddressImage(address);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results to EasyPermissions, which is what triggers the @AfterPermissionGranted
        // retry of chooseCertificate.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // 相机和读写本地图片
    private boolean hasCameraAndStoragePermission() {
        // Both the check here and the request below use the same permission array, so a successful
        // grant makes this check pass on the retry.
        return EasyPermissions.hasPermissions(this, Constant.CAMERA_AND_CONTACTS);
    }

    private void requestCameraAndStoragePermission(int requestCode) {
        // Do not have permissions, request them now
        EasyPermissions.requestPermissions(this, getString(R.string.request_camera_read_write_permissions),
                requestCode, Constant.CAMERA_AND_CONTACTS);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onUploadImageSuccess(String path, String url, int type) {
        // The local file has been sent, so the picker's cache is cleared.
        PictureFileUtils.deleteCacheDirFile(this);

        // Only results for the certificate pick change the screen.
        if (RC_CHOOSE_IMAGE == type) {
            certificatePromptView.setVisibility(View.GONE);
            // The preview loads the uploaded image's URL, not the local file.
            GlideLoadUtils.getInstance().glideLoad(this, url,certificateImage);
        }
    }

    @Override
    public void onUploadImageFail() {
        // Clears the cache on failure too; the prompt stays visible and the user can pick again.
        PictureFileUtils.deleteCacheDirFile(this);
    }

    @Override
    protected int getContentViewLayoutId() {
        // Layout that must contain every id bound by UnderwriterActivity_ViewBinding.
        return R.layout.activity_underwriter;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
