/*
 * Serializable data for the payment-success screen: a coupon lottery block, a new-product
 * recommendation block, recommendation tips with a font size, recommended products and banners.
 * The nested classes are Serializable too, so the whole tree can travel in a Bundle, as
 * OrderPaySuccessCouponFragment does with Lottery.
 */
package com.quatenix.dormelix.Classes.mall.myorder.model;

import com.quatenix.dormelix.Classes.homepage.BannerModel;

import java.io.Serializable;
import java.util.ArrayList;

public class PayResultSuccessModel implements Serializable {

    public Lottery lottery_coupons;
    public RecommendNew recommendNew; //新商品推荐
    public String recommendsTips;

    public String openSvip;
    public float recommendsTipsFontSize;
    public ArrayList<PayRecommendModel> recommends;
    public ArrayList<BannerModel> banner;

    /**
     * title, desc_top and desc_bottom fill the coupon dialog's title, description and bottom text.
     */
    public static class Lottery implements Serializable {
        public String title;
        public String desc_top;
        public String desc_bottom;
        public ArrayList<Coupons> coupons;
    }

    public static class Coupons implements Serializable {
        public String name;
        public String desc;
        public String time_txt;
        public int coupon_id;
    }

    public static class RecommendNew implements Serializable {
        public String title;
        public String sub_title;
        public String scheme;
        public String more_text;
        public ArrayList<PayRecommendModel> data;
    }

}
