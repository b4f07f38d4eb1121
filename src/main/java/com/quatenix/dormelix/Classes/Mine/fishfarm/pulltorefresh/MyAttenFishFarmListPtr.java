/*
 * The list controller for the farms the user follows. initViews points the model at the
 * followed-farms endpoint, and handleCustomData turns each "fishings" array into AttentionFishFarm
 * rows. onItemChildClick handles the two clickable children that the adapter registered. A row
 * click opens the farm's detail page. The cancel button sends an unfollow request and, on success,
 * removes the row locally without reloading the list.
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
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.MsgSubmit;
import com.quatenix.dormelix.Classes.FishFarm.detail.FishFarmsDetailActivity;
import com.quatenix.dormelix.Classes.Mine.fishfarm.model.AttentionFishFarm;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.pullToRefresh.BaseRvPullToRefresh;
import com.pelviren.HoneyAnt.MVC.HAModel;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAttenFishFarmListPtr extends BaseRvPullToRefresh {

    public static MyAttenFishFarmListPtr setupRecyclerView() {
        return new MyAttenFishFarmListPtr();
    }

    @Override
    public void onItemChildClick(View view, int position) {
        // Declared final so that the request callback below can capture it.
        final AttentionFishFarm farm = (AttentionFishFarm) getItem(position);
        switch (view.getId()){
            case R.id.my_fishfarm_item:
                Intent intent = new Intent(activity, FishFarmsDetailActivity.class);
                intent.putExtra("fishing_id",farm.baseInfo.fishing_id);
                activity.startActivity(intent);
                activity.overrideLeftPendingTransition();
                break;
            case R.id.cancel_attention:
                final Map<String, String> params = new HashMap<>();
                // The farm is identified by its fishing_id together with object type "4".
                params.put("obj_id", farm.baseInfo.fishing_id);
                params.put("obj_type", "4");
                MsgSubmit.create(null).getWithListener("user/unfavorite", "user/unfavorite", params, new MsgSubmit.OnRequestListener() {
                    @Override
                    public void onSuccess(HttpTaskResult result) {
                        // Passing the captured item rather than a position ties the removal to the
                        // row that was clicked, even if the list has changed by the time the reply
                        // arrives.
                        adapter.removeItem(farm);
                    }

                    @Override
                    public void onFailure() {

                    }
                });


                break;
        }
    }

    @Override
    public void initViews() {
        // The URL is set before the model is built, because the model is created from url.
        setUrl("user/favoriteFishings");
        model = RvModel.create(activity, url).withParams(params);
        setDataKey("fishings");
    }

    @Override
    protected int getDividerSize() {
        // getDimension gives pixels as a float, and the cast truncates it; for example, 27.5
        // becomes 27.
        return (int) activity.getResources().getDimension(R.dimen.margin_10);
    }

    @Override
    protected Drawable getDividerDrawable() {
        return new ColorDrawable(getActivity().getResources().getColor(R.color.sys_default_bg_color));
    }

    @Override
    protected boolean handleCustomData(List<HAModel> rvData, JsonArray datalist) {
        // The whole array is parsed at once into a typed list and appended to rvData, without
        // replacing what it already holds.
        Gson gson = new GsonBuilder().create();
        rvData.addAll((ArrayList<AttentionFishFarm>) gson.fromJson(datalist.toString(), new TypeToken<ArrayList<AttentionFishFarm>>() {
        }.getType()));
        return true;
    }

    @Override
    public Class<AttentionFishFarm> getModelClass() {
        return AttentionFishFarm.class;
    }
}
