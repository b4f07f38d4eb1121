package com.baidu.platform.comapi.map;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;

import java.util.List;

/**
 * The app's shared small helpers that its screens call: string joins, list and
 * substring picks, logging, opening a screen with one extra and following a common link.
 */
public final class AppHelpers {
    private AppHelpers() {
    }

    /** The element n places from the end: 1 gives the last one. */
    public static Object nthFromEnd(int n, List list) {
        return list.get(list.size() - n);
    }

    /** The failed value of a kotlin.Result that carries the throwable. */
    public static Object failure(Throwable throwable) {
        return kotlin.ResultKt.createFailure(throwable);
    }

    /** The text without its first start and its last fromEnd characters. */
    public static String trimEnds(int fromEnd, int start, String text) {
        return text.substring(start, text.length() - fromEnd);
    }

    public static String concat(String text, long value) {
        return text + value;
    }

    public static String concat(Object first, Object second, Object third) {
        return "" + first + second + third;
    }

    /** Appends value and the closing character to builder and returns the whole text. */
    public static String appendAndEnd(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String concat(String text, Object value) {
        return text + value;
    }

    public static void logWarning(Object value, String message, String tag) {
        Log.w(tag, message + value);
    }

    /** Opens the screen cls with one string extra. */
    public static void startWithExtra(Context context, Class<?> cls, String key, String value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        // A context that is no activity has no task of its own to start the screen in.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void logError(Throwable throwable, String message, String tag) {
        Log.e(tag, message, throwable);
    }

    public static void logDebug(String text, Object value, String tag) {
        Log.d(tag, text + value);
    }

    /** Follows the common link given by target, its value and title. */
    public static void followLink(String target, String targetVal, String title, FishCommLinkUtil linkUtil) {
        linkUtil.bannerClick(new CommLinkModel(target, targetVal, title));
    }
}
