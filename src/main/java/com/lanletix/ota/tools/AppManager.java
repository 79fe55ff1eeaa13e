/*
 * Holds the list of open activities in one shared instance so that finishOtherActivity can close
 * all but the chosen kinds at once.
 */
package com.lanletix.ota.tools;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the open screens (BaseActivity adds and removes itself) so that some can be closed at once.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> mActivities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /** Finishes every open screen whose class is not one of the given ones. */
    public void finishOtherActivity(Class<?>... keep) {
        // Classes are compared exactly, so a subclass of a kept class is still finished. With no
        // arguments, every listed activity is finished.
        List<Class<?>> kept = Arrays.asList(keep);
        // The loop iterates over a copy, so removals from mActivities during finishing cannot
        // disturb it.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!kept.contains(activity.getClass())) {
                activity.finish();
            }
        }
    }
}
