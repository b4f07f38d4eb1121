// Stand-in for the BeiZi ad SDK (com.beizi), served only by its vendor and built on native code and ad servers: no ad server answers here, so loading reports "no fill" through the listener, on the main thread, and the code's
// own no-ad path runs (the splash goes on to the main screen).
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {

    /** The code the SDK reports when no ad fills the request. */
    public static final int NO_FILL = 3;

    private AdListener listener;

    public SplashAd(Context context, View skipView, String adUnitId, AdListener listener, int timeoutMillis) {
        this.listener = listener;
    }

    public void loadAd(int widthDp, int heightDp) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(NO_FILL);
            }
        });
    }

    public void show(ViewGroup container) {
        throw new IllegalStateException("no ad was loaded");
    }

    public void cancel(Context context) {
        listener = null;
    }
}
