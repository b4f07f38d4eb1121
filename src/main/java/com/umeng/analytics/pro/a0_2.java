package com.umeng.analytics.pro;

import android.util.Log;

import java.util.NoSuchElementException;

/**
 * The app's shared report helpers that its code calls under this name: each logs the condition it is handed (a
 * message, a failure, an exhausted iterator, an unknown state) and returns, and the caller goes on with its own
 * fallback (return null or false).
 */
public final class a0_2 {
    private static final String TAG = "AppReport";

    private a0_2() {
    }

    /** A call that the collection or cache does not support in the state it is in. */
    public static void a() {
        Log.w(TAG, new UnsupportedOperationException());
    }

    /** A message about a misuse (a missing argument, a view without its tag, an unknown type). */
    public static void j(String message) {
        Log.e(TAG, message);
    }

    /** A failure that the caller recovers from. */
    public static void m(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    /** A status that no branch handles. */
    public static void n() {
        Log.w(TAG, new IllegalStateException());
    }

    /** A message about a value, the value after the message. */
    public static void r(Object value, String message) {
        Log.e(TAG, message + value);
    }

    /** next() on an iterator with no element left. */
    public static void u() {
        Log.w(TAG, new NoSuchElementException());
    }
}
