/*
 * Hosts the map-location correction screen, building a FishFarmMapLocationFragment from either a
 * fish farm model or a MapModel passed in the intent. The farm model under "fishFarmsModel" wins
 * when both are present, and the fragment closes the activity when done.
 */
package com.quatenix.dormelix.Classes.FishFarm.detail;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;

import com.quatenix.dormelix.Classes.Common.FishFarmList.FishFarmListModelItem;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmMap.FishFarmMapLocationFragment;
import com.quatenix.dormelix.Classes.map.model.MapModel;
import com.welrinix.ui.activity.ProjectNoTitleBarFragmentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.io.Serializable;
import java.util.ArrayList;

public class MapLocErrorActivity extends ProjectNoTitleBarFragmentActivity {
    FishFarmListModelItem fishFarmModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window format is set to translucent before super.onCreate runs.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ProjectBaseFragment createFragment() {
        Intent intent = getIntent();
        FishFarmMapLocationFragment correctFragment = null;
        Serializable model = intent
                .getSerializableExtra("fishFarmsModel");
        MapModel mapModel = getIntent().getParcelableExtra("mapModel");
        // The farm model is wrapped in a one-element HAModel list because that factory takes a
        // list; with neither extra present, null is returned as the fragment.
        if (model != null && model instanceof FishFarmListModelItem) {
            fishFarmModel = (FishFarmListModelItem) model;
            ArrayList<HAModel> list = new ArrayList<>();
            list.add(fishFarmModel);
            correctFragment = FishFarmMapLocationFragment.newInstanceFromHAModels(list);
            correctFragment.setIsCloseActivity(true);
        } else if (mapModel != null) {
            correctFragment = FishFarmMapLocationFragment.newInstanceForModel(mapModel);
            correctFragment.setIsCloseActivity(true);
        }
        return correctFragment;
    }
}
