// Stand-in for a helper class that the build tool of the Baidu Map SDK (com.baidu.lbsyun:BaiduMapSDK_Map, not
// served) merged under the scrambled name com.baidu.platform.comapi.map.d0_2: small outlined pieces of the callers'
// own code (string building, the last items of a list, opening a screen with one extra, a warning log), kept under
// the names the callers use. Its d(..), f(..) and w(..) are not here yet: they hand on to the project's network
// request, ResultBox and FishCommLinkUtil classes, which do not compile yet.
package com.baidu.platform.comapi.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.List;

public final class d0_2 {

    private d0_2() {
    }

    /** The item that many places from the end of the list: e(1, list) is the last item. */
    public static Object e(int fromEnd, List<?> list) {
        return list.get(list.size() - fromEnd);
    }

    /** The text without its first {@code fromStart} and last {@code fromEnd} characters. */
    public static String g(int fromEnd, int fromStart, String text) {
        return text.substring(fromStart, text.length() - fromEnd);
    }

    public static String h(String prefix, long value) {
        return prefix + value;
    }

    public static String i(String first, String second, String third) {
        return first + second + third;
    }

    public static String k(StringBuilder builder, int value, char last) {
        return builder.append(value).append(last).toString();
    }

    public static void n(int value, String message, String tag) {
        Log.w(tag, message + value);
    }

    /** Opens the screen {@code target} with one string extra. */
    public static void o(Context context, Class<?> target, String key, String value) {
        Intent intent = new Intent(context, target);
        intent.putExtra(key, value);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
