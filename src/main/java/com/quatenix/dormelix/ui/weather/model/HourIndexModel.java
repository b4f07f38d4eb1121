/*
 * Process-wide static slots for hour axis labels and a week list, null until assigned.
 */
package com.quatenix.dormelix.ui.weather.model;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * 24小时数据索引
 */

@Keep
public class HourIndexModel {
    static public String[] hourDateList;//小时日期x轴
    static public ArrayList<String> weekList;
}
