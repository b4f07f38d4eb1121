// Stand-in for MixPush (see MixPushClient): the handler's logger, to the platform log.
package com.mixpush.core;

import android.util.Log;

public class MixPushLogger {
    public void log(String tag, String message) {
        Log.d("MixPush-" + tag, message);
    }
}
