// Stand-in for the Easemob kefu SDK's logger (com.hyphenate.helpdesk.util.Log, kefu-sdk), which is not served:
// writes to the platform log.
package com.hyphenate.helpdesk.util;

public class Log {

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
