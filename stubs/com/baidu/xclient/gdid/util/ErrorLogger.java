// Stand-in for the error logger of the Baidu security module's device-id part (gdid, shipped inside Baidu's LBS AARs,
// not served): it logs the throwables it is handed; it is ready once there is a context to work in.
package com.baidu.xclient.gdid.util;

import android.content.Context;
import android.util.Log;

public class ErrorLogger {

    public static boolean isReady(Context context) {
        return context != null;
    }

    public static void log(Throwable t) {
        Log.w("gdid", t);
    }
}
