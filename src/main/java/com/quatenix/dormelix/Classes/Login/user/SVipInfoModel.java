/*
 * Holds SVIP display data as public fields (description, icon, button text and target); @Keep
 * stops code shrinking from removing or renaming them.
 */
package com.quatenix.dormelix.Classes.Login.user;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SVipInfoModel implements Serializable {
    public String desc;
    public String icon;
    public String btn_text;
    public String btn_target;
    public String btn_target_val;
}
