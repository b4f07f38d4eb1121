// Stand-in for the Baidu Map search SDK (com.baidu.lbsyun:BaiduMapSDK_Search), not served and answered by Baidu's servers. No search server exists here yet, so each search answers "no result" (RESULT_NOT_FOUND) through the listener
// the code set, on the main thread, as the SDK answers asynchronously.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

public final class SearchBackend {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private SearchBackend() {
    }

    public static void answer(Runnable delivery) {
        MAIN.post(delivery);
    }
}
