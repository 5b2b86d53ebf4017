/*
 * Keeps one shared list of live activities in the order they registered; the last entry counts as
 * the current activity.
 */
package com.hn.library.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class HnAppManager {

    private static final HnAppManager instance = new HnAppManager();
    public final List<Activity> activities = new ArrayList<>();

    public static HnAppManager getInstance() {
        return instance;
    }

    public Activity currentActivity() {
        // With an empty list the index is -1, and get throws IndexOutOfBoundsException.
        return activities.get(activities.size() - 1);
    }

    public void finishActivity(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }
}
