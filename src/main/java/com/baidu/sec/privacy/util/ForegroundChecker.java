/*
 * Decides whether the host app is visible, using screen state from PowerManager and process
 * importance from ActivityManager read through PrivacyProxyCall. isForeground combines both and
 * keeps the result for one second in static fields. Once setCachedValue has run, isAppInForeground
 * returns that stored value and no longer queries the system. logError has an empty body, so every
 * caught failure here ends as a plain false.
 */
package com.baidu.sec.privacy.util;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.os.PowerManager;

import com.yl.lib.privacy_proxy.PrivacyProxyCall;

import java.util.Arrays;
import java.util.List;

public class ForegroundChecker {

    public static boolean isAppInForeground(Context context) {
        try {
            // cacheValid is set only by setCachedValue and is never cleared.
            if (cacheValid) {
                return cachedValue;
            }

            if (context != null) {
                ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> runAppList = PrivacyProxyCall.Proxy.getRunningAppProcesses(manager);
                // A null list throws inside the try and yields false.
                for (ActivityManager.RunningAppProcessInfo appProcess : runAppList) {
                    // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND. The process must also
                    // list this app's package name.
                    if (appProcess.importance == 100 && appProcess.importanceReasonCode == 0) {
                        String[] pkgList = appProcess.pkgList;
                        if (pkgList != null && pkgList.length != 0
                                && Arrays.asList(pkgList).contains(context.getPackageName())) {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable t) {
            logError(t);
        }
        return false;
    }

    public static boolean isTopActivity(Context context) {
        try {
            // Without GET_TASKS the method answers true, treating the app as on top.
            if (!ListItemModel.hasPermissions(context, new String[]{Manifest.permission.GET_TASKS})) {
                return true;
            }
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (PrivacyProxyCall.Proxy.getRunningTasks(mActivityManager, 1) != null) {
                // An empty task list throws IndexOutOfBoundsException here, which the catch turns
                // into false.
                ActivityManager.RunningTaskInfo mRunningTask =
                        PrivacyProxyCall.Proxy.getRunningTasks(mActivityManager, 1).get(0);
                if (mRunningTask != null) {
                    String runningActivity = mRunningTask.topActivity.getPackageName();
                    return context.getPackageName().equals(runningActivity);
                }
                return false;
            }
            return false;
        } catch (Throwable t) {
            logError(t);
        }
        return false;
    }

    public static boolean isScreenOn2(Context context) {
        try {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return powerManager.isScreenOn();
        } catch (Throwable t) {
            logError(t);
        }
        return false;
    }


    public static long lastCheckTime = 0;
    public static boolean cachedResult = false;

    /**
     * Example: a check at 4500 ms caches its result, so a call at 5200 ms returns that result and
     * a call at 5600 ms recomputes it.
     */
    public static boolean isForeground(Context context) {
        try {
            long now = System.currentTimeMillis();
            if (now - lastCheckTime < 1000) { // 缓存 1 秒
                return cachedResult;
            }
            // && short-circuits, so the process list is not queried while the screen is off.
            cachedResult = isScreenOn2(context) && isAppInForeground(context);
            lastCheckTime = now;
        } catch (Throwable t) {
            logError(t);
        }
        return cachedResult;
    }

    public static void logError(Throwable t) {
    }

    /**
     * volatile so that a value set on one thread is seen by readers on other threads.
     */
    public static volatile boolean cacheValid = false;
    public static volatile boolean cachedValue = false;

    public static void setCachedValue(boolean value) {
        cacheValid = true;
        cachedValue = value;
    }

}
