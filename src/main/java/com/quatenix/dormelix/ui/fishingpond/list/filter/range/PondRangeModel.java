/*
 * Holds one range filter option as three strings: its kind code, the label shown in the list, and
 * the value sent for it.
 */
package com.quatenix.dormelix.ui.fishingpond.list.filter.range;

import androidx.annotation.Keep;

@Keep
public class PondRangeModel {
    public String range_type;//1距离,3全城,4行政区域
    public String text;//显示文字
    public String range_value;//取值。

    public PondRangeModel(String range_type, String text, String range_value) {
        this.range_type = range_type;
        this.text = text;
        this.range_value = range_value;
    }
}
