/*
 * Data holder for a pond detail block with a title, pond name, phone, description, a status and
 * message pair, and a list of sub-targets.
 */
package com.quatenix.dormelix.ui.fishingpond.detail.model;

import androidx.annotation.Keep;

import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import java.util.List;

@Keep
public class PondDetailLocModel {
    public String title;
    public int leeViewStatus;
    public String leeViewMessage;
    public String pond_name;
    public String tel;
    public String desc;
    public List<TargetModel> sub_data;
}
