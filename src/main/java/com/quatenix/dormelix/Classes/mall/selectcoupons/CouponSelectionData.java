/*
 * Plain holder pairing a JSON parameter object with a display text.
 */
package com.quatenix.dormelix.Classes.mall.selectcoupons;

import com.google.gson.JsonObject;

public final class CouponSelectionData {
    public JsonObject params;
    public String text;

}
