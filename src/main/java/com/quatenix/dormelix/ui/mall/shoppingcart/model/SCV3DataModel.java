/*
 * Top-level cart model that Gson fills from the response: tips, empty-state info, amounts,
 * recommendations, a total count and a coupon target. Its row list is built separately by
 * CartItemHelper.parseCartData.
 */
package com.quatenix.dormelix.ui.mall.shoppingcart.model;

import androidx.annotation.Keep;

import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.quatenix.dormelix.Classes.mall.shop.ShopCartAmountModel;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import java.util.List;

import listitem.HeaderItemWrapper;

@Keep
public class SCV3DataModel {
    /**
     * Transient, so Gson's default settings skip it; it holds the rows built by CartItemHelper.
     */
    public transient List<HeaderItemWrapper> rvDataList;
    public HeaderTipsModel emptyInfo;
    public List<HeaderTipsModel> tips;
    public ShopCartAmountModel amount;
    public List<Goods> recommend;
    public int totalCartNum;
    public TargetModel getCoupon;
}
