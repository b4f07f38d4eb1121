/*
 * One part option: its goods id, its name and its list of price variants.
 */
package com.quatenix.dormelix.ui.svip.applyparts.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class PartsModel {
    public String goods_id;
    public String goods_name;
    public List<PartsPriceModel> prices;
}
