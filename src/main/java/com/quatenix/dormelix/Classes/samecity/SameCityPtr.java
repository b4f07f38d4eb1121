/*
 * Pull-to-refresh controller for the same-city list. It fetches app/common/tongcheng, reads the
 * data array into SameCityModel items, and routes row taps by each entry's target. Weather and
 * shops start activities, while nearbyusers, fishings and feeds open fragments through the
 * SameCityFragment passed to setFragment.
 */
package com.quatenix.dormelix.Classes.samecity;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.TypeReference;
import com.google.gson.JsonArray;
import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmFragment;
import com.quatenix.dormelix.ui.weather.ui.WeatherHomeActivity;
import com.quatenix.dormelix.Classes.Square.SquareListFragment;
import com.quatenix.dormelix.Classes.ixrario.main.IxraRioActivity;
import com.quatenix.dormelix.Classes.samecity.nearanglers.NearAnglersFragment;
import com.quatenix.dormelix.Const.ProjectConst;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.pullToRefresh.BaseRvPullToRefresh;
import com.pelviren.HoneyAnt.MVC.HAModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SameCityPtr extends BaseRvPullToRefresh {

    public static SameCityPtr newInstance() {
        return new SameCityPtr();
    }

    @Override
    public void initViews() {
        // The request model is built from url and params, so setUrl has to come first.
        setUrl("app/common/tongcheng");
        model = RvModel.create(activity, url).withParams(params);
        setDataKey("data");
    }

    @Override
    public Class<? extends HAModel> getModelClass() {
        return SameCityModel.class;
    }

    @Override
    public void onItemChildClick(View view, int position) {

        // When CommTool.isFastClick reports a fast click, the tap is dropped.
        if (!CommTool.isFastClick()) {
            SameCityModel entity = (SameCityModel) getItem(position);
            SameCityFragment sameCityFragment = null;
            // The cast only succeeds when this controller was given a SameCityFragment; the
            // fragment-opening cases rely on it.
            if (getFragment() instanceof SameCityFragment) {
                sameCityFragment = (SameCityFragment) getFragment();
            }
            // A String switch compares targets with equals; a target that matches no case does
            // nothing.
            switch (entity.target) {

                // Each branch logs analytics events first and then navigates; the activity starts
                // use the left transition.
                case "weather": //天气
                    MobclickAgent.onEvent(getActivity(), "local_weather");
                    MobclickAgent.onEvent(getActivity(), "fish_exp");
                    Intent weatherIntent = new Intent(getActivity(), WeatherHomeActivity.class);
                    activity.startActivity(weatherIntent);
                    activity.overrideLeftPendingTransition();
                    break;
                case "shops": //钓具店
                    MobclickAgent.onEvent(getActivity(), "local_toolStore");
                    MobclickAgent.onEvent(activity, "fish_shop");
                    Intent intent = new Intent();
                    intent.setClass(activity, IxraRioActivity.class);
                    activity.startActivity(intent);
                    activity.overrideLeftPendingTransition();
                    break;
                // Fragment targets open inside the host through BaseOpen, keyed by a tag or a
                // class name.
                case "nearbyusers": //附近的钓友
                    MobclickAgent.onEvent(getActivity(), "local_nearbyFriends");
                    NearAnglersFragment nearAnglersFragment = NearAnglersFragment.newInstance();
                    sameCityFragment.BaseOpen(nearAnglersFragment.getClass().getName(), nearAnglersFragment);
                    break;
                case "fishings": //钓鱼场
                    MobclickAgent.onEvent(getActivity(), "local_fishFarm");
                    FishFarmFragment fishFarmFragment = FishFarmFragment.newInstance();
                    sameCityFragment.BaseOpen(FishFarmFragment.fragmentTag, fishFarmFragment);
                    break;
                case "feeds": //广场
                    MobclickAgent.onEvent(getActivity(), "local_square");
                    SquareListFragment squareListFragment = SquareListFragment.newInstance();
                    sameCityFragment.BaseOpen(SquareListFragment.className, squareListFragment);
                    break;
            }
        }
    }

    @Override
    protected boolean handleCustomData(List<HAModel> modelList, JsonArray nodeList) {
        // The node array is serialized back to text and deserialized as a list of SameCityModel,
        // and true is returned once modelList has been filled.
        modelList.addAll((List) ProjectConst.getGson().fromJson(nodeList.toString(), new TypeReference<ArrayList<SameCityModel>>() {
        }.getType()));
        return true;
    }
}
