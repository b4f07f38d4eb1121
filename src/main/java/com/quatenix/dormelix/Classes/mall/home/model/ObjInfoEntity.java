package com.quatenix.dormelix.Classes.mall.home.model;

import com.pelviren.HoneyAnt.MVC.HAModel;

/**
 * Holds a link target, its value and a title, plus a text color value.
 */
public class ObjInfoEntity extends HAModel {
    public String target;
    public String target_val;
    public String title;
    public String font_color;  //字体颜色

}
