/*
 * Receives the weather loaded for one saved location and appends a merged entry to a list passed
 * in by the caller. On a non-null result, target takes location, name and code from source, and
 * temperature and weather image from the result. Once the list size equals the manager's dataList
 * size, the list is sorted, set as the activity's locations, saved and given to the adapter. A
 * null result adds nothing, so the list falls one short of that size and the publish step does not
 * run.
 */
package com.quatenix.dormelix.ui.weather.ui;

import com.quatenix.dormelix.ui.weather.LocationCallback;
import com.quatenix.dormelix.ui.weather.model.LocationManagerModel;
import com.quatenix.dormelix.ui.weather.model.LocationModel;

import java.util.Collections;
import java.util.LinkedList;

import app.sort.SortComparator;

public final class LocationFetchCallback implements LocationCallback {
    public final LinkedList locations;
    public final LocationManageActivity activity;
    public final LocationManagerModel manager;
    public final LocationModel source;
    public final LocationModel target;

    public LocationFetchCallback(LocationModel locationModel, LocationModel locationModel2, LinkedList linkedList, LocationManagerModel locationManagerModel, LocationManageActivity locationManageActivity) {
        this.target = locationModel;
        this.source = locationModel2;
        this.locations = linkedList;
        this.manager = locationManagerModel;
        this.activity = locationManageActivity;
    }

    @Override // com.quatenix.dormelix.ui.weather.LocationCallback
    public final void onLocationLoaded(LocationModel locationModel) {
        int k = LocationManageActivity.DEFAULT_CODE;
        if (locationModel != null) {
            this.target.setLocation(this.source.getLocation());
            this.target.setName(this.source.getName());
            this.target.setTemp(locationModel.getTemp());
            this.target.setWeatherImg(locationModel.getWeatherImg());
            this.target.setCode(this.source.getCode());
            // The size check relies on several callbacks appending to this same LinkedList.
            this.locations.add(this.target);
            // Publish the list once every saved location has been loaded
            if (this.manager.dataList.size() == this.locations.size()) {
                // Sorting happens only at publish time, so the order in which loads finish does
                // not matter.
                Collections.sort(this.locations, new SortComparator(4));
                LocationManageActivity locationManageActivity = this.activity;
                locationManageActivity.locations = this.locations;
                locationManageActivity.saveLocations();
                locationManageActivity.getAdapter().setData(locationManageActivity.locations);
            }
        }
    }
}
