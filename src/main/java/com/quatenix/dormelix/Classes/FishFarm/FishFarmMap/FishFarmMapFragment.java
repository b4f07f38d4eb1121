/*
 * Fish-farm map screen that keeps its parent's map setup and adds a back button; a tap posts a
 * MapBackEvent on the default EventBus, leaving the response to whatever subscribes.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmMap;

import android.view.View;

import com.quatenix.dormelix.Classes.map.ParentFishMapFragment;
import com.quatenix.dormelix.R;

import f2.MapBackEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 鱼塘地图
 */

public class FishFarmMapFragment extends ParentFishMapFragment {

    public static FishFarmMapFragment newInstance() {
        FishFarmMapFragment fragment = new FishFarmMapFragment();
        return fragment;
    }

    @Override
    protected void replaceButterKnifeBindView() {
        // The parent's view binding runs first, before this class adds its own listener.
        super.replaceButterKnifeBindView();
        this.findViewById(R.id.map_back_btn).setOnClickListener(v->{
            EventBus.getDefault().post(new MapBackEvent());
        });
    }
}
