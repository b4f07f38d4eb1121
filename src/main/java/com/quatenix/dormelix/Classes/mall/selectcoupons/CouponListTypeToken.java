/*
 * Carries the generic type ArrayList<CouponsModel> so Gson can deserialize a JSON array into typed
 * coupons.
 */
package com.quatenix.dormelix.Classes.mall.selectcoupons;

import com.quatenix.dormelix.Classes.Mine.coupons.CouponsModel;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class CouponListTypeToken extends TypeToken<ArrayList<CouponsModel>> {
    public CouponListTypeToken() {
    }
}
