/*
 * Writes a message under the caller's tag at debug or warning level; a null message is logged as
 * "null".
 */
package logging;

import android.util.Log;

/** Logs a message under a tag. */
public final class Logger2 {

    private Logger2() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }
}
