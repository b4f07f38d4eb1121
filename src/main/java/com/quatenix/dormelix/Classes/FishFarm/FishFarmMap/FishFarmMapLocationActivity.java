/*
 * Hosts a FishFarmMapLocationFragment in a translucent window and fills it with map models
 * converted from an HAModel list stored in the intent under MODE_KEY. The fragment is told to
 * close the activity itself, and it reports reverse-geocode results to this activity through the
 * OnFishFarmReverse listener.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmMap;

import android.graphics.PixelFormat;
import android.os.Bundle;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.quatenix.dormelix.Classes.FishFarm.detail.NavigationMapActivity;
import com.welrinix.ui.activity.ProjectNoTitleBarFragmentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;

public class FishFarmMapLocationActivity extends ProjectNoTitleBarFragmentActivity
        implements FishFarmMapLocationFragment.OnFishFarmReverse {
    public static String MODE_KEY = "fish_farm_map_key";


    public ArrayList<HAModel> modelList;

    @Override
    protected ProjectBaseFragment createFragment() {
        FishFarmMapLocationFragment fishMapFragment = FishFarmMapLocationFragment.newInstance();
        // Models are converted by NavigationMapActivity.parseMapModelList only when modelList is
        // non-null. Otherwise the fragment receives no models.
        if(modelList != null){
            fishMapFragment.setMapModels(NavigationMapActivity.parseMapModelList(modelList));
        }
        fishMapFragment.setIsCloseActivity(true);
        fishMapFragment.setReverseListener(this);
        return fishMapFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pixel format is set before super.onCreate so the window is already translucent when
        // its content is created.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        super.onCreate(savedInstanceState);
        // An unchecked cast: the extra must be a serialized ArrayList of HAModel, or null when
        // MODE_KEY is absent.
        modelList = (ArrayList<HAModel>) getIntent().getSerializableExtra(MODE_KEY);
    }

    @Override
    public void onResult(ReverseGeoCodeResult result) {

    }
}
