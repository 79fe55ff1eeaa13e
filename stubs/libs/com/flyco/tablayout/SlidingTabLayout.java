// Stand-in for the flyco TabLayout library's SlidingTabLayout: a scrollable row of titles tied
// to a ViewPager whose pages are the given fragments. Tapping a title shows its page; paging
// moves the selection (coloured bold title and an underline).
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * These colours are fixed in this stub, which reads none of the tl_ XML attributes. The flyco
     * SlidingTabLayout takes its title colours, indicator colour and indicator height from those
     * attributes.
     */
    private static final int SELECTED_COLOR = 0xFF3D7EFF;
    private static final int UNSELECTED_COLOR = 0xFF999999;

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mIndicatorHeight;
    private ViewPager mViewPager;
    private int mCurrentTab;

    private final ViewPager.OnPageChangeListener mPageListener =
            new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    selectTab(position);
                }
            };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(SELECTED_COLOR);
        mIndicatorHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
    }

    /**
     * Puts the fragments on the pager (through fa's support fragment manager) and shows one title
     * per page; titles and fragments pair by index.
     */
    public void setViewPager(ViewPager vp, final String[] titles, FragmentActivity fa,
                             final ArrayList<Fragment> fragments) {
        if (vp == null || titles == null || fa == null || fragments == null) {
            throw new IllegalArgumentException("pager, titles, activity and fragments needed");
        }
        if (titles.length != fragments.size()) {
            throw new IllegalArgumentException("titles and fragments differ in number");
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = vp;
        vp.setAdapter(new FragmentPagerAdapter(fa.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        vp.addOnPageChangeListener(mPageListener);

        mTabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            mTabsContainer.addView(createTab(i, titles[i]),
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        selectTab(vp.getCurrentItem());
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
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        tab.setPadding(padding, 0, padding, 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(position);
                }
            }
        });
        return tab;
    }

    private void selectTab(int position) {
        mCurrentTab = position;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            tab.setTypeface(Typeface.DEFAULT, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
        if (position < mTabsContainer.getChildCount()) {
            final View tab = mTabsContainer.getChildAt(position);
            post(new Runnable() {
                @Override
                public void run() {
                    int left = tab.getLeft() - (getWidth() - tab.getWidth()) / 2;
                    smoothScrollTo(Math.max(0, left), 0);
                }
            });
        }
        invalidate();
    }
}
