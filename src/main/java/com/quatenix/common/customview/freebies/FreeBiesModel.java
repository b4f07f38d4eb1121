/*
 * Plain data holder for one gift row; FreeBiesView reads title, num, icon_text and model from it.
 */
package com.quatenix.common.customview.freebies;

import com.pelviren.HoneyAnt.MVC.HAModel;

public class FreeBiesModel extends HAModel {

    public String title;
    public String icon_text;
    public String model;
    public String num;
    public String target;
    public String goods_id;
    public int target_val;
    public String price_id;
}
