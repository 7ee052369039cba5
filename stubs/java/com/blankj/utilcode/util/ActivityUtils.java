// Stand-in for AndroidUtilCode (com.blankj.utilcode.util): activity helpers.
package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity helpers over the activities Utils tracks.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** Finishes every created, not yet destroyed activity, the newest first. */
    public static void finishAllActivities() {
        List<Activity> activities = new ArrayList<>(Utils.ACTIVITIES);
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).finish();
        }
    }
}
