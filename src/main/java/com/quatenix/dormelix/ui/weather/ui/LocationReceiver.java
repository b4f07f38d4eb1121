/*
 * Turns each Baidu location fix into a LocationModel and requests that place's day weather. The
 * model's location is "longitude,latitude"; e.g. longitude 116.4 and latitude 39.9 give
 * "116.4,39.9". Its name is the city and district joined by two spaces, two fields are empty, and
 * the code is the fix's ad code. The model and a new empty list go to the callback passed to
 * GoodsNavigator.loadDayWeather.
 */
package com.quatenix.dormelix.ui.weather.ui;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.platform.comapi.map.AppHelpers;
import com.quatenix.dormelix.ui.weather.model.LocationModel;

import app.download.GoodsNavigator;

import java.util.LinkedList;

public final class LocationReceiver extends BDAbstractLocationListener {
    @Override // com.baidu.location.BDAbstractLocationListener
    public final void onReceiveLocation(BDLocation bDLocation) {
        double latitude = bDLocation.getLatitude();
        double longitude = bDLocation.getLongitude();
        LocationModel locationModel = new LocationModel(longitude + "," + latitude, AppHelpers.concat(bDLocation.getCity(), "  ", bDLocation.getDistrict()), "", "", bDLocation.getAdCode());
        LinkedList linkedList = new LinkedList();
        linkedList.clear();
        GoodsNavigator.loadDayWeather(locationModel.getLocation(), new LocationManageActivity(), new com.kongzue.dialogx.util.views.a_2(8, locationModel, linkedList));
    }
}
