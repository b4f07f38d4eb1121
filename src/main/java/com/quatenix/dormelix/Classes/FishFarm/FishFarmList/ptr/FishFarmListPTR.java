/*
 * Drives the pull-to-refresh list of fish farms loaded from "fishings/locallist". The setters only
 * store query options; refresh copies them into params, fills defaults for the range, location and
 * order, and then hands over to the base class. handleCustomData parses the returned array with
 * Gson into FishFarmListModelItem models. Tapping an item's layout opens the detail activity for
 * that farm.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmList.ptr;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.quatenix.dormelix.Classes.Common.FishFarmList.FishFarmListModelItem;
import com.quatenix.dormelix.Classes.FishFarm.detail.FishFarmsDetailActivity;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.pullToRefresh.BaseRvPullToRefresh;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.List;

public class FishFarmListPTR extends BaseRvPullToRefresh
{
    private String orderType;
    private String location;
    private String rangeType;
    private String rangeValue;
    private String keyword;
    private String filterType;
    private String filterValue;

    public void setOrderType(String orderType)
    {
        this.orderType = orderType;
    }
    public void setLocation(String location)
    {
        this.location = location;
    }
    public void setRangeType(String rangeType)
    {
        this.rangeType = rangeType;
    }
    public void setRangeValue(String rangeValue)
    {
        this.rangeValue = rangeValue;
    }
    public void setKeyword(String keyword)
    {
        this.keyword = keyword;
    }

    public void setFilterType(String filterType)
    {
        this.filterType = filterType;
    }

    public void setFilterValue(String filterValue)
    {
        this.filterValue = filterValue;
    }


    /**
     * The new instance has every query option null, so the first refresh uses only the defaults.
     */
    public static FishFarmListPTR setupRecyclerView(){
        return new FishFarmListPTR();
    }


    @Override
    public void onItemChildClick(View childView, int modelPosition)
    {
        FishFarmListModelItem itemData = (FishFarmListModelItem) adapter.getItem(modelPosition);

        switch (childView.getId()){
            case R.id.fish_farm_item_layout:
                Intent intent = new Intent(getActivity(), FishFarmsDetailActivity.class);
                intent.putExtra("fishing_id", itemData.baseInfo.fishing_id);
                // The item is passed as a Parcelable, so FishFarmListModelItem must implement
                // Parcelable or this cast throws ClassCastException.
                intent.putExtra("baseInfo", (Parcelable) itemData);
                activity.startActivity(intent);
                activity.overrideLeftPendingTransition();
                break;
        }
    }

    @Override
    public void initViews(){
        // The model is built from url and params here, and refresh fills params before each
        // super.refresh call.
        setUrl("fishings/locallist");
        model = RvModel.create(activity, url)
                .withParams(params);
        setDataKey("fishings");
    }

    @Override
    public void refresh()
    {
        // When the device city code matches the selected city, range_type defaults to "1" and
        // range_value is only sent when set. Otherwise an empty rangeType sends "3" with
        // selectedCityCode. For example, rangeType "4" with value X sends both in either case.
        if (ProjectConst.cityCode != null && ProjectConst.cityCode.equals(ProjectConst.selectedCityCode))
        {
            if (rangeType == null)
            {
                params.put("range_type", "1");
            }
            else
            {
                params.put("range_type", rangeType);
            }
            if (rangeValue != null)
            {
                params.put("range_value", rangeValue);
            }
        }
        else
        {
            if(TextUtils.isEmpty(rangeType)){
                params.put("range_type", "3");
                params.put("range_value", ProjectConst.selectedCityCode);
            }else{
                params.put("range_type", rangeType);
                params.put("range_value", rangeValue);
            }
        }

        if (location != null)
        {
            params.put("location", location);
        }
        else
        {
            // Fallback coordinates in the same "longitude,latitude" order that the map conversion
            // splits, used when no location was set.
            params.put("location", "116.404,39.9098");
        }
        if (filterType != null)
        {
            params.put("filt_type", filterType);
        }
        if (filterValue != null)
        {
            params.put("filt_value", filterValue);
        }
        if (orderType != null)
        {
            params.put("order_type", orderType);
        }
        else
        {
            // Without an explicit order, order_type "1" is sent.
            params.put("order_type", "1");
        }
        if (keyword != null)
        {
            params.put("keyword", keyword);
        }

        super.refresh();
    }

    @Override
    protected boolean handleCustomData(List<HAModel> modelList, JsonArray jsonArray)
    {
        //这里特殊处理自定义解析数据
        List<FishFarmListModelItem> goodList = new GsonBuilder().create().fromJson(jsonArray.toString(), new TypeToken<ArrayList<FishFarmListModelItem>>() {}.getType());
        modelList.addAll(goodList);
        return true;
    }

    @Override
    public Class<FishFarmListModelItem> getModelClass()
    {
        return FishFarmListModelItem.class;
    }
}
