// Stand-in for the Tencent GDT ad SDK (com.qq.e), a vendor download built on native code and ad servers: no ad server answers here, so fetching reports "no ad" through the listener, on the main thread, and the code's
// own no-ad path runs (the splash goes on to the main screen).
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    /** The code the SDK reports when no ad fills the request. */
    public static final int NO_AD = 5004;

    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchFullScreenAdOnly() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(NO_AD, "no ad for " + posId)));
    }

    public void showFullScreenAd(ViewGroup container) {
        throw new IllegalStateException("no ad was loaded");
    }
}
