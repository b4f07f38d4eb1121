/*
 * Handles the single callback of a location client started by LocationHelper2.locate: it detaches
 * and stops the client, then publishes either the fix or a failure to both the helper's LiveData
 * and the caller's function.
 */
package location;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import app.common.ResultBox;

import kotlin.jvm.functions.Function1;

public final class OneShotLocationListener extends BDAbstractLocationListener {
    public final LocationClient client;
    public final Function1 callback;

    public OneShotLocationListener(LocationClient client, Function1 callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override // com.baidu.location.BDAbstractLocationListener
    public void onReceiveLocation(BDLocation location) {
        // Unregistering and stopping first keeps this a one-shot listener, so no second fix
        // reaches the callback.
        this.client.unRegisterLocationListener(this);
        this.client.stop();
        boolean hasFix = LocationHelper2.hasFix;
        boolean usable = (location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) ? false : true;
        LocationHelper2.isRequesting = false;
        if (usable) {
            LocationHelper2.hasFix = true;
            System.currentTimeMillis();
            LocationHelper2.attemptCount = LocationHelper2.attemptCount + 1;
            LocationHelper2.locationLiveData.setValue(ResultBox.box_impl(ResultBox.constructor_impl(location)));
            this.callback.invoke(ResultBox.box_impl(ResultBox.constructor_impl(location)));
            return;
        }
        // A rejected fix takes the same failure path as the early exits in locate, so attemptCount
        // still grows by one.
        LocationHelper2.publishFailure();
        this.callback.invoke(ResultBox.box_impl(LocationHelper2.failureResult()));
    }
}
