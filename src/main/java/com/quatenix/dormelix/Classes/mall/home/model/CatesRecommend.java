/*
 * Holds one list row: the goods for the multi view and an optional recommendation whose absence
 * hides the row's top image; getModule returns a new empty instance.
 */
package com.quatenix.dormelix.Classes.mall.home.model;

import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

public class CatesRecommend extends HAModel{
    public List<Goods>goodsList;
    public RecommendEntity recommendInfo;

    @Override
    public Object getModule() {
        return new CatesRecommend();
    }

    public static class RecommendEntity extends HAModel {
        public String img;
        /**
         * Used instead of img off Wi-Fi when present.
         */
        public String cellular_img;
        public String desc;
        public String target;
        public String target_val;
        public String title;
    }

}
