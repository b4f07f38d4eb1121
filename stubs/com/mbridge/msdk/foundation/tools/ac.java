// Stand-in for the Mintegral ad SDK's logger (com.mbridge.msdk.foundation.tools.ac, obfuscated name; the SDK is
// not served and an ad SDK is not rebuilt): debug, error and error-with-cause lines to the platform log.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class ac {
    private ac() {
    }

    public static void b(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void c(String tag, String message, Throwable cause) {
        Log.e(tag, String.valueOf(message), cause);
    }

    public static void d(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
