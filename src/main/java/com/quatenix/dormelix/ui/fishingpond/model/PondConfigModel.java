package com.quatenix.dormelix.ui.fishingpond.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Bundles the pond filter configuration: lists of pond types, fish species and charge rules, plus
 * one tips object, serializable as a whole.
 */
public class PondConfigModel implements Serializable {
    // 钓场类型
    public ArrayList<PondTypeModel> pond_type;
    // 钓场鱼种
    public ArrayList<PondFishModel> fish;
    // 收费规则
    public ArrayList<PondChargeModel> charge_model;
    // 提示
    public PondTipsModel tips;
}
