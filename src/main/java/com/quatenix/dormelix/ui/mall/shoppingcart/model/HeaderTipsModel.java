/*
 * Plain holder of text, a button label and target values, used by SCV3DataModel for tips and
 * empty-state info.
 */
package com.quatenix.dormelix.ui.mall.shoppingcart.model;

import androidx.annotation.Keep;

@Keep
public class HeaderTipsModel {
    public String text;
    public String type_text;
    public String target;
    public String target_val;
    public String btn_text;
}
