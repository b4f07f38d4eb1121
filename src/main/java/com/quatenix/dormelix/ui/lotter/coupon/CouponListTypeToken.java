package com.quatenix.dormelix.ui.lotter.coupon;

import java.util.ArrayList;

import typetoken.MapTypeToken;

/**
 * Captures the generic ArrayList of CouponModel so Gson can keep the element type at runtime.
 */
class CouponListTypeToken extends MapTypeToken<ArrayList<CouponModel>> {
    public CouponListTypeToken() {
    }
}
