// Stand-in for Umeng APM's page tracing (com.umeng.umsdk:apm), whose served AAR needs native code
// (libcrashsdk.so): it keeps the start time of each open page step, and ends it, on this machine only.
package com.umeng.pagesdk;

import android.app.Activity;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class PageManger {

    private static final Map<String, Long> open = new HashMap<>();
    private static final Map<String, Long> lastDuration = new HashMap<>();

    private static String key(Activity activity, String step) {
        return activity.getClass().getName() + "#" + step;
    }

    public static synchronized void onTracePageBegin(Activity activity, String step, boolean enabled) {
        if (enabled && activity != null) {
            open.put(key(activity, step), SystemClock.elapsedRealtime());
        }
    }

    public static synchronized void onTracePageEnd(Activity activity, String step, boolean enabled) {
        if (!enabled || activity == null) {
            return;
        }
        Long start = open.remove(key(activity, step));
        if (start != null) {
            lastDuration.put(key(activity, step), SystemClock.elapsedRealtime() - start);
        }
    }
}
