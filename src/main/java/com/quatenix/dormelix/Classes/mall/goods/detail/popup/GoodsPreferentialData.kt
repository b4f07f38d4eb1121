/*
 * Holds the coupons and the promotion rows that GoodsPreferentialPopup shows; both may be null.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.popup

import androidx.annotation.Keep
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsPreferentialInfo
import com.quatenix.dormelix.ui.lotter.coupon.CouponModel

@Keep
data class GoodsPreferentialData(val coupons: List<CouponModel>?, val list: List<GoodsPreferentialInfo.SubData>?)
