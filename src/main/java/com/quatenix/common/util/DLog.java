/*
 * Static wrappers over android.util.Log, where several method names share each of three levels:
 * debug, info and error.
 */
package com.quatenix.common.util;

import android.util.Log;

/**
 * 日志工具：调试信息与异常统一经 android.util.Log 输出
 */
public final class DLog {

    private DLog() {
    }

    private static String text(Object msg) {
        // String.valueOf turns a null message into the text "null" rather than passing null to
        // Log.
        return String.valueOf(msg);
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, text(msg));
    }

    public static void debug(String tag, Object msg) {
        Log.d(tag, text(msg));
    }

    public static void debugWithTag(String tag, Object msg) {
        Log.d(tag, text(msg));
    }

    public static void log(String tag, Object msg) {
        Log.d(tag, text(msg));
    }

    public static void info(String tag, Object msg) {
        Log.i(tag, text(msg));
    }

    public static void logInfo(String tag, Object msg) {
        Log.i(tag, text(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, Throwable e) {
        // getMessage may be null, so it goes through String.valueOf. The throwable goes in as the
        // third argument so Log prints its stack trace. A null e throws NullPointerException here.
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }

    public static void error(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }

    public static void logError(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }

    public static void logException(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }

    public static void printException(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
