// Stand-in for the BGAQRCode library's QRCodeView, a camera scanner view (camera preview plus
// decoder). The stand-in has no camera: it is a plain FrameLayout that can sit in a layout, and
// the text of a code is handed to it by deliverResult (the phone console's `scan TEXT`).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QRCodeView extends FrameLayout {

    /** Told what was scanned, or that the camera could not be opened. */
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private Delegate mDelegate;
    private boolean mSpotting;

    public QRCodeView(Context context) {
        super(context);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Opens no camera in this stub, unlike BGAQRCode, where it opens the camera and starts its
     * preview, so onScanQRCodeOpenCameraError is never called here.
     */
    public void startCamera() {
    }

    /** Starts looking for codes (and would show the scan frame). */
    public void startSpotAndShowRect() {
        mSpotting = true;
    }

    public void stopCamera() {
        mSpotting = false;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** A code with this text came before the camera: the delegate is told while spotting. */
    public void deliverResult(String text) {
        if (!mSpotting || mDelegate == null) throw new IllegalStateException("the scanner is not scanning");
        mDelegate.onScanQRCodeSuccess(text);
    }
}
