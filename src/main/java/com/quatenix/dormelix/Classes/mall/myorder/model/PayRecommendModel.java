/*
 * Display fields for one recommended goods tile: images, name and id, shop and market prices each
 * given as a number string and a text string, plus promotion and tag labels.
 */
package com.quatenix.dormelix.Classes.mall.myorder.model;

import com.pelviren.HoneyAnt.MVC.HAModel;

public class PayRecommendModel extends HAModel {

    public String img;
    public String goods_id;
    public String name;
    public String shop_price_num;
    public String shop_price_text;
    public String market_price_num;
    public String market_price_text;
    public String pay_num_text;
    public String tag_mark_img;
    public String promote_desc;
    public String cellular_img;

    public String svip_price_text;
}
