// Stand-in for the Pangle/CSJ ad SDK (com.pangle.cn:mediation-sdk), served only by Bytedance's repository and built on native code and ad servers: the ad loader. No ad server answers here, so every load reports "no ad" through the listener the code passes,
// on the main thread, and the code's own no-ad path runs (the splash goes on to the main screen).
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {

    /** The code the SDK reports when no ad fills the request. */
    public static final int NO_AD = 20001;

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    private final Handler main = new Handler(Looper.getMainLooper());

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMillis) {
        main.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD, "no ad for " + slot.getCodeId())));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        main.post(() -> listener.onError(NO_AD, "no ad for " + slot.getCodeId()));
    }
}
