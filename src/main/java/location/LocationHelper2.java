/*
 * Obtains a single location fix from the Baidu location client and reports the outcome to two
 * places: a caller's callback and the shared locationLiveData. locate checks privacy consent and
 * permissions, then starts a client whose OneShotLocationListener writes the result back into the
 * static fields here; publishFailure is the common failure path. isRequesting marks an attempt in
 * flight, and attemptCount grows by one for each finished attempt, success or failure.
 */
package location;

import androidx.lifecycle.MutableLiveData;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.common.util.concurrent.UiHelper;
import com.quatenix.common.request.ImageUrlMapper;
import com.quatenix.modulebase.network.excetpion.DYException;

import app.common.ResultBox;
import app.location.LocationPermissions;

import kotlin.jvm.functions.Function1;

import utils.AppUtils;

public abstract class LocationHelper2 {
    public static int attemptCount;
    public static boolean hasFix;
    public static boolean isRequesting;
    /**
     * Holds the latest boxed ResultBox, either a location or a failure; LiveData.setValue must be
     * called on the main thread, so publishers must run there.
     */
    public static final MutableLiveData locationLiveData = new MutableLiveData();

    /**
     * Options for one high-accuracy fix: scan span 0 with once-location set means no periodic
     * updates, GPS is on, coordinates are bd09ll, and address plus location description are
     * requested.
     */
    public static LocationClientOption createOption() {
        LocationClientOption mOption = new LocationClientOption();
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mOption.setCoorType("bd09ll");
        mOption.setScanSpan(0);
        mOption.openGps = true;
        mOption.setIsNeedAddress(true);
        mOption.setIsNeedLocationDescribe(true);
        mOption.setNeedDeviceDirect(false);
        mOption.SetIgnoreCacheException(false);
        mOption.setOnceLocation(true);
        return mOption;
    }

    public static void locate(Function1 consumerFunction) {
        try {
            if (!UiHelper.isPrivacyAgreed()) {
                publishFailure();
                consumerFunction.invoke(ResultBox.box_impl(failureResult()));
                return;
            }
            // Holding location permission without fine permission fails the request; with no
            // location permission at all the code goes on and starts the client.
            if (LocationPermissions.hasLocationPermission() && !LocationPermissions.hasFineLocationPermission()) {
                publishFailure();
                consumerFunction.invoke(ResultBox.box_impl(failureResult()));
                return;
            }
            isRequesting = true;
            // The client's own privacy flag is set only after the app-level consent check above
            // has passed.
            LocationClient.setAgreePrivacy(true);
            LocationClient locationclient = new LocationClient(AppUtils.getAppContext());
            LocationClientOption locationclientoption = createOption();
            locationclientoption.setScanSpan(0);
            locationclient.setLocOption(locationclientoption);
            locationclient.registerLocationListener(new OneShotLocationListener(locationclient, consumerFunction));
            locationclient.start();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void requestLocation() {
        if (!UiHelper.isPrivacyAgreed()) {
            publishFailure();
        } else {
            isRequesting = true;
            // If the permission was already asked for, it is not asked again and the request fails
            // at once, which also resets isRequesting; otherwise the system permission request is
            // made.
            if (LocationPermissions.isLocationPermissionAsked()) {
                publishFailure();
            } else {
                LocationPermissions.requestLocation(new ImageUrlMapper(19), false);
            }
        }
    }

    public static Object failureResult() {
        DYException error = new DYException("\u5b9a\u4f4d\u5931\u8d25");
        return ResultBox.constructor_impl(new ResultBox.Failure(error));
    }

    /**
     * Clears isRequesting and counts the attempt before publishing, so observers see a finished
     * attempt.
     */
    public static void publishFailure() {
        isRequesting = false;
        attemptCount++;
        Object it = ResultBox.box_impl(failureResult());
        locationLiveData.setValue(it);
    }

    // Rethrows a checked exception from the location client without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
