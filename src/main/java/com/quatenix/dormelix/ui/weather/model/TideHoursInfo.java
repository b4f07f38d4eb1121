/*
 * Describes one point on a tide curve: x and y coordinates, point spacing, display text, color and
 * alpha as strings, and the texts, icons and styles for the shown and tapped turning-point states.
 */
package com.quatenix.dormelix.ui.weather.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 小时信息
 */

@Keep
public class TideHoursInfo implements Serializable {

    public float x; // x值
    public float y; // y值
    public String text; // 内容
    public String color; // 小时点颜色
    public String alpha; // 透明度
    public String line_drawing_val; // 曲线涨跌转折点要显示的内容
    public String line_show_text; // 曲线涨跌转折点底部展示内容
    public String line_glide_text; // 点击时候点底部展示内容
    public String line_show_icon; // 曲线转折点底部展示icon
    public String line_glide_icon; // 点击时候底部展示icon
    public String line_show_style; // 转折点显示样式
    public String line_glide_style; // 点击转折点显示样式
    public float distance; // 小时点间距
    public int line_show_icon_id; // 转折点底部展示icon的本地id
    public int line_glide_icon_id; // 点击转折点底部展示icon的本地id
    /**
     * drawing_val is an int kept apart from the String line_drawing_val; nothing here links them.
     */
    public int drawing_val;

    /**
     * Joins ten string fields as name:value pairs, each followed by a tab, including the last. x,
     * y, distance, the icon ids and drawing_val are left out, and null fields print as null, so
     * text A with everything else unset starts text:A, a tab, color:null, and so on.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("text:" + text + "\t");
        builder.append("color:" + color + "\t");
        builder.append("alpha:" + alpha + "\t");
        builder.append("line_drawing_val:" + line_drawing_val + "\t");
        builder.append("line_show_text:" + line_show_text + "\t");
        builder.append("line_glide_text:" + line_glide_text + "\t");
        builder.append("line_show_icon:" + line_show_icon + "\t");
        builder.append("line_glide_icon:" + line_glide_icon + "\t");
        builder.append("line_show_style:" + line_show_style + "\t");
        builder.append("line_glide_style:" + line_glide_style + "\t");
        return builder.toString();
    }
}
