/*
 * A Gson model of a combined search result that holds one entity for each category: goods, ponds,
 * second-hand, shops, skills, threads and videos. Each entity pairs that category's result list
 * with a total count. Goods, ponds and shops are parsed into typed model lists. Second-hand,
 * skills, threads and videos keep their items as raw JsonArray values, which callers parse
 * themselves.
 */
package com.quatenix.dormelix.Classes.search.model;

import com.google.gson.JsonArray;
import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.pelviren.HoneyAnt.MVC.HAModel;

import app.pond.model.PondModel;

import java.util.List;

import app.shop.model.ShopModel;

public class CompreModel extends HAModel {
    public GoodsEntity goods;
    public FishingsEntity ponds;
    public SecondHandEntity secondhands;
    public ShopsEntity shops;
    public SkillsEntity skills;
    public ThreadsEntity threads;
    public VideosEntity videos;

    public static class FishingsEntity extends HAModel {
        public List<PondModel> ponds;
        public int total;
    }

    public static class GoodsEntity extends HAModel {
        public List<Goods> goods;
        public int total;
    }

    public static class SecondHandEntity extends HAModel {
        public JsonArray secondhands;
        public int total;
    }

    public static class ShopsEntity extends HAModel {
        public List<ShopModel> shops;
        public int total;
    }

    public static class SkillsEntity extends HAModel {
        /**
         * Skills and videos keep their items under "lists", while the other entities use the
         * category's own name.
         */
        public JsonArray lists;
        public int total;
    }

    public static class ThreadsEntity extends HAModel {
        public JsonArray threads;
        public int total;
    }

    public static class VideosEntity extends HAModel {
        public JsonArray lists;
        public int total;
    }
}
