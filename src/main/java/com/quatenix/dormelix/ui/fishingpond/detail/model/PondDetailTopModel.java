/*
 * Header data for a pond detail page: location and weather texts, a target with its sub-targets,
 * and the WeatherConfBean type also carried by PondDetailModel.
 */
package com.quatenix.dormelix.ui.fishingpond.detail.model;

import androidx.annotation.Keep;

import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import java.util.ArrayList;

@Keep
public class PondDetailTopModel {
    public String location;
    public String weather;
    public String temp;
    public String weatherDes;
    public TargetModel targetModel;
    public ArrayList<TargetModel> sub_data;
    public PondDetailModel.WeatherConfBean weatherConfBean;
}
