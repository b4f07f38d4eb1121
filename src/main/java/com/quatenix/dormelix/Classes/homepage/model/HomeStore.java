/*
 * Holds a home store block: one limited-buy entry with two images, a title and an int remain_time,
 * a list of right-side entries with one image and a title each, and a goods list. Each entry
 * carries a target and a target_val for its link.
 */
package com.quatenix.dormelix.Classes.homepage.model;

import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

public class HomeStore extends HAModel{

    public LimitBuyEntity limitBuy;
    public List<RightEntity> right;
    public List<Goods> goodsList;

    public static class LimitBuyEntity extends HAModel{

        public String target;
        public String target_val;
        public String img1;
        public String img2;
        public String title;
        public int remain_time;
    }

    public static class RightEntity extends HAModel{

        public String target;
        public String target_val;
        public String img;
        public String title;
    }
}
