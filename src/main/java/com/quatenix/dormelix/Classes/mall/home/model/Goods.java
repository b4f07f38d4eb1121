/*
 * Holds one product entry as public fields, filled by Gson from a JSON array when the coupon and
 * full-cut list sources parse a response.
 */
package com.quatenix.dormelix.Classes.mall.home.model;

import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

public class Goods extends HAModel {
    public String goods_id;
    public String thumb;
    public String img;
    public String name;
    public String subtitle;

    public String market_price_text;

    public String shop_price_text;

    public String svip_price_text;
    public String is_present;
    public String recommend_desc;
    public String target;
    public String target_val;
    public String stats_param;

    /**
     * Prices exist as both text and numeric fields, but all are typed as String, so arithmetic
     * needs parsing first.
     */
    public String market_price_num;

    public String shop_price_num;
    public List<String> tag_mark_list;
    public String pay_num_text;
    public String umeng_stats_param;
    public String promote_desc;
    public String tag_mark_img;
    public String tag_mark_text;
    public String short_name;
    public String tag_mark_text_img;
    public String cellular_img;
    public String active_img;
    public String active_bg_img;
}
