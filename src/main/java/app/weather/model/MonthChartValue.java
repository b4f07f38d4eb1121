/*
 * Carries one day's values for the month line chart as public serializable fields, mostly strings,
 * with a tab-separated toString.
 */
package app.weather.model;

import java.io.Serializable;

/**
 * 月数据界面的折线图统计
 */
public class MonthChartValue implements Serializable {
    /**
     * 日期
     */
    public String  date;
    /**
     * 日期名称
     */
    public String  date_name;
    /**
     * 白天天气描述
     */
    public String  day_show_name;
    /**
     * 白天天气图片
     */
    public String  day_show_icon;
    /**
     * 晚上天气描述
     */
    public String  night_show_name;
    /**
     * 晚上天气图片
     */
    public String  night_show_icon;
    /**
     * 风向名称
     */
    public String  wind_name;
    /**
     * 风向风力文案
     */
    public String  wind_text;
    /**
     * 最高气温值
     */
    public String  max_line_val;
    /**
     * 最高气温文案
     */
    public String  max_line_text;
    /**
     * 最低气温值
     */
    public String  min_line_val;
    /**
     * 最低气温文案
     */
    public String  min_line_text;
    /**
     * 地点
     */
    public String  target;
    /**
     * 地点值
     */
    public String  target_val;
    /**
     * 指数文案
     */
    public String  score_text;
    /**
     * Unlike the other fields it is an int, so it defaults to 0 rather than null when unset.
     */
    public int     score_type;
    /**
     * This colour and the two score_text colours are held as strings, and no parsing happens here.
     */
    public String color;
    public String  score_text_start_color;
    public String  score_text_end_color;
    /**
     * Each field is written as name:value followed by a tab, e.g. "date:null" and a tab when
     * unset; the order differs from the declarations.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("color:").append(color).append("\t");
        sb.append("date:").append(date).append("\t");
        sb.append("date_name:").append(date_name).append("\t");
        sb.append("score_text:").append(score_text).append("\t");
        sb.append("score_type:").append(score_type).append("\t");
        sb.append("day_show_icon:").append(day_show_icon).append("\t");
        sb.append("day_show_name:").append(day_show_name).append("\t");
        sb.append("max_line_val:").append(max_line_val).append("\t");
        sb.append("max_line_text:").append(max_line_text).append("\t");
        sb.append("min_line_val:").append(min_line_val).append("\t");
        sb.append("min_line_text:").append(min_line_text).append("\t");
        sb.append("night_show_icon:").append(night_show_icon).append("\t");
        sb.append("night_show_name:").append(night_show_name).append("\t");
        sb.append("wind_name:").append(wind_name).append("\t");
        sb.append("wind_text:").append(wind_text).append("\t");
        sb.append("target:").append(target).append("\t");
        // score_text_start_color and score_text_end_color are never printed, and the result ends
        // with a trailing tab after target_val.
        sb.append("target_val:").append(target_val).append("\t");
        return sb.toString();
    }
}
