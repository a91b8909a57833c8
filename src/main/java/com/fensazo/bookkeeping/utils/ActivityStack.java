/*
 * Keeps activities in one static list: addActivity registers each one, and finishAll later calls
 * finish on every listed activity that is not already finishing.
 */
package com.fensazo.bookkeeping.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    public static List<Activity> activities = new ArrayList<>();


    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }



}
