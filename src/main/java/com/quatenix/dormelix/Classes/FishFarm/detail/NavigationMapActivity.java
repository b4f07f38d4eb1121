/*
 * Opens a map screen for one fish farm passed in the intent, with the header shown and the
 * activity closing along with the fragment. parseMapModelList turns fish farm entries into
 * MapModel markers, copying address, name and charge flag and splitting the location string into
 * coordinates. The extra key read here is "fishfarmsModel", spelled differently from the
 * "fishFarmsModel" key that MapLocErrorActivity and FishFarmsInfoErrorActivity read.
 */
package com.quatenix.dormelix.Classes.FishFarm.detail;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;

import com.quatenix.dormelix.Classes.Common.FishFarmList.FishFarmListModelItem;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmMap.FishFarmMapFragment;
import com.quatenix.dormelix.Classes.map.model.MapModel;
import com.welrinix.ui.activity.ProjectNoTitleBarFragmentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NavigationMapActivity extends ProjectNoTitleBarFragmentActivity {
    private FishFarmListModelItem fishFarmModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ProjectBaseFragment createFragment() {

        Intent intent = getIntent();
        FishFarmMapFragment mapLocationFragment = null;
        Serializable model = intent.getSerializableExtra("fishfarmsModel");
        // Without a FishFarmListModelItem extra, null is returned as the fragment.
        if (model != null && model instanceof FishFarmListModelItem) {
            fishFarmModel = (FishFarmListModelItem) model;
            List<HAModel> list = new ArrayList<>();
            list.add(fishFarmModel);
            mapLocationFragment = FishFarmMapFragment.newInstance();
            mapLocationFragment.setModelList(parseMapModelList(list));
            mapLocationFragment.setIsShowHeader(true);
            mapLocationFragment.setIsCloseActivity(true);
        }
        return mapLocationFragment;
    }

    /**
     * Returns null for a null list and an empty list for an empty one; every element must be a
     * FishFarmListModelItem, or the cast throws ClassCastException.
     */
    public static ArrayList<MapModel> parseMapModelList(List<HAModel> list) {
        if (list == null) {
            return null;
        }

        ArrayList<MapModel> mapModelArrayList = new ArrayList<>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            FishFarmListModelItem fishFarmModel = (FishFarmListModelItem) list.get(i);
            MapModel mapModel = new MapModel();
            mapModel.address = fishFarmModel.baseInfo.address;
            mapModel.name = fishFarmModel.baseInfo.name;
            mapModel.is_charge = fishFarmModel.baseInfo.is_charge;
            // location 格式为 "经度,纬度"
            mapModel.lattitude = Float.valueOf(fishFarmModel.baseInfo.location.split(",")[1]);
            // The longitude comes first: "120.15,30.28" gives longtitude 120.15 and lattitude
            // 30.28, while a string without a comma makes index 1 on the line above throw.
            mapModel.longtitude = Float.valueOf(fishFarmModel.baseInfo.location.split(",")[0]);
            mapModelArrayList.add(mapModel);
        }

        return mapModelArrayList;
    }

}
