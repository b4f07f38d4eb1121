// Stand-in for the Sigmob ad SDK (com.sigmob.windad), served only by its vendor and built on native code and ad servers: a splash ad request.
package com.sigmob.windad.Splash;

import java.util.Map;

public class WindSplashAdRequest {

    private final String placementId;
    private final String userId;
    private final Map<String, Object> options;
    private int fetchDelay;
    private boolean disableAutoHideAd;

    public WindSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getFetchDelay() {
        return fetchDelay;
    }

    public void setFetchDelay(int seconds) {
        fetchDelay = seconds;
    }

    public boolean getDisableAutoHideAd() {
        return disableAutoHideAd;
    }

    public void setDisableAutoHideAd(boolean value) {
        disableAutoHideAd = value;
    }
}
