package com.quatenix.dormelix.ui.weather.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 潮汐天数信息
 */

@Keep
public class TideDaysInfo implements Serializable {

    public String date_text; // 日期
    public String prev_text; // 前一天
    public String prev_icon; // 前一天的icon地址
    /**
     * Local resource id filled by the app, not the payload; it is 0 while unset.
     */
    public int prev_icon_id; // 前一天的icon本地id
    public String next_text; // 后一天
    public String next_icon; // 后一天的icon地址
    public int next_icon_id; // 后一天的icon本地id
    /**
     * Sent as text, not a boolean, so callers must compare the string value themselves.
     */
    public String has_prev; // 是否有前一天
    public String has_next; // 是否有后一天
    /**
     * Kept as a string, so it must be parsed before use as an index and can fail on bad input.
     */
    public String initial_index; // 默认选择哪一项
    /**
     * The axis bounds arrive as strings and must be parsed to numbers before scaling the chart.
     */
    public String line_min_y_val; // 最小y值
    public String line_max_y_val; // 最大y值
    public String line_min_y_text; // 最小值显示内容
    public String line_max_y_text; // 最大值显示内容
    public List<TideHoursInfo> xVals; // 潮汐小时点信息

    public TideDaysInfo() {
    }
}
