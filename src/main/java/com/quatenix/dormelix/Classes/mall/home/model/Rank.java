package com.quatenix.dormelix.Classes.mall.home.model;

import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

/**
 * Holds the header's rank section parsed from the rank object: one info entry with image, title,
 * link target and content, plus the goods it lists.
 */
public class Rank extends HAModel{

    public RankInfoEntity rankInfo;
    public List<Goods>goodsList;

    public static class RankInfoEntity extends HAModel{
        public String img;
        public String title;
        public String target;
        public String target_val;
        public String content;
    }

}
