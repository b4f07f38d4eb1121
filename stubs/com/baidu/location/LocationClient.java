// Stand-in for the Baidu Location SDK (com.baidu.lbsyun:BaiduMapSDK_Location), not served and built on native code
// (liblocSDK*.so) and Baidu's location servers, which cannot run here. A JVM host has no position, so the client reports one fixed place that a test or a run
// sets as system properties: baidu.location = "latitude,longitude", and optionally baidu.location.province, .city,
// .district, .street, .streetNumber, .adCode, .cityCode, .country, .address. Each start() or requestLocation()
// reports that place once, on the main thread, to every registered listener; with no place set it reports a fix
// of type TypeCriteriaException with no coordinates, which the code treats as a failed location.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static boolean agreePrivacy;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> abstractListeners = new ArrayList<>();
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption locOption) {
        option = locOption == null ? new LocationClientOption() : locOption;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !abstractListeners.contains(listener)) {
            abstractListeners.add(listener);
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        abstractListeners.remove(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        report();
    }

    public void stop() {
        started = false;
    }

    public int requestLocation() {
        if (!started) {
            return 1;
        }
        report();
        return 0;
    }

    private void report() {
        main.post(() -> {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDAbstractLocationListener listener : new ArrayList<>(abstractListeners)) {
                listener.onReceiveLocation(location);
            }
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    /** The place set for this run, or a failed fix when none is set or the privacy policy was not agreed. */
    private BDLocation currentLocation() {
        BDLocation location = new BDLocation();
        location.setCoorType(option.getCoorType());
        String place = System.getProperty("baidu.location");
        if (!agreePrivacy || place == null || !place.contains(",")) {
            location.setLocType(BDLocation.TypeCriteriaException);
            return location;
        }
        String[] parts = place.split(",");
        try {
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException e) {
            location.setLocType(BDLocation.TypeCriteriaException);
            return location;
        }
        location.setLocType(BDLocation.TypeNetWorkLocation);
        location.setRadius(30f);
        location.setTime(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date()));
        location.setCountry(System.getProperty("baidu.location.country"));
        location.setProvince(System.getProperty("baidu.location.province"));
        location.setCity(System.getProperty("baidu.location.city"));
        location.setCityCode(System.getProperty("baidu.location.cityCode"));
        location.setDistrict(System.getProperty("baidu.location.district"));
        location.setStreet(System.getProperty("baidu.location.street"));
        location.setStreetNumber(System.getProperty("baidu.location.streetNumber"));
        location.setAdCode(System.getProperty("baidu.location.adCode"));
        location.setAddrStr(System.getProperty("baidu.location.address"));
        return location;
    }
}
