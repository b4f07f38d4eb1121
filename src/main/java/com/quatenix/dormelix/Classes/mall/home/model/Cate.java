/*
 * Holds one header category entry from the navs array: image, link target, its value, title and an
 * index.
 */
package com.quatenix.dormelix.Classes.mall.home.model;

import com.pelviren.HoneyAnt.MVC.HAModel;

public class Cate extends HAModel {
    public String img;
    public String target;
    public String target_val;
    public String title;
    public int index;
}
