// Stand-in for the EasyPopup library's EasyPopup: a PopupWindow built from a layout resource and
// shown next to an anchor view, optionally dimming the host activity's window while shown.
package com.zyyoona7.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class EasyPopup {

    /** Vertical gravity for showAtAnchorView: the popup's top edge at the anchor's bottom edge. */
    public static final int VERTICAL_BELOW = 2;
    /** Horizontal gravity for showAtAnchorView: the popup's right edge at the anchor's left edge. */
    public static final int HORIZONTAL_LEFT = 1;

    private static final float DIM_ALPHA = 0.5f;

    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private int mLayoutRes;
    private View mContentView;
    private boolean mFocusAndOutside;
    private boolean mBackgroundDim;
    private boolean mDimmed;

    private EasyPopup(Context context) {
        mContext = context;
        mPopupWindow = new PopupWindow(context);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mDimmed) {
                    mDimmed = false;
                    setHostAlpha(1f);
                }
            }
        });
    }

    public static EasyPopup create(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        return new EasyPopup(context);
    }

    public EasyPopup setContentView(int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    /** Whether the popup takes focus and is dismissed by a touch outside it (or Back). */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutside = enable;
        return this;
    }

    /** Whether the host activity's window is dimmed while the popup shows. */
    public EasyPopup setBackgroundDimEnable(boolean enable) {
        mBackgroundDim = enable;
        return this;
    }

    /** Inflates the content layout and applies the options. */
    public EasyPopup apply() {
        if (mLayoutRes == 0) {
            throw new IllegalStateException("setContentView(layoutRes) must be called first");
        }
        mContentView = LayoutInflater.from(mContext).inflate(mLayoutRes, null, false);
        mPopupWindow.setContentView(mContentView);
        mPopupWindow.setFocusable(mFocusAndOutside);
        mPopupWindow.setOutsideTouchable(mFocusAndOutside);
        return this;
    }

    public View findViewById(int id) {
        if (mContentView == null) {
            throw new IllegalStateException("apply() must be called first");
        }
        return mContentView.findViewById(id);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /**
     * Shows the popup placed by the gravities relative to anchor, then moved by x and y pixels.
     * Only VERTICAL_BELOW and HORIZONTAL_LEFT are supported.
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        if (mContentView == null) {
            throw new IllegalStateException("apply() must be called first");
        }
        // This stub throws for any other gravity, whereas the EasyPopup library can also place the
        // popup above the anchor, centred on it, or aligned with its edges.
        if (vertGravity != VERTICAL_BELOW) {
            throw new IllegalArgumentException("unsupported vertical gravity " + vertGravity);
        }
        if (horizGravity != HORIZONTAL_LEFT) {
            throw new IllegalArgumentException("unsupported horizontal gravity " + horizGravity);
        }
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mContentView.measure(unspecified, unspecified);
        int popupWidth = mContentView.getMeasuredWidth();
        // showAsDropDown puts the popup's top-left corner at the anchor's bottom-left corner.
        mPopupWindow.showAsDropDown(anchor, x - popupWidth, y);
        if (mBackgroundDim) {
            mDimmed = true;
            // This stub dims by lowering the whole window's alpha. The EasyPopup library instead
            // lays a translucent dim colour over the activity's decor view.
            setHostAlpha(DIM_ALPHA);
        }
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    private void setHostAlpha(float alpha) {
        Activity activity = findActivity(mContext);
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (params.alpha != alpha) {
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
