/*
 * Data holder for one product line of an order confirmation, mixing int ids and price with String
 * quantities and texts, plus lists of price variants, freebies and services.
 */
package com.quatenix.dormelix.Classes.mall.myorder.pay;

import com.quatenix.common.customview.freebies.FreeBiesModel;
import com.quatenix.dormelix.Classes.mall.detail.ProductTypeModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsServiceItemModel;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

public class ConfirmOrderProductModel extends HAModel {
    public int goods_id;
    public int price_id;
    public String name;
    public String thumb;
    /**
     * goods_price is an int, while goods_price_text is a separate String for display.
     */
    public int goods_price;
    public String goods_price_text;
    public String num;
    /**
     * selected is an int, not a boolean.
     */
    public int selected;
    public String model;
    public String svip_price_text;
    public String coupon_tips;
    public String goods_num;
    public String tips;
    public String exempt;
    public String control_tips;

    public List<ProductTypeModel> prices; // 商品型号
    public List<FreeBiesModel> freebies; // 赠品
    public List<GoodsServiceItemModel> services; // 服务
}
