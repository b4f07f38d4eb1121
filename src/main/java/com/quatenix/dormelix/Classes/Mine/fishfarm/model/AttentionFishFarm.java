package com.quatenix.dormelix.Classes.Mine.fishfarm.model;

import com.quatenix.dormelix.Classes.Common.FishFarmList.FishFarmListModelItem;
import com.pelviren.HoneyAnt.MVC.HAModel;

/**
 * 我关注的钓场: a followed fish farm (the farm list's baseInfo) and when it was followed, filled
 * from JSON by Gson through its public fields.
 */
public class AttentionFishFarm extends HAModel<AttentionFishFarm> {

    public FishFarmListModelItem.BaseInfoEntity baseInfo;

    public String fav_time;

    @Override
    public AttentionFishFarm getModule() {
        return new AttentionFishFarm();
    }
}
