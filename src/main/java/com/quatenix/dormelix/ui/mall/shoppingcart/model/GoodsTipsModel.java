/*
 * Gson target for a cart tip row, filled from a goods entry that has both tips and icon_text.
 */
package com.quatenix.dormelix.ui.mall.shoppingcart.model;

import androidx.annotation.Keep;

@Keep
public class GoodsTipsModel {
    public String tips;
    public String icon_text;
}
