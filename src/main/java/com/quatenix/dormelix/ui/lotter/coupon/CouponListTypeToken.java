/*
 * Captures ArrayList<CouponModel> as a runtime type for Gson.
 */
package com.quatenix.dormelix.ui.lotter.coupon;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class CouponListTypeToken extends TypeToken<ArrayList<CouponModel>> {
    public CouponListTypeToken() {
    }
}
