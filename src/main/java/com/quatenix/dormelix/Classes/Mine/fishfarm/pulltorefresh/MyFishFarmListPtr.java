/*
 * The list controller for the user's own fish farm submissions. initViews points the model at the
 * user's farms endpoint, and handleCustomData parses each "fishings" array into FishFarmItem rows
 * for MyFishFarmAdapter. onItemChildClick reacts to the one clickable child that the adapter
 * registers.
 */
package com.quatenix.dormelix.Classes.Mine.fishfarm.pulltorefresh;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.quatenix.dormelix.Classes.FishFarm.detail.FishFarmsDetailActivity;
import com.quatenix.dormelix.Classes.Mine.fishfarm.model.FishFarmItem;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.pullToRefresh.BaseRvPullToRefresh;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.List;

public class MyFishFarmListPtr extends BaseRvPullToRefresh {

    public static MyFishFarmListPtr setupRecyclerView() {
        return new MyFishFarmListPtr();
    }

    @Override
    public void onItemChildClick(View view, int position) {
        FishFarmItem fishFarmItem = (FishFarmItem) getItem(position);
        switch (view.getId()){
            case R.id.my_fishfarm_item:
                // only approved farms open the detail page
                if("2".equals(fishFarmItem.status)) {
                    // Reached only when status is exactly "2"; with a null status the
                    // literal-first equals returns false, so the click is ignored.
                    Intent intent = new Intent(activity, FishFarmsDetailActivity.class);
                    // The detail page receives fishing_id, not user_fishing_id.
                    intent.putExtra("fishing_id",fishFarmItem.getFishing_id());
                    activity.startActivity(intent);
                    activity.overrideLeftPendingTransition();
                }
                break;
        }
    }

    @Override
    public void initViews() {
        // Uses the same "fishings" data key as the followed-farm list but a different endpoint.
        setUrl("user/fishings");
        model = RvModel.create(activity, url).withParams(params);
        setDataKey("fishings");
    }

    @Override
    protected int getDividerSize() {
        // The margin_10 dimension comes back in pixels as a float and is truncated to an int.
        return (int) activity.getResources().getDimension(R.dimen.margin_10);
    }

    @Override
    protected Drawable getDividerDrawable() {
        return new ColorDrawable(getActivity().getResources().getColor(R.color.sys_default_bg_color));
    }

    @Override
    protected boolean handleCustomData(List<HAModel> rvData, JsonArray datalist) {
        Gson gson = new GsonBuilder().create();
        // Gson fills FishFarmItem fields by matching JSON key names; the TypeToken fixes the
        // element type that the unchecked cast relies on.
        rvData.addAll((ArrayList<FishFarmItem>) gson.fromJson(datalist.toString(), new TypeToken<ArrayList<FishFarmItem>>() {
        }.getType()));
        return true;
    }

    @Override
    public Class<FishFarmItem> getModelClass() {
        return FishFarmItem.class;
    }
}
