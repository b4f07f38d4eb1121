/*
 * Describes one selectable spec of a product: its identifiers, name and images, stock and purchase
 * limits, prices with their display texts, selection state, and offer and member-price details.
 * getCanBuyCount combines the limit and the stock into the most one purchase can take.
 */
package com.quatenix.dormelix.Classes.mall.detail;

import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsPreferentialInfo;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsSVipInfo;
import com.pelviren.HoneyAnt.MVC.HAModel;

/**
 * 商品多规格model
 */

public class ProductTypeModel extends HAModel {
    /**
     * model
     * 对应型号
     */
    public String model;
    /**
     * price_id
     */
    public int price_id;
    /**
     * goods_id
     */
    public String goods_id;
    /**
     * 商品名
     */
    public String goods_name;
    /**
     * thumb
     * 商品缩略图
     */
    public String thumb;

    public String thumb_big;
    /**
     * 购买数量
     */
    public int buy_num;
    /**
     * 购物车数量
     */
    public int cart_num;

    /**
     * 商品总库存数量
     */
    public int total_num;

    /**
     * 当前库存
     */
    public int stock_num;

    /**
     * shop_price
     * 售价
     */
    public int shop_price;
    /**
     * wap_price
     * wap价格
     */
    public String wap_price;
    /**
     * status
     * 商品状态
     */
    public String status;

    /**
     * 市场价
     */
    public int market_price;
    /**
     * 市场价文案
     */
    public String market_price_text;

    /**
     * 市场价描述
     */
    public String market_price_desc;

    /**
     * 价格文案
     */
    public String shop_price_text;

    /**
     * 使用优惠券后金额
     */
    public String use_coupon_price;

    /**
     * 使用优惠券后金额文案
     */
    public String use_coupon_price_text;

    /**
     * 是否选中
     */
    public String selected;

    /**
     * 会员价
     */
    public String svip_price_text;

    /**
     * 到货通知文案
     */
    public String notice_price_text;

    public GoodsPreferentialInfo preferentials;

    public GoodsSVipInfo svipData;

    public int getCanBuyCount() {
        // A positive buy_num caps the count at the smaller of stock and limit, while zero or a
        // negative limit means only stock counts. For example, stock 10 with limit 3 gives 3,
        // limit 0 gives 10, and stock 2 with limit 5 gives 2.
        return buy_num > 0 ? Math.min(stock_num, buy_num) : stock_num;
    }
}
