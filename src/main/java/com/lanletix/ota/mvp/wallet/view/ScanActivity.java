/*
 * Runs a QR scanner view for as long as the screen is visible. The camera starts in onStart and
 * stops in onStop, the scanner is released in onDestroy, and decoded text arrives through the
 * QRCodeView.Delegate callbacks. openScan starts the screen without waiting for a result, so in
 * that case the screen shows the text and stays open.
 */
package com.lanletix.ota.mvp.wallet.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;

/**
 * 扫一扫: the scanned text is shown, and handed back as the extra "result" to a caller that
 * started this screen for a result.
 */
public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {

    /**
     * Filled by ButterKnife from R.id.zx_scan; it is first used in onCreateViewAfter, so binding
     * must have happened by then.
     */
    @BindView(R.id.zx_scan)
    QRCodeView mQRCodeView;

    public static void openScan(Context context) {
        context.startActivity(new Intent(context, ScanActivity.class));
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.wallet_activity_scan;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        setNavigationCenter(getString(R.string.wallet_scan));
        mQRCodeView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Spotting starts right after the camera, so each return to the screen resumes scanning.
        mQRCodeView.startCamera();
        mQRCodeView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // Stopped before super.onStop so the camera is released whenever the screen is hidden.
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        showToast(result);
        // getCallingActivity is non-null only when this screen was started for a result; after
        // openScan it is null, so only the toast appears and scanning goes on.
        if (getCallingActivity() != null) {
            setResult(RESULT_OK, new Intent().putExtra("result", result));
            finish();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showToast(getString(R.string.wallet_open_camera_error));
    }
}
