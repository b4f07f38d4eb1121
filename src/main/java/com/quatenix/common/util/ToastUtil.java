/*
 * Shows toasts from any thread by running the work on the main looper. The last toast is kept in a
 * static field so a new one cancels the one still on screen.
 */
package com.quatenix.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 提示工具：同一时刻只保留一条提示，新的提示替换旧的；可在任意线程调用
 */
public final class ToastUtil {

    /**
     * This handler is bound to the main looper and moves toast work there from background threads.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast current;

    private ToastUtil() {
    }

    public static void showToastWithDuration(Context context, CharSequence text, int duration) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // The application context, when present, is used so the static current toast never holds
        // an Activity.
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable task = () -> {
            if (current != null) {
                current.cancel();
            }
            current = Toast.makeText(app, text, duration);
            current.show();
        };
        // On the main thread the toast shows at once, so main-thread calls replace each other in
        // call order. Calls from other threads are queued and run later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static void show(Context context, CharSequence text) {
        showToastWithDuration(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        if (context != null) {
            show(context, context.getString(resId));
        }
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showMessage(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showToastRes(Context context, int resId) {
        show(context, resId);
    }

    public static void showResource(Context context, int resId) {
        show(context, resId);
    }
}
