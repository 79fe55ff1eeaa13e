/*
 * A text-only tab entry for the tab row.
 */
package com.lanletix.ota.widget.tablayout;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab with a title and no icon.
 */
public class TabEntity implements CustomTabEntity {
    private final String mTitle;

    public TabEntity(String title) {
        mTitle = title;
    }

    @Override
    public String getTabTitle() {
        return mTitle;
    }

    @Override
    public int getTabSelectedIcon() {
        // 0 is not a resource id, so both icon getters report no icon.
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
