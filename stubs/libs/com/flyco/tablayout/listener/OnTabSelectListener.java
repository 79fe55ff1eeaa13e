// Stand-in for the flyco TabLayout library's OnTabSelectListener: told when the user taps a tab
// of a CommonTabLayout (a new one, or the one already selected).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
