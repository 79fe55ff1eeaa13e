/*
 * Links the tab row to a set of fragments. setTabData adds every fragment hidden in one
 * transaction, installs the tab data and a select listener, and then shows the current tab. After
 * that, a tab selection or a setCurrentTab call runs showFragment, which shows the fragment at
 * that index and hides all the others. Both paths therefore share mFragmentManager and mFragments.
 */
package com.lanletix.ota.widget.tablayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * A tab row that can switch fragments of any FragmentManager (a fragment's child manager too):
 * all fragments are added to the container at once, and a tab shows its own and hides the rest,
 * so they keep their state and get onHiddenChanged.
 */
public class CustomTabLayout extends CommonTabLayout {
    private FragmentManager mFragmentManager;
    private ArrayList<Fragment> mFragments;

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Tab order must match fragment order. */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities, FragmentManager fragmentManager,
                           int containerViewId, ArrayList<Fragment> fragments) {
        mFragmentManager = fragmentManager;
        mFragments = fragments;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(containerViewId, fragment).hide(fragment);
        }
        // commitNow applies the adds at once, so the showFragment call below finds the fragments
        // already added.
        transaction.commitNow();
        setTabData(tabEntities);
        setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showFragment(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Shows the fragment of whichever tab is current; without this, every fragment stays
        // hidden until a tab is tapped.
        showFragment(getCurrentTab());
    }

    @Override
    public void setCurrentTab(int currentTab) {
        super.setCurrentTab(currentTab);
        // Before setTabData there are no fragments, so only the tab row moves.
        if (mFragments != null) {
            showFragment(currentTab);
        }
    }

    /**
     * An index outside the list leaves every fragment hidden.
     */
    private void showFragment(int position) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            if (i == position) {
                transaction.show(mFragments.get(i));
            } else {
                transaction.hide(mFragments.get(i));
            }
        }
        transaction.commitNow();
    }
}
