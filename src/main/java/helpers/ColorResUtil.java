package helpers;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.quatenix.dormelix.Classes.samecity.nearanglers.LocationSwitchCallback;
import com.quatenix.dormelix.common.location.LocationFailTips;

import app.download.NavigationUtil;
import app.net.api.ApiRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import mainthread.MainScheduler;
import schedulers.IoScheduler;

/**
 * The user's nearby-anglers location sharing switch (the user's location_switch: "2" on, "1" off), set on the server;
 * LocationSwitchCallback stores the new value on the signed-in user and hands it to the caller's callback.
 */
public final class ColorResUtil {

    private ColorResUtil() {
    }

    /** Off, behind a progress dialog; the callback gets "1", or "" when the request fails. */
    public static void closeLocationSwitch(Activity activity, Function1 callback) {
        setLocationSwitch(activity, "1", new LocationSwitchCallback(callback, activity));
    }

    /**
     * On; the callback gets "2", or "1" when the request fails. With askLocation the location permission is asked
     * for too when it has not been asked yet, since nearby anglers are found by their location.
     */
    public static void openLocationSwitch(Activity activity, boolean askLocation, Function1 callback) {
        setLocationSwitch(activity, "2", new LocationSwitchCallback(callback));
        if (askLocation) {
            LocationFailTips.requestPermissionIfNotAsked(activity, activity, () -> Unit.INSTANCE);
        }
    }

    private static void setLocationSwitch(Activity activity, String value, LocationSwitchCallback observer) {
        ApiRequest request = ApiRequest.forModule("/app/user/locationSwitch");
        request.putParam("location_switch", value);
        request.method = 2;
        request.createObservable().subscribeOn(IoScheduler.io).observeOn(MainScheduler.mainThread())
                .compose(NavigationUtil.bindToLifecycle((LifecycleOwner) activity)).subscribe(observer);
    }
}
