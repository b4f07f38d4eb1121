/*
 * Data holder for one order: an InfoEntity of ids, amounts, status and flags, the order's goods as
 * OrderGoodsList entries, a list of action buttons, and one express progress entry. Every field is
 * a String, including prices, counts and flags, so any numeric use needs parsing first.
 */
package com.quatenix.dormelix.Classes.mall.myorder.model;

import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

public class MyOrderModel extends HAModel {
    public InfoEntity info;
    public List<OrderGoodsList> orderGoodsList;
    public List<ButtonEntity> button;
    public ExpressProgressEntity expressProgess;
    /**
     * Holds a single String, not a list.
     */
    public String expressList;
    public String button_text;

    public static class InfoEntity extends HAModel {
        public String logistics_id;
        public String order_price;
        public String order_amount_total;
        public String order_id;
        public String order_amount;
        public String is_comment;
        public String order_goods_id;
        public String refund_status;
        public String seckill_id;
        public String icon_type;
        public String svip_price_text;
        public String order_goods_num;
        public String comment_desc;
        public String is_score_express;

        //- 省多少钱
        public String save_amount;
        //- 省多少钱
        public String save_amount_text;
        //- 支付多少金额
        public String order_amount_text;
        //- 原价多少金额
        public String order_price_text;
    }

    /**
     * One express progress step, made of a context text and a time, both Strings.
     */
    public static class ExpressProgressEntity extends HAModel {
        public String context;
        public String time;
    }

    public static class ButtonEntity extends HAModel {
        public String action;
        public String text;
    }
}
