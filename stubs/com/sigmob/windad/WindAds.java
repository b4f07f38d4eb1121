// Stand-in for the Sigmob ad SDK (com.sigmob.windad), served only by its vendor and built on native code and ad servers: it keeps the settings it is given; initialising and starting report success on the main thread.
package com.sigmob.windad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WindAds {

    private static final WindAds INSTANCE = new WindAds();

    private boolean personalizedAdvertisingOn;
    private int userAge;
    private boolean adult;
    private boolean debugEnable;
    private WindAdOptions options;

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
        personalizedAdvertisingOn = on;
    }

    public void setUserAge(int age) {
        userAge = age;
    }

    public boolean isAdult() {
        return adult;
    }

    public void setAdult(boolean value) {
        adult = value;
    }

    public void setDebugEnable(boolean enable) {
        debugEnable = enable;
    }

    public boolean init(Context context, WindAdOptions adOptions, OnInitializationListener listener) {
        options = adOptions;
        new Handler(Looper.getMainLooper()).post(listener::onInitializationSuccess);
        return true;
    }

    public void start(OnStartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (options == null) {
                listener.onStartFail("WindAds.init was not called");
            } else {
                listener.onStartSuccess();
            }
        });
    }
}
