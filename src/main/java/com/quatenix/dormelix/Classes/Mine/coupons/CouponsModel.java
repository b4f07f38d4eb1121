/*
 * Plain data holder for one coupon: numeric amount, status and type, several display texts and a
 * target pair, all as public fields on an HAModel subclass with no logic of its own.
 */
package com.quatenix.dormelix.Classes.Mine.coupons;

import com.pelviren.HoneyAnt.MVC.HAModel;

public class CouponsModel extends HAModel {
    public int amount;
    public String amount_txt;
    public String desc;
    public String name;
    public String range_txt;
    public String require_txt;
    public String show_tips;
    public int status;
    public String target;
    public String target_value;
    public String time_txt;
    public int type;
    public String user_coupon_id;
}
