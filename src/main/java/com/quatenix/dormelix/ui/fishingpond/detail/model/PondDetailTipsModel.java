/*
 * Tip entry for the pond detail page with a title, a description and the title colour as a string.
 */
package com.quatenix.dormelix.ui.fishingpond.detail.model;

import androidx.annotation.Keep;

@Keep
public class PondDetailTipsModel {
    public String title;
    public String desc;
    public String title_color;
}
