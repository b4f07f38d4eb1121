/*
 * One price variant of a part. Every amount has a raw value and a matching _text form for display,
 * and all of them are kept as strings.
 */
package com.quatenix.dormelix.ui.svip.applyparts.bean;

import androidx.annotation.Keep;

@Keep
public class PartsPriceModel {
    public String model;
    public String price_id;
    public String is_hand_section;
    public String section_price;
    public String section_price_text;
    public String save_price;
    public String save_price_text;
    public String shop_price;
    public String shop_price_text;
    public String total_price;
    public String total_price_text;
}
