package utils;

import android.util.Log;

/** The app's log, on blankj's LogUtils: each call logs its arguments at one level. */
public final class LogUtils {

    private LogUtils() {
    }

    /** Logs at the given {@link Log} level (Log.DEBUG, Log.ERROR, ...) under the given tag. */
    public static void log(int level, String tag, Object... contents) {
        com.blankj.utilcode.util.LogUtils.log(level, tag, contents);
    }

    public static void log(Object... contents) {
        debug(contents);
    }

    public static void print(Object... contents) {
        debug(contents);
    }

    public static void debug(Object... contents) {
        com.blankj.utilcode.util.LogUtils.d(contents);
    }

    public static void info(Object... contents) {
        com.blankj.utilcode.util.LogUtils.i(contents);
    }

    public static void logInfo(Object... contents) {
        info(contents);
    }

    public static void warn(Object... contents) {
        com.blankj.utilcode.util.LogUtils.w(contents);
    }

    public static void error(Object... contents) {
        com.blankj.utilcode.util.LogUtils.e(contents);
    }

    public static void logError(Object... contents) {
        error(contents);
    }

    public static void logJson(Object json) {
        com.blankj.utilcode.util.LogUtils.json(json);
    }
}
