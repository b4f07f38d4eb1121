// Stand-in for Umeng Share (com.umeng.umsdk:share-core/share-wx), not served and bound to the WeChat client and Umeng's servers:
// its log, handed on to android.util.Log.
package com.umeng.socialize.utils;

import android.util.Log;

public class SLog {

    public static void error(String message, Throwable t) {
        Log.e("umengsocial", message, t);
    }
}
