/*
 * Fields for one goods line of an order, which MyOrderModel keeps in a list: ids, price and
 * promote price, quantity, model, status and refund texts as Strings, and the attached
 * GoodsServiceItemModel services as the only list field.
 */
package com.quatenix.dormelix.Classes.mall.myorder.model;

import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsServiceItemModel;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

public class OrderGoodsList extends HAModel {
    public String goods_num;
    public String is_score_express;
    public String order_goods_id;
    public String thumb;
    public String sign_time;
    public String goods_name;
    public String buy_price;
    public String status_text;
    public String refund_status_text;
    public String goods_id;
    public String model;
    public String promote_price;
    public String price_id;
    public String seckill_id;
    public String refund_status;
    public List<GoodsServiceItemModel> goods_services;

}
