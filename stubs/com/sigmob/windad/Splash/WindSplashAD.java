// Stand-in for the Sigmob ad SDK (com.sigmob.windad), served only by its vendor and built on native code and ad servers: no ad server answers here, so loading reports "no fill" through the listener, on the main thread, and the code's
// own no-ad path runs (the splash goes on to the main screen).
package com.sigmob.windad.Splash;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;

public class WindSplashAD {

    private final WindSplashAdRequest request;
    private WindSplashADListener listener;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onSplashAdLoadFail(WindAdError.ERROR_AD_NO_FILL, request.getPlacementId());
            }
        });
    }

    public void show(ViewGroup container) {
        if (listener != null) {
            listener.onSplashAdShowError(WindAdError.ERROR_AD_NO_FILL, request.getPlacementId());
        }
    }

    public void destroy() {
        listener = null;
    }
}
