/*
 * Public-field data holder for one goods entry: its id, name, several display text fields for
 * count and prices, a tag image and a price description.
 */
package com.quatenix.dormelix.Classes.mall.home.model;

import com.pelviren.HoneyAnt.MVC.HAModel;

public class GoodObjInfoEntity extends HAModel {
    public String goods_id;
    public String pay_num_text;
    public String name;
    public String market_price_text;
    public String shop_price_text;
    public String tag_mark_img;
    public String market_price_desc;
}
