/*
 * Shows a receive-payment screen: it loads the coin list and selects the first coin if none is
 * chosen yet. It then requests that coin's receipt address and shows it as text and as a QR code.
 * Control runs from onCreateViewAfter through fetchCoinList, bindCoinList, bindCoin, fetchAddress
 * and bindReceiptAddress to createAddressImage. A pick in the coin dialog re-enters bindCoin, so
 * the title, hint, label section and address all follow the selected coin. The toolbar's save
 * action needs storage permission; it snapshots the QR container and writes it as a JPEG under
 * DCIM. Both presenters are created lazily and dropped in onDestroy.
 */
package com.lanletix.ota.mvp.wallet.view;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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

import com.lanletix.ota.Constant;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.entity.Coin;
import com.lanletix.ota.mvp.wallet.contract.CoinListContract;
import com.lanletix.ota.mvp.wallet.contract.RechargeAddressContract;
import com.lanletix.ota.mvp.wallet.presenter.CoinListPresenter;
import com.lanletix.ota.mvp.wallet.presenter.RechargeAddressPresenter;
import com.lanletix.ota.tools.MMKVTools;
import com.lanletix.ota.widget.dialog.CoinListDialog;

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

/**
 * Implements both presenters' view contracts, the picker's item listener and the permission
 * callbacks, so presenters, dialog and EasyPermissions all call back into this one instance.
 */
public class CollectMoneyActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks,
        RechargeAddressContract.View,
        CoinListContract.View,
        CoinListDialog.OnItemClickListener {

    /**
     * Id of the selected coin; empty until bindCoin runs. bindCoinList checks this emptiness to
     * decide whether to auto-select a coin.
     */
    String mCoinID;
    String mCoinName;

    private static final int RC_EXTERNAL_STORAGE_PERM = 1;
    /**
     * Saving needs both read and write; hasStoragePermission requires all of them.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.qr_image_view)
    ImageView qrImageView;
    @BindView(R.id.address_text_view)
    TextView addressTextView;
    @BindView(R.id.label_text_view)
    TextView labelTextView;
    @BindView(R.id.label_text_view_)
    TextView labelTitleTextView;
    @BindView(R.id.label_divider_1)
    View labelDivider;
    @BindView(R.id.label_divider_2)
    View labelDivider_;
    @BindView(R.id.label_hint_text_view)
    TextView labelHintTextView;
    @BindView(R.id.qr_container)
    LinearLayout qrContainer;
    @BindView(R.id.hint_text_view)
    TextView hintTextView;

    /**
     * Each presenter is created on its first fetch and reused afterwards; onDestroy drops only the
     * ones that were created.
     */
    RechargeAddressContract.Presenter mPresenter;
    CoinListContract.Presenter mCoinListPresenter;

    private ClipData mClipData;
    private ClipboardManager mClipboardManager;

    /**
     * Created lazily by initCoinPicker, so bindCoinList and showCoinPicker share one dialog
     * instance.
     */
    CoinListDialog mCoinPicker;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.wallet_activity_collect_money;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        setNavigationCenter(getString(R.string.scan_to_pay_me));
        // The toolbar's right-hand action starts the permission-checked save path.
        setNavigationRight(getString(R.string.save_image), -1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveBitmapFromView();
            }
        });
        // Fetched once here and reused by both copy cases in onViewClicked.
        mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Starts the chain; no address is requested until a coin has been bound from the list.
        fetchCoinList();
    }

    private void fetchAddress() {
        if (mPresenter == null) mPresenter = new RechargeAddressPresenter(this);
        // mCoinID is non-empty here, because bindCoin is the only caller and it returns early on
        // an empty id.
        mPresenter.fetchReceiptAddress(mCoinID);
    }

    private void fetchCoinList() {
        if (mCoinListPresenter == null) mCoinListPresenter = new CoinListPresenter(this);
        mCoinListPresenter.fetchCoinList();
    }

    @Override
    public void bindCoinList(List<Coin> coins) {
        // A coin is auto-selected only when none is chosen yet, so a later list does not override
        // the user's pick. For example, list [A, B] with nothing chosen binds A; a later list
        // while B is selected leaves B.
        if (TextUtils.isEmpty(mCoinID) && coins != null && coins.size() > 0) {
            Coin coin = coins.get(0);
            if (coin != null) bindCoin(coin.getId(), coin.getCoinname());
        }

        // The picker receives every list, including one that caused no auto-selection.
        initCoinPicker();
        mCoinPicker.setCoinList(coins);
    }

    private void bindCoin(String coinID, String coinName) {
        // An empty id is ignored, leaving the previous coin and its views unchanged.
        if (TextUtils.isEmpty(coinID)) return;
        this.mCoinID = coinID;
        this.mCoinName = coinName;
        titleTextView.setText(mCoinName);
        hintTextView.setText(String.format(getString(R.string.recharge_hint_content), mCoinName));
        // The label section shows only for the coin whose name equals Constant.EOS_CURRENCY_NAME.
        // Its text is "w" followed by the stored UID, so UID 123 shows as "w123".
        if (Constant.EOS_CURRENCY_NAME.equals(mCoinName)) {
            labelTextView.setText("w" + MMKVTools.getUID());
            labelTextView.setVisibility(View.VISIBLE);
            labelTitleTextView.setVisibility(View.VISIBLE);
            labelHintTextView.setVisibility(View.VISIBLE);
            labelDivider.setVisibility(View.VISIBLE);
            labelDivider_.setVisibility(View.VISIBLE);
        } else {
            labelTextView.setVisibility(View.GONE);
            labelTitleTextView.setVisibility(View.GONE);
            labelHintTextView.setVisibility(View.GONE);
            labelDivider.setVisibility(View.GONE);
            labelDivider_.setVisibility(View.GONE);
        }
        // Runs after the views are updated; the address comes back through bindReceiptAddress.
        fetchAddress();
    }

    private void initCoinPicker() {
        if (mCoinPicker == null) {
            mCoinPicker = new CoinListDialog(this);
            mCoinPicker.setOnItemClickListener(this);
        }
    }

    private void showCoinPicker() {
        initCoinPicker();
        // The isShowing check keeps a second tap from showing the dialog again while it is open.
        if (!mCoinPicker.isShowing()) mCoinPicker.show();
    }

    @Override
    public void onItemClick(Coin coin) {
        // A null pick is ignored and the current coin stays selected.
        if (coin != null) bindCoin(coin.getId(), coin.getCoinname());
    }

    @Override
    public void bindReceiptAddress(String address) {
        addressTextView.setText(address);
        // The text is set at once, while the QR bitmap arrives later from a background thread.
        createAddressImage(address);
    }

    @OnClick({R.id.address_text_view, R.id.label_text_view, R.id.qr_container, R.id.coin_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.coin_container:
                showCoinPicker();
                break;
            case R.id.address_text_view:
                // Copies whatever text the address view holds at tap time, which may be empty
                // before the address arrives.
                mClipData = ClipData.newPlainText("copy_address", addressTextView.getText().toString());
                mClipboardManager.setPrimaryClip(mClipData);
                showToast(getString(R.string.copy_success));
                break;
            case R.id.label_text_view:
                mClipData = ClipData.newPlainText("copy_address_label", labelTextView.getText().toString());
                mClipboardManager.setPrimaryClip(mClipData);
                showToast(getString(R.string.copy_success));
                break;
        }
    }

    /**
     * 生成二维码图片
     */
    private void createAddressImage(String data) {
        // Null or empty data skips encoding, so the image view keeps whatever bitmap it already
        // had.
        if (!TextUtils.isEmpty(data)) {
            // Encoding runs on the io scheduler and the bitmap is applied on the main thread,
            // because views may only be touched there.
            Observable.just(data).map(new Function<String, Bitmap>() {
                @Override
                public Bitmap apply(String s) {
                    // 700 is the size handed to the encoder for the square QR bitmap.
                    int size = 700;
                    return QRCodeEncoder.syncEncodeQRCode(s, size);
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

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * The annotation makes EasyPermissions call this method again when request code
     * RC_EXTERNAL_STORAGE_PERM is granted.
     */
    @AfterPermissionGranted(RC_EXTERNAL_STORAGE_PERM)
    public void saveBitmapFromView() {
        // Without permission this only starts the request and returns; the save happens on the
        // re-entry after the grant.
        if (!hasStoragePermission()) {
            EasyPermissions.requestPermissions(this, getString(R.string.request_read_write_permissions), RC_EXTERNAL_STORAGE_PERM, PERMISSIONS);
            return;
        }
        // The drawing cache is turned on just for this snapshot and turned off right after, so no
        // cache is kept.
        qrContainer.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(qrContainer.getDrawingCache());
        qrContainer.setDrawingCacheEnabled(false);
        // The name is a year-to-second stamp plus ".JPEG", so two saves within the same second get
        // the same name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        saveBitmap(bitmap, sdf.format(new Date(Calendar.getInstance().getTimeInMillis())) + ".JPEG");
    }

    /**
     * 保存图片
     *
     * @param bitmap   图片资源
     * @param fileName 图片名称
     */
    public void saveBitmap(Bitmap bitmap, String fileName) {
        String imagePath;
        // The folder is chosen by Build.BRAND: one brand's images go to DCIM/Camera, all others to
        // the DCIM root.
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            imagePath = Environment.getExternalStorageDirectory().getPath()
                    + "/DCIM/Camera/" + fileName;
        } else {  // 其他机型
            imagePath = Environment.getExternalStorageDirectory().getPath()
                    + "/DCIM/" + fileName;
        }
        File file = new File(imagePath);
        // An existing file with the same name is deleted first, so a save in the same second
        // replaces the earlier image.
        if (file.exists()) file.delete();
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG quality 90. The file is inserted into the gallery only when compress reports
            // success; otherwise, as when the file cannot be written, nothing is announced.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                fos.flush();
                fos.close();
                // 把文件插入到系统图库
                MediaStore.Images.Media.insertImage(this.getContentResolver(),
                        file.getAbsolutePath(), fileName, null);
            } else {
                fos.close();
                return;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // 保存图片后发送广播通知更新数据库
        Uri uri = Uri.parse("file://" + imagePath);
        sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        showToast(getString(R.string.save_success));
    }

    private boolean hasStoragePermission() {
        return EasyPermissions.hasPermissions(this, PERMISSIONS);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding results to EasyPermissions lets it dispatch the callbacks and re-invoke the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the app-settings screen, the save is retried only if the permission is
        // now held.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (hasStoragePermission()) {
                saveBitmapFromView();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dropping the views keeps presenters from calling back into a destroyed activity.
        if (mPresenter != null) mPresenter.dropView();
        if (mCoinListPresenter != null) mCoinListPresenter.dropView();
        super.onDestroy();
    }

    @Override
    protected boolean isSetStatusBarLightMode() {
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.color272A3F);
    }
}
