/*
 * Pull-list model that fills each fishings/locallist request from its query fields and parses the
 * fishings array of a successful response into modelList. It also passes the list to the map
 * fragment when that fragment is shown. didPullDown and didPullUp set requestDirection, which
 * decides whether the page cursor is sent and whether modelList is cleared. nextPage is the cursor
 * read from each response.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmList;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quatenix.common.util.DLog;
import com.quatenix.dormelix.Classes.Common.FishFarmList.FishFarmListModelItem;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmMap.FishFarmMapFragment;
import com.quatenix.dormelix.Classes.map.model.MapModel;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.ProjectApplication;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.MVC.HAModel;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HAPullListModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FishFarmListModel extends HAPullListModel {
    /**
     * 0 means refresh and 1 means next page. The int default of 0 makes a load that no pull has
     * set act as a refresh.
     */
    public int requestDirection;
    public String nextPage; // 分页游标
    /**
     * Must be set before a response with data arrives, because it is used to find the map
     * fragment.
     */
    private FragmentManager fragmentManager;

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setFilt_type(String filt_type) {
        this.filt_type = filt_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setFilt_value(String filt_value) {
        this.filt_value = filt_value;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setRange_type(String range_type) {
        this.range_type = range_type;
    }

    public void setRange_value(String range_value) {
        this.range_value = range_value;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    private String filt_type;
    private String order_type;
    private String filt_value;
    private String location;
    private String range_type;
    private String range_value;
    private String keyword;

    @Override
    public void onHttpTaskPrePluginExecute(HAHttpTask task, HAHttpTask.HAHttpTaskRequest request) {
        request.url = Const.buildAppUrl("fishings/locallist");

        // 请求参数
        if (requestDirection == 1 && canPullUp()) {
            request.params.put("page", nextPage);
        }
        // Null values fall back: range_type and order_type to 1, location to a fixed coordinate
        // string. The other params are left out when null.
        if (null == range_type) {
            request.params.put("range_type", "1");
        } else {
            request.params.put("range_type", range_type);
        }
        if (null != location) {
            request.params.put("location", location);
        } else {
            request.params.put("location", "116.404,39.9098");
        }
        if (range_value != null) {
            request.params.put("range_value", range_value);
        }
        if (filt_type != null) {
            request.params.put("filt_type", filt_type);
        }
        if (filt_value != null) {
            request.params.put("filt_value", filt_value);
        }
        if (order_type != null) {
            request.params.put("order_type", order_type);
        } else {
            request.params.put("order_type", "1");
        }
        if (keyword != null) {
            request.params.put("keyword", keyword);
        }
        DLog.logInfo(FishFarmListModel.class.getName(), request.params.toString());
    }

    @Override
    public void onHttpTaskPostPluginExecute(HAHttpTask task, HAHttpTask.HAHttpTaskResponse response) {
        // retrieve info
        if (null != response.extra && response.extra instanceof HttpTaskResult) {
            HttpTaskResult result = (HttpTaskResult) response.extra;
            // Other result codes leave modelList and nextPage unchanged.
            if (result.code > 0) {
                // A refresh clears the list before parsing; a pull-up keeps earlier pages.
                if (requestDirection == 0)
                    modelList.clear();

                if (null != result.data) {
                    JSONObject jsonObject = result.data;
                    // optString gives an empty string when nextPage is missing, which makes
                    // canPullUp false.
                    nextPage = jsonObject.optString("nextPage");
                    HttpTaskResult.parseModelList(jsonObject.optJSONArray("fishings"), modelList, FishFarmListModelItem.class.getName());
                    Fragment fishFarmMapFragment =
                            fragmentManager.findFragmentByTag(FishFarmMapFragment.TAG);
                    // The map receives markers for the whole modelList, including earlier pages.
                    if (fishFarmMapFragment != null && !fishFarmMapFragment.isHidden()) {
                        ((FishFarmMapFragment) fishFarmMapFragment).setModelList(parseMapModelList(modelList));
                        ((FishFarmMapFragment) fishFarmMapFragment).resetOverlay();
                    }
                }
            }
        }
    }

    /**
     * Every item must be a FishFarmListModelItem whose location is "x,y" text, with index 0 going
     * to longtitude and index 1 to lattitude. For example, "120.5,30.25" gives longtitude 120.5
     * and lattitude 30.25. Text without a comma, or with a non-numeric part, throws.
     */
    private List<MapModel> parseMapModelList(ArrayList<HAModel> modelList) {
        if (modelList == null) {
            return null;
        }
        List<MapModel> mapModels = new ArrayList<>();
        int length = modelList.size();
        for (int i = 0; i < length; i++) {
            FishFarmListModelItem.BaseInfoEntity baseInfo = ((FishFarmListModelItem) modelList.get(i)).baseInfo;
            MapModel mapModel = new MapModel();
            mapModel.address = baseInfo.address;
            mapModel.name = baseInfo.name;
            mapModel.lattitude = Float.valueOf(baseInfo.location.split(",")[1]);
            mapModel.longtitude = Float.valueOf(baseInfo.location.split(",")[0]);
            mapModel.is_charge = baseInfo.is_charge;
            mapModels.add(mapModel);
        }
        return mapModels;
    }

    @Override
    public boolean canPullDown() {
        return true;
    }

    @Override
    public boolean canPullUp() {
        // Example: nextPage "abc" allows a pull-up, while null, "" or "0" stops paging.
        return nextPage != null && nextPage.length() > 0 && !"0".equals(nextPage);

    }

    @Override
    public void didPullDown() {
        // track analytics event
        MobclickAgent.onEvent(ProjectApplication.mContext, "fish_farm_pull_down");
        requestDirection = 0;
    }

    @Override
    public void didPullUp() {
        // track analytics event
        MobclickAgent.onEvent(ProjectApplication.mContext, "fish_farm_pull_up");
        requestDirection = 1;
    }
}
