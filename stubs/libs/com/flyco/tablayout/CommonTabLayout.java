// Stand-in for the flyco TabLayout library's CommonTabLayout: a row of equal-width tabs built
// from CustomTabEntity data (title, plus the icon when its resource id is not 0). The selected
// tab has a coloured bold title and an underline. Taps go to an OnTabSelectListener.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends FrameLayout {

    /**
     * These colours are fixed in this stub, which reads none of the tl_ XML attributes. The flyco
     * CommonTabLayout takes its title colours, indicator colour and indicator height from those
     * attributes.
     */
    private static final int SELECTED_COLOR = 0xFF3D7EFF;
    private static final int UNSELECTED_COLOR = 0xFF999999;

    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mIndicatorHeight;
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(SELECTED_COLOR);
        mIndicatorHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
    }

    /** Replaces the tabs with one per entity. The current tab is kept if it still exists. */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        mTabEntities.clear();
        if (tabEntities != null) {
            mTabEntities.addAll(tabEntities);
        }
        mTabsContainer.removeAllViews();
        for (int i = 0; i < mTabEntities.size(); i++) {
            mTabsContainer.addView(createTab(i, mTabEntities.get(i).getTabTitle()),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        if (mCurrentTab >= mTabEntities.size()) {
            mCurrentTab = 0;
        }
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /** Selects the tab at position without telling the listener. */
    public void setCurrentTab(int position) {
        if (position < 0 || (position >= getTabCount() && getTabCount() > 0)) {
            throw new IndexOutOfBoundsException("tab " + position + " of " + getTabCount());
        }
        mCurrentTab = position;
        updateTabs();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public int getTabCount() {
        return mTabEntities.size();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mCurrentTab < mTabsContainer.getChildCount()) {
            View tab = mTabsContainer.getChildAt(mCurrentTab);
            float bottom = mTabsContainer.getBottom();
            canvas.drawRect(tab.getLeft(), bottom - mIndicatorHeight, tab.getRight(), bottom,
                    mIndicatorPaint);
        }
    }

    private TextView createTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClicked(position);
            }
        });
        return tab;
    }

    private void onTabClicked(int position) {
        if (position == mCurrentTab) {
            if (mListener != null) {
                mListener.onTabReselect(position);
            }
            return;
        }
        mCurrentTab = position;
        updateTabs();
        if (mListener != null) {
            mListener.onTabSelect(position);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == mCurrentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            tab.setTypeface(Typeface.DEFAULT, selected ? Typeface.BOLD : Typeface.NORMAL);
            CustomTabEntity entity = mTabEntities.get(i);
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
        invalidate();
    }
}
