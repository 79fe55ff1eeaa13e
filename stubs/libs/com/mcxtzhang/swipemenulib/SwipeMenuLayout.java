// Stand-in for the SwipeMenuLayout library's SwipeMenuLayout: a list row whose first child is the
// content at full width and whose other children form a menu laid out to its right. Dragging the
// row left scrolls the menu into view (up to its width); on release it snaps open or closed.
package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

public class SwipeMenuLayout extends ViewGroup {

    private final int mTouchSlop;
    private boolean mSwipeEnable = true;
    private int mMenuWidth;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Turns swiping on or off; turning it off also closes the menu. */
    public void setSwipeEnable(boolean enable) {
        mSwipeEnable = enable;
        if (!enable) {
            scrollTo(0, 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(resolveSize(0, widthMeasureSpec),
                    resolveSize(0, heightMeasureSpec));
            return;
        }
        View content = getChildAt(0);
        LayoutParams lp = content.getLayoutParams();
        content.measure(getChildMeasureSpec(widthMeasureSpec, 0, lp.width),
                getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        int exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), exactHeight);

        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mMenuWidth = 0;
        for (int i = 1; i < count; i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            int menuWidth = menu.getLayoutParams().width;
            menu.measure(menuWidth >= 0
                    ? MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY)
                    : unspecified, exactHeight);
            mMenuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = i == 0 ? width : child.getMeasuredWidth();
            child.layout(left, 0, left + childWidth, height);
            left += childWidth;
        }
        if (getScrollX() > mMenuWidth) {
            scrollTo(mMenuWidth, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mSwipeEnable || mMenuWidth == 0) {
            return false;
        }
        // This stub keeps no state shared between rows, so several rows can be open at once.
        // SwipeMenuLayout closes the previously opened row when another one is touched.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastX = mDownX;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    startDragging(ev.getX());
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSwipeEnable || mMenuWidth == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastX = mDownX;
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    startDragging(ev.getX());
                }
                if (mDragging) {
                    int target = getScrollX() + (int) (mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(mMenuWidth, target)), 0);
                    mLastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // The row jumps straight to open or closed, while SwipeMenuLayout animates this
                // snap. For example, with a 200 px menu, a release at scroll 120 opens fully and
                // one at 100 closes.
                scrollTo(getScrollX() > mMenuWidth / 2 ? mMenuWidth : 0, 0);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    private void startDragging(float x) {
        mDragging = true;
        mLastX = x;
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }
}
