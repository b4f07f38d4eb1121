/*
 * Holds the rightType header fields that Gson fills by name, so each field name must match its
 * JSON key; @Keep stops shrinking from renaming or removing them.
 */
package com.quatenix.dormelix.ui.svip.goods;

import androidx.annotation.Keep;

@Keep
public class HeaderInfoModel {
    public String svipDateText;
    public String desc;
    public String name;
    public String bg_img;
    public String rule_url;
    public String icon_img;
}
