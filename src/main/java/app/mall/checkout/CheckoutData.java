/*
 * Serializable model of checkout-page content: lottery coupons with header and footer text, a
 * titled recommendation block, a plain recommendation list with tip text and font size, a banner
 * list and an openSvip value.
 */
package app.mall.checkout;

import com.quatenix.dormelix.Classes.homepage.BannerModel;
import com.quatenix.dormelix.Classes.mall.myorder.model.PayRecommendModel;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckoutData implements Serializable {

    /**
     * The nested types implement Serializable too, so Java serialization can write the whole
     * object graph; list elements must also be serializable at runtime.
     */
    public LotteryCoupons lottery_coupons;
    public String openSvip;
    public RecommendNew recommendNew;
    public ArrayList<PayRecommendModel> recommends;
    public String recommendsTips;
    public float recommendsTipsFontSize;
    public ArrayList<BannerModel> banner;

    public static class RecommendNew implements Serializable {
        public String title;
        public String sub_title;
        public String scheme;
        public String more_text;

        public ArrayList<PayRecommendModel> data;
    }

    public static class LotteryCoupons implements Serializable {
        public String title;

        public String desc_top;
        public ArrayList<Coupon> coupons;
        public String desc_bottom;
    }

    public static class Coupon implements Serializable {
        public String name;
        public String desc;
        public String time_txt;
        public int coupon_id;
    }
}
