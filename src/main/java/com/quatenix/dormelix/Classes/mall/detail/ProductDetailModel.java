/*
 * Holds the product detail response as plain public fields. Some are typed lists and nested
 * objects, and one is a raw JSON array. Small nested types cover the main goods block, the comment
 * numbers and the videos. Every class here carries @Keep, so the code shrinker leaves the classes
 * and their fields in place under their written names.
 */
package com.quatenix.dormelix.Classes.mall.detail;

import androidx.annotation.Keep;

import com.google.gson.JsonArray;
import com.quatenix.common.customview.freebies.FreeBiesModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.collocation.CollocationItem;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.FreebieInfo;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailInfoModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsExpressModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsPreferentialInfo;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsServiceItem;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.IntroImageModel;
import com.quatenix.dormelix.Classes.mall.myorder.evaluation.ProductEvalModel;
import com.quatenix.dormelix.Classes.plaza.module.BuyButton;
import com.quatenix.dormelix.Classes.plaza.module.PlazaImgs;
import com.quatenix.dormelix.common.share.ShareInfoModel;
import com.quatenix.dormelix.ui.homepage3.bean.Feed;
import com.quatenix.dormelix.ui.lotter.coupon.CouponModel;
import com.quatenix.dormelix.ui.post.PostAward;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情model
 */
@Keep
public class ProductDetailModel {

    public Nums nums;

    public List<Video> videos;

    public List<TargetModel> ads;

    public String collocations_title;
    public String collocations_desc;

    public List<CollocationItem> collocations;

    public List<Feed> relateds;

    public List<IntroImageModel> introImgs;

    /**
     * Kept as a raw JsonArray instead of a typed list, so any code that uses it must read the
     * entries from JSON itself.
     */
    public JsonArray combatThreads;

    public GoodsPreferentialInfo preferentials;

    public FreebieInfo freebies;

    public List<ProductEvalModel> comments;

    public CollocationGoodsModel collocationGoods;

    public String selectedRecommendCate;

    public GoodsExpressModel express_control; // 快递控制

    public List<GoodsServiceItem> goodsServices; // 商品服务

    public PostAward browseGoodsConf;

    public Goods goods;

    public ArrayList<CouponModel> coupons;

    public List<TargetModel> moreInfo; // 更多信息

    public List<String> after_service; // 售后服务

    public String after_service_target;

    public String after_service_target_val;

    public String check_goods_related;

    public ShareInfoModel shareInfo;


    /**
     * Fully qualified because the nested Goods class below takes the simple name Goods inside this
     * class. These lists hold the shared home-model goods, not the nested detail block.
     */
    public List<com.quatenix.dormelix.Classes.mall.home.model.Goods> hotGoods; // 热门商品推荐

    public List<com.quatenix.dormelix.Classes.mall.home.model.Goods> relatedGoods; // 关联商品推荐

    @Keep
    public static class Goods {
        public List<BuyButton> buyButtons;
        public GoodsDetailInfoModel info;
        public List<FreeBiesModel> freebies;
        public List<PlazaImgs> imgs;
        public GoodsGrouponBtnInfo grouponButton; //拼团信息
    }

    @Keep
    public static class Nums {
        public int comments;
        public String good_comment_percent;
    }


    @Keep
    public static class Video {
        public String title;
        public String img;
        public String target;
        public String target_val;
    }
}
