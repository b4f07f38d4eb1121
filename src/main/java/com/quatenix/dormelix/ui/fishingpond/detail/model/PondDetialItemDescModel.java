/*
 * Description row that ties a pond id to its text and a total count.
 */
package com.quatenix.dormelix.ui.fishingpond.detail.model;

import androidx.annotation.Keep;

@Keep
public class PondDetialItemDescModel {
    public String pondId;
    public String text;
    public int total;
}
