/*
 * Keeps activities under string keys so that another screen can finish one later by its key. Each
 * key holds one activity, and adding under the same key again replaces the earlier one.
 */
package com.lansalio.wzcj.util;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class DestroyActivityUtil {
    private static final Map<String, Activity> destoryMap = new HashMap<>();

    public static void addDestoryActivityToMap(Activity activity, String key) {
        destoryMap.put(key, activity);
    }

    public static void destoryActivity(String key) {
        // The entry is removed whatever state its activity is in, and finish is called only on an
        // activity that is neither finishing nor destroyed.
        Activity activity = destoryMap.remove(key);
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }
}
