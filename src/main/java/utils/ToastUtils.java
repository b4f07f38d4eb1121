/*
 * Shows toasts on the application context from any thread. Every public method ends in
 * show(duration, message), which drops an empty or null message. On the main looper it makes the
 * toast at once; elsewhere it posts the same work to a shared main-thread Handler. The other
 * methods only pick a duration or turn a string resource into text first.
 */
package utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Shows a toast from any thread. A duration argument is the one that {@link Toast} takes: 0
 * ({@link Toast#LENGTH_SHORT}) or 1 ({@link Toast#LENGTH_LONG}). An empty message shows nothing.
 */
public final class ToastUtils {

    /**
     * Bound to the main looper when the class loads, so work posted from any thread runs where a
     * Toast may be made.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void show(int duration, CharSequence message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Runnable show = () -> Toast.makeText(Utils.getApp(), message, duration).show();
        // On the main thread the toast is shown synchronously, before the caller goes on, rather
        // than after the messages already queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }

    public static void show(CharSequence message) {
        show(Toast.LENGTH_SHORT, message);
    }

    public static void showShort(CharSequence message) {
        show(Toast.LENGTH_SHORT, message);
    }

    public static void showLong(CharSequence message) {
        show(Toast.LENGTH_LONG, message);
    }

    public static void showMessage(CharSequence message) {
        showShort(message);
    }

    public static void showText(CharSequence message) {
        showShort(message);
    }

    public static void showToast(CharSequence message) {
        showShort(message);
    }

    public static void showToast(int duration, CharSequence message) {
        show(duration, message);
    }

    public static void showWithType(int duration, CharSequence message) {
        show(duration, message);
    }

    public static void showShortRes(int stringRes) {
        showShort(Utils.getApp().getString(stringRes));
    }
}
