/*
 * Lets the user top up one coin: it shows the receipt address as text and as a QR code, takes a
 * tag and an amount, lets the user pick and upload a certificate image, and submits all of it. The
 * coin id and name arrive through the extras written by openRechargeActivity. bindCoin asks
 * RechargeAddressPresenter for the address, and bindReceiptAddress fills the view when the address
 * comes back. Image choice runs through the permission check, the picture selector,
 * onActivityResult and UploadImagePresenter, whose success callback stores the uploaded URL.
 * setSubmitButtonEnable re-checks the inputs after each of these steps, and onDestroy detaches
 * each presenter that was created.
 */
package com.lanletix.ota.mvp.wallet.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.mvp.me.contract.UploadImageContract;
import com.lanletix.ota.mvp.me.presenter.UploadImagePresenter;
import com.lanletix.ota.mvp.wallet.contract.CoinListContract;
import com.lanletix.ota.mvp.wallet.contract.RechargeAddressContract;
import com.lanletix.ota.mvp.wallet.contract.RechargeContract;
import com.lanletix.ota.mvp.wallet.presenter.RechargeAddressPresenter;
import com.lanletix.ota.mvp.wallet.presenter.RechargePresenter;
import com.lanletix.ota.tools.AppTool;
import com.lanletix.ota.tools.GlideLoadUtils;
import com.lanletix.ota.tools.filter.NumberFilter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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

/**
 * 充值
 */
public class RechargeActivity extends BaseActivity implements RechargeAddressContract.View,
        UploadImageContract.View, EasyPermissions.PermissionCallbacks,
        RechargeContract.View {
    /**
     * Request code 1 is used three ways: for the permission request, as the picture selector's
     * result code checked in onActivityResult, and as the upload request code echoed back to
     * onUploadImageSuccess.
     */
    private static final int RC_EXTERNAL_STORAGE_PERM = 1;
    private final static String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * coin id
     */
    String mCoinID;

    /**
     * coin name
     */
    String mCoinName;

    //recharge address presenter
    RechargeAddressContract.Presenter mPresenter;
    CoinListContract.Presenter mCoinListPresenter;

    //certificate image url
    String mCertificateImageUrl = null;

    @BindView(R.id.qr_image_view)
    ImageView qrImageView;
    @BindView(R.id.address_text)
    TextView addressText;
    @BindView(R.id.recharge_address_edit)
    EditText rechargeAddressEdit;
    @BindView(R.id.recharge_num_edit)
    EditText rechargeNumEdit;
    @BindView(R.id.hint_text_view)
    TextView hintTextView;
    @BindView(R.id.certificate_hint_view)
    LinearLayout certificateHintView;
    @BindView(R.id.certificate_image)
    ImageView certificateImage;
    @BindView(R.id.submit_button)
    Button submitButton;
    //recharge presenter
    RechargePresenter mRechargePresenter;
    UploadImageContract.Presenter mUploadImagePresenter;

    /**
     * Writes the coin id and name under "coinID" and "coinName". handleIntent reads the same keys,
     * so renaming one side alone leaves both fields empty.
     */
    public static void openRechargeActivity(Context context, String coinId, String coinName) {
        Intent intent = new Intent(context, RechargeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("coinID", coinId);
        bundle.putString("coinName", coinName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.color272A3F);
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        // Uses the fields as handleIntent left them. A missing name extra defaults to "", so the
        // title is then the recharge string alone.
        setNavigationCenter(mCoinName + getString(R.string.recharge));
        bindCoin(mCoinID, mCoinName);
        initView();
    }

    private void initView() {
        // Both edits share textWatcher, so typing in either one re-runs setSubmitButtonEnable.
        rechargeAddressEdit.addTextChangedListener(textWatcher);
        rechargeNumEdit.addTextChangedListener(textWatcher);
        rechargeNumEdit.setFilters(new InputFilter[]{new NumberFilter().setDigits(4)});
    }

    @Override
    protected void handleIntent(Bundle bundle) {
        super.handleIntent(bundle);
        // A null bundle leaves both fields null. bindCoin's TextUtils.isEmpty check treats that
        // like an empty id and skips the address fetch.
        if (bundle != null) {
            mCoinName = bundle.getString("coinName", "");
            mCoinID = bundle.getString("coinID", "");
        }
    }

    /**
     * The address presenter is created on first use and reused, which also gives onDestroy a
     * single instance to drop. The result arrives later in bindReceiptAddress.
     */
    private void fetchAddress() {
        if (mPresenter == null) {
            mPresenter = new RechargeAddressPresenter(this);
        }
        mPresenter.fetchReceiptAddress(mCoinID);
    }

    private void bindCoin(String coinID, String coinName) {
        // With no coin id nothing is fetched and the hint keeps its layout text, so
        // bindReceiptAddress never fills the address.
        if (TextUtils.isEmpty(coinID)) {
            return;
        }
        mCoinID = coinID;
        mCoinName = coinName;
        hintTextView.setText(String.format(getString(R.string.recharge_hint_content), mCoinName));
        fetchAddress();
    }

    @OnClick({R.id.copy_address_button, R.id.add_certificate_view, R.id.submit_button})
    void onClicks(View view) {
        // One handler serves all three clickable views. The binding passes the clicked view, so
        // its id selects the action.
        switch (view.getId()) {
            case R.id.copy_address_button://copy address
                String address = addressText.getText().toString();
                // While the address text is empty, for example before bindReceiptAddress has run,
                // nothing is copied and no toast is shown.
                if (TextUtils.isEmpty(address)) {
                    return;
                }
                AppTool.addClipboard(this, address);
                showToast(getString(R.string.added_to_clipboard));
                break;
            case R.id.add_certificate_view://choose certificate image
                chooseCertificateImage();
                break;
            case R.id.submit_button://submit
                submitRecharge();
                break;
        }
    }

    private void submitRecharge() {
        if (mRechargePresenter == null) {
            mRechargePresenter = new RechargePresenter(this);
        }
        // The values go to the presenter as typed: the amount text, the uploaded URL (null if no
        // certificate was uploaded) and the tag from the first edit. onClicks reaches this only
        // through submit_button, whose enabled state setSubmitButtonEnable keeps.
        String money = rechargeNumEdit.getText().toString();
        String tag = rechargeAddressEdit.getText().toString();
        mRechargePresenter.submitRecharge(mCoinID, money, mCertificateImageUrl, tag);
    }

    private void setSubmitButtonEnable() {
        String addressTag = rechargeAddressEdit.getText().toString();
        String rechargeCount = rechargeNumEdit.getText().toString();
        String address = addressText.getText().toString();
        // The button is enabled only when all of these hold: the address is non-empty, the tag is
        // longer than 10 characters, the amount is non-empty and parses above 0, and a certificate
        // URL is stored. For example, an 11-character tag with amount "0.5" passes those two
        // checks, while a 10-character tag or amount "0" keeps the button disabled. The && chain
        // stops early, so parseDouble runs only after the amount is known to be non-empty.
        submitButton.setEnabled(!TextUtils.isEmpty(address)
                && (addressTag.length() > 10 && !TextUtils.isEmpty(rechargeCount) &&
                Double.parseDouble(rechargeCount) > 0 && !TextUtils.isEmpty(mCertificateImageUrl)));
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Runs after the new text is in place, so the check reads the final contents of either
        // field.
        @Override
        public void afterTextChanged(Editable s) {
            setSubmitButtonEnable();
        }
    };

    /**
     * The annotation makes EasyPermissions call this method again once every permission requested
     * with code 1 is granted, so a user who grants access reaches the album without tapping again.
     * This relies on onRequestPermissionsResult forwarding to EasyPermissions.
     */
    @AfterPermissionGranted(RC_EXTERNAL_STORAGE_PERM)
    private void chooseCertificateImage() {
        openAlbum(RC_EXTERNAL_STORAGE_PERM);
    }

    public void openAlbum(int requestCode) {
        // Clears the picture library's cache directory before each new pick. Without permission
        // this only requests it and returns, and the retry comes from the annotation on
        // chooseCertificateImage.
        PictureFileUtils.deleteCacheDirFile(this);
        if (!hasCameraAndStoragePermission()) {
            requestCameraAndStoragePermission(requestCode);
            return;
        }
        // Set up for one image at a time, with a camera entry, preview, compression and no
        // cropping. forResult(requestCode) returns the selection to onActivityResult under the
        // same code.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .imageSpanCount(3)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with another request code is ignored.
        if (resultCode == RESULT_OK && (requestCode == RC_EXTERNAL_STORAGE_PERM)) {
            // 图片、视频、音频选择结果回调
            String path = "";
            List<LocalMedia> selectList;
            selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is used. Its compressed path comes first, then the crop
            // path if the item was cut, and otherwise the original path.
            if (selectList != null && selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                if (media != null) {
                    if (media.isCompressed()) {
                        path = media.getCompressPath();
                    } else {
                        if (media.isCut()) {
                            path = media.getCutPath();
                        } else {
                            path = media.getPath();
                        }
                    }
                }
            }
            // An empty path, from no selection or a null item, starts no upload.
            if (!TextUtils.isEmpty(path)) {
                uploadImage(path, requestCode);
            }
        }
    }

    /**
     * The request code travels with the upload and comes back in onUploadImageSuccess. The
     * presenter is created lazily like the others.
     */
    private void uploadImage(String path, int requestCode) {
        if (mUploadImagePresenter == null) {
            mUploadImagePresenter = new UploadImagePresenter(this);
        }
        mUploadImagePresenter.uploadImage(path, requestCode);
    }

    /**
     * Closes the screen once the presenter reports a successful submit.
     */
    @Override
    public void submitRechargeSuccess() {
        showToast("提交充值成功");
        finish();
    }

    @Override
    public void onUploadImageSuccess(String path, String imageUrl, int requestCode) {
        // The local file has been uploaded, so the cache is cleared, the placeholder hint is
        // hidden, and the returned URL is kept for submit and shown. The button is then
        // re-checked, because a certificate URL is one of its conditions.
        PictureFileUtils.deleteCacheDirFile(this);
        certificateHintView.setVisibility(View.GONE);
        mCertificateImageUrl = imageUrl;
        GlideLoadUtils.getInstance().glideLoad(this, mCertificateImageUrl, certificateImage);
        setSubmitButtonEnable();
    }

    @Override
    public void onUploadImageFail() {
        PictureFileUtils.deleteCacheDirFile(this);
    }

    /**
     * Called by the address presenter. The address drives the text, the QR code and the submit
     * condition, so all three are updated together.
     */
    @Override
    public void bindReceiptAddress(String address) {
        addressText.setText(address);
        createAddressImage(address);
        setSubmitButtonEnable();
    }

    /**
     * Nothing happens here. A grant is handled by the AfterPermissionGranted retry, and a denial
     * just leaves the album closed.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is what makes the PermissionCallbacks and the AfterPermissionGranted retry
        // fire.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Checks the permission group listed in the picture library's Constant.CAMERA_AND_CONTACTS.
     * The request method asks for the same group, with a rationale string.
     */
    private boolean hasCameraAndStoragePermission() {
        return EasyPermissions.hasPermissions(this, Constant.CAMERA_AND_CONTACTS);
    }

    private void requestCameraAndStoragePermission(int requestCode) {
        EasyPermissions.requestPermissions(
                this, getString(R.string.request_camera_read_write_permissions),
                requestCode, Constant.CAMERA_AND_CONTACTS);
    }

    /**
     * 生成二维码
     */
    private void createAddressImage(String value) {
        // An empty value produces no QR code. The 700-pixel code is encoded on the io scheduler
        // and the bitmap is set on the main thread. The empty onError swallows failures and leaves
        // the image view unchanged.
        if (!TextUtils.isEmpty(value)) {
            Observable.just(value).map(new Function<String, Bitmap>() {
                @Override
                public Bitmap apply(String address) {
                    return QRCodeEncoder.syncEncodeQRCode(address, 700);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new Observer<Bitmap>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Bitmap bitmap) {
                            qrImageView.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        // Each presenter is created only on first use, so the unused ones are null and skipped.
        // Views are detached before super.onDestroy runs.
        if (mPresenter != null) {
            mPresenter.dropView();
        }
        if (mCoinListPresenter != null) {
            mCoinListPresenter.dropView();
        }
        if (mRechargePresenter != null) {
            mRechargePresenter.dropView();
        }
        if (mUploadImagePresenter != null) {
            mUploadImagePresenter.dropView();
        }
        super.onDestroy();
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.wallet_activity_recharge;
    }

    @Override
    protected boolean isSetStatusBarLightMode() {
        return false;
    }
}
