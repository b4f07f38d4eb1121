/*
 * A list model filled once from a JSON array when it is created. Pull-down and pull-up are both
 * turned off, so its contents never refresh or grow.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmNearby;

import com.quatenix.dormelix.Classes.Common.FishFarmList.FishFarmListModelItem;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmList.FishFarmListModel;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;

import org.json.JSONArray;

public class NearFishFarmListModel extends FishFarmListModel {

    /**
     * The items go into the inherited modelList as FishFarmListModelItem objects.
     */
    public NearFishFarmListModel(JSONArray jsonArray) {
        //初始化的时候读取
        HttpTaskResult.parseModelList(jsonArray, modelList, FishFarmListModelItem.class.getName());
    }

    @Override
    public boolean canPullDown() {
        return false;
    }

    @Override
    public boolean canPullUp() {
        return false;
    }
}
