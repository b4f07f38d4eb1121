/*
 * Writes messages to Android's error log under the tag ErrorLogger; error and log only pass the
 * message on to e.
 */
package logging;

import android.util.Log;

/** Logs an error message. */
public final class ErrorLogger {

    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void e(String message) {
        // A null message is logged as the text "null".
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        e(message);
    }

    public static void log(String message) {
        e(message);
    }
}
