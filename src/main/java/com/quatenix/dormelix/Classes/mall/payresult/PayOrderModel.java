/*
 * Payment result for an order: ids, the real paid amount as a String, and a list of coupons, each
 * with an int amount, id and status plus display texts.
 */
package com.quatenix.dormelix.Classes.mall.payresult;

import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

public class PayOrderModel extends HAModel {

    public String order_id;
    public String groupon_id;
    public String seckill_id;
    public String realPayAmount;
    public List<Coupons> coupons;

    public static class Coupons extends HAModel {
        public int amount;
        public String amount_txt;
        public String desc;
        public String range_txt;
        public String time_txt;
        public String title;
        public int user_coupon_id;
        public int status;
        public String require_txt;
    }
}
