/*
 * Keeps one shared Baidu LocationClient behind a lazily created singleton. setupLocationClient
 * builds and configures the client, startLocation requests a fix and stop halts it. startLocation
 * does nothing until setup has succeeded.
 */
package app.engine;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.common.util.concurrent.UiHelper;
import com.umeng.analytics.pro.a0_2;

import utils.AppUtils;

public final class LocationClientHolder {
    /**
     * Volatile so the double-checked lock in getInstance hands other threads a fully built holder.
     */
    public static volatile LocationClientHolder instance = null;
    public LocationClient locationClient = null;
    public BDAbstractLocationListener locationListener;

    public static LocationClientHolder getInstance() {
        if (instance == null) {
            synchronized (LocationClientHolder.class) {
                if (instance == null) {
                    instance = new LocationClientHolder();
                }
            }
        }

        return instance;
    }

    public final void setupLocationClient() {
        // Setup runs only while the client is null, so repeat calls are skipped; a construction
        // failure is reported and leaves the client null, so a later call can retry.
        if (AppUtils.getApp() != null && this.locationClient == null && UiHelper.isPrivacyAgreed()) {
            try {
                this.locationClient = new LocationClient(AppUtils.getApp());
            } catch (Exception e) {
                a0_2.reportFailure(e);
                return;
            }

            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            // A scan span of 0 with setOnceLocation(true) asks for one fix per start rather than
            // repeating updates.
            option.setScanSpan(0);
            option.setOnceLocation(true);
            option.setOpenGps(true);
            option.SetIgnoreCacheException(false);
            option.setIsNeedAddress(true);

            if (this.locationClient != null) {
                this.locationClient.setLocOption(option);
            }
        }

    }

    public final void startLocation() {
        // Consent is checked again on every call, and a client left null by skipped or failed
        // setup makes this a no-op.
        if (UiHelper.isPrivacyAgreed() && this.locationClient != null) {
            this.locationClient.start();
        }
    }

    public final void stop() {
        if (this.locationClient != null) {
            this.locationClient.stop();
        }
    }
}
