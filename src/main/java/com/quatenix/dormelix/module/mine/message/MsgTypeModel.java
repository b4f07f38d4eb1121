/*
 * Plain holder of public string fields for one message category; @Keep stops code shrinking from
 * removing or renaming them.
 */
package com.quatenix.dormelix.module.mine.message;

import androidx.annotation.Keep;

@Keep
public class MsgTypeModel {
    public String name;
    public String desc;
    public String num;
    public String icon_2x;
    public String icon_3x;
    public String target;
    public String target_val;
    public String right_desc;
}
