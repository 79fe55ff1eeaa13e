/*
 * Shows the user's invitation code as text and as a QR code of a share-registration URL. It also
 * lets the user copy the code to the clipboard and save a screenshot of the content container to
 * external storage. The QR bitmap is encoded on an RxJava io thread and set on the main thread.
 * Saving starts at saveBitmapFromView, which first asks EasyPermissions for storage access and is
 * run again when access is granted, either through @AfterPermissionGranted or on return from the
 * app settings screen. It then hands off to saveImageView, which captures the container and passes
 * the bitmap to saveBitmap.
 */
package com.lanletix.ota.mvp.me.view;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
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
import com.lanletix.ota.tools.MMKVTools;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class InviteActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private static final int RC_EXTERNAL_STORAGE_PERM = 1;
    /**
     * Both entries must be granted; hasStoragePermission checks the whole array.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @BindView(R.id.invite_code_text_view)
    TextView inviteCodeTextView;
    @BindView(R.id.qr_image_view)
    ImageView qrImageView;
    @BindView(R.id.content_container)
    LinearLayout contentContainer;
    /**
     * Assigned in onCreateViewAfter and used by onClick, so copying relies on that setup having
     * run.
     */
    ClipboardManager mClipboardManager;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        StatusBarTool.setTranslucentForImageView(this, mToolBarContainer);
        mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The invitation code read from MMKVTools is appended as the last query parameter, and the
        // full URL is what the QR code encodes.
        createAddressImage("http://203.0.113.10/index.php?s=appapi&c=share&m=sharereg&invite_code=" + MMKVTools.getInvitationCode());
        // The my_invitation_code string is a format pattern whose placeholder receives the same
        // code.
        inviteCodeTextView.setText(String.format(getString(R.string.my_invitation_code),MMKVTools.getInvitationCode()));
        // The toolbar's right action is the only entry point to the screenshot save.
        setNavigationRight("保存截图", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveBitmapFromView();
            }
        });
    }

    private void createAddressImage(String address) {
        if (TextUtils.isEmpty(address)) return;
        // Encoding runs on the io scheduler and the result is observed on the main thread, because
        // the ImageView may only be touched there.
        Observable.just(address)
                .map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(String s) throws Exception {
                        // 600 is the side length requested from the encoder for the square QR
                        // image.
                        return QRCodeEncoder.syncEncodeQRCode(s, 600);
                    }
                }).subscribeOn(Schedulers.io())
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
                        // If encoding throws, the image is cleared rather than left showing an
                        // older bitmap.
                        qrImageView.setImageDrawable(null);

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @OnClick(R.id.copy_invite_code)
    void onClick() {
        // Copies the current invitation code as plain text under a fixed clip label, then confirms
        // with a toast.
        ClipData clip = ClipData.newPlainText("ttk_share_code", MMKVTools.getInvitationCode());
        mClipboardManager.setPrimaryClip(clip);
        showToast(getString(R.string.copy_success));
    }

    /**
     * EasyPermissions calls this again by itself once every permission requested under
     * RC_EXTERNAL_STORAGE_PERM is granted.
     */
    @AfterPermissionGranted(RC_EXTERNAL_STORAGE_PERM)
    public void saveBitmapFromView() {
        // Without both permissions this only requests them and returns. The save happens on a
        // later call made after the grant.
        if (!hasStoragePermission()) {
            EasyPermissions.requestPermissions(this, getString(R.string.request_read_write_permissions),
                    RC_EXTERNAL_STORAGE_PERM, PERMISSIONS);
            return;
        }
        saveImageView();

    }

    private void saveImageView() {
        // The drawing cache is enabled only for the capture, and the copy is made before it is
        // disabled again.
        contentContainer.setDrawingCacheEnabled(true);
        Bitmap screenshot = Bitmap.createBitmap(contentContainer.getDrawingCache());
        contentContainer.setDrawingCacheEnabled(false);
        // The name is the current local time from year down to seconds plus ".JPEG". Two saves in
        // the same second get the same name, and saveBitmap deletes the earlier file first.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(Calendar.getInstance().getTimeInMillis());
        String filename = dateFormat.format(date) + ".JPEG";
        saveBitmap(screenshot, filename);
    }

    /**
     * Writes into DCIM/Camera for one device brand and into DCIM for all others, deleting any
     * existing file of the same name first. The JPEG is written at quality 90. The stream is
     * closed and the image inserted into MediaStore only when compress returns true. A failed
     * compress or an exception ends the save there, so the scan broadcast and toast follow only a
     * written file.
     */
    public void saveBitmap(Bitmap bitmap, String filename) {
        String path = "";
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + filename;
        } else {
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + filename;
        }
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), filename, null);
            } else {
                out.close();
                return;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
        showToast(getString(R.string.save_screenshot_successfully));
    }

    /**
     * True only when every entry in PERMISSIONS is granted.
     */
    private boolean hasStoragePermission() {
        return EasyPermissions.hasPermissions(this, PERMISSIONS);
    }

    @Override
    protected boolean isSetStatusBarLightMode() {
        return false;
    }


    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the app settings screen, the save is retried only if storage access is
        // now fully granted.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE && hasStoragePermission()) {
            saveBitmapFromView();
        }
    }
}
