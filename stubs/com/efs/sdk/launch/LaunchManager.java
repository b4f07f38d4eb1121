// Stand-in for Umeng APM's launch tracing (com.umeng.umsdk:apm, com.efs.sdk), whose served AAR needs native code
// (libcrashsdk.so): it records the trace points it is given, in order, on this machine only.
package com.efs.sdk.launch;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LaunchManager {

    private static final List<String> points = new ArrayList<>();

    public static synchronized void onTraceApp(Context context, String point, boolean begin) {
        points.add("app:" + point + (begin ? ":begin" : ":end"));
    }

    public static synchronized void onTracePage(Context context, String point, boolean begin) {
        if (context != null) {
            points.add(context.getClass().getSimpleName() + ":" + point + (begin ? ":begin" : ":end"));
        }
    }
}
