// Stand-in for the Easemob kefu SDK's logger (com.hyphenate.util.EMLog, kefu-sdk), which is not served: writes to
// the platform log.
package com.hyphenate.util;

import android.util.Log;

public class EMLog {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
