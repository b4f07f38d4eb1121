/*
 * Model carrying one fishing farm's base info; getModule hands back a new empty instance of this
 * type.
 */
package com.quatenix.dormelix.Classes.search.model;

import com.quatenix.dormelix.Classes.Common.FishFarmList.FishFarmListModelItem;
import com.pelviren.HoneyAnt.MVC.HAModel;

public class FishingDetailEntity extends HAModel{
    public FishFarmListModelItem.BaseInfoEntity baseInfo;

    @Override
    public Object getModule() {
        return new FishingDetailEntity();
    }
}
