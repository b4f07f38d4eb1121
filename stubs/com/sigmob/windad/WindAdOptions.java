// Stand-in for the Sigmob ad SDK (com.sigmob.windad), served only by its vendor and built on native code and ad servers: the app's keys and privacy switches.
package com.sigmob.windad;

public class WindAdOptions {

    private final String appId;
    private final String appKey;
    private WindCustomController customController;

    public WindAdOptions(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public WindCustomController getCustomController() {
        return customController;
    }

    public void setCustomController(WindCustomController controller) {
        customController = controller;
    }
}
