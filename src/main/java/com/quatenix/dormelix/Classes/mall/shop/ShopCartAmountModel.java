/*
 * Holds cart totals: the real amount as an int with its text and label, the total and savings
 * texts, and an opensvip target.
 */
package com.quatenix.dormelix.Classes.mall.shop;

import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.pelviren.HoneyAnt.MVC.HAModel;

public class ShopCartAmountModel extends HAModel {
    public String real_amount_text;
    public String real_amount_name;
    public int real_amount;
    public String total_amount_text;
    public String save_amount_text;
    public TargetModel opensvip;
}
