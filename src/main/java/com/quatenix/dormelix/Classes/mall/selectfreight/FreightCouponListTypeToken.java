package com.quatenix.dormelix.Classes.mall.selectfreight;

import com.quatenix.dormelix.Classes.Mine.coupons.CouponsModel;

import java.util.ArrayList;

import token.MapTypeToken;

/**
 * Captures ArrayList<CouponsModel> for Gson, as the freight list uses the same item model.
 */
class FreightCouponListTypeToken extends MapTypeToken<ArrayList<CouponsModel>> {
    public FreightCouponListTypeToken() {
    }
}
