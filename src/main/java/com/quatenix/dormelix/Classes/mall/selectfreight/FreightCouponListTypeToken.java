/*
 * Carries the generic type ArrayList<CouponsModel> so Gson can turn the freight coupon array into
 * typed objects.
 */
package com.quatenix.dormelix.Classes.mall.selectfreight;

import com.quatenix.dormelix.Classes.Mine.coupons.CouponsModel;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class FreightCouponListTypeToken extends TypeToken<ArrayList<CouponsModel>> {
    public FreightCouponListTypeToken() {
    }
}
