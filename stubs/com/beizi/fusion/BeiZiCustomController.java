// Stand-in for the BeiZi ad SDK (com.beizi), served only by its vendor and built on native code and ad servers: the privacy switches the app hands the SDK; by default the SDK may read nothing.
package com.beizi.fusion;

import com.beizi.ad.model.BeiZiLocation;

public abstract class BeiZiCustomController {

    public boolean isCanUseLocation() {
        return false;
    }

    public BeiZiLocation getLocation() {
        return null;
    }

    public boolean isCanUsePhoneState() {
        return false;
    }

    public boolean isCanUseWifiState() {
        return false;
    }

    public boolean isCanUseMacAddress() {
        return false;
    }

    public String getMacAddress() {
        return null;
    }

    public boolean isCanUseAndroidId() {
        return false;
    }

    public String getAndroidId() {
        return null;
    }

    public boolean isCanUseOaid() {
        return false;
    }

    public String getDevOaid() {
        return null;
    }

    public String getOaidVersion() {
        return null;
    }

    public boolean isCanUseGaid() {
        return false;
    }

    public boolean isCanUseAppList() {
        return false;
    }

    public boolean isCanBackgroundMonitor() {
        return false;
    }
}
