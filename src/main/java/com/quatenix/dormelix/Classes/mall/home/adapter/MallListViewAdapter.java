/*
 * Binds the mall home list: each row model is treated as a CatesRecommend and drawn as an optional
 * top image above a multi-goods view. A single header is filled from a JsonObject carried in the
 * header model's tag. Gson turns its slides, navs, rank and topics sections into models for the
 * banner, category view, rank view and topic view. Child views report taps back to onClickImage,
 * which opens goods details or routes link models through FishCommLinkUtil. The fragment must be
 * set before the header is bound or any tap arrives, since analytics, navigation and link routing
 * all go through it.
 */
package com.quatenix.dormelix.Classes.mall.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alibaba.fastjson.TypeReference;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.flyco.pageindicator.indicator.RoundCornerIndicaor;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatenix.common.customview.ChildOnclickListener;
import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.Classes.mall.home.model.Cate;
import com.quatenix.dormelix.Classes.mall.home.model.CatesRecommend;
import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.quatenix.dormelix.Classes.mall.home.model.Rank;
import com.quatenix.dormelix.Classes.mall.home.model.Slide;
import com.quatenix.dormelix.Classes.mall.home.model.Topic;
import com.quatenix.dormelix.Classes.mall.home.view.MallHeaderBanner;
import com.quatenix.dormelix.Classes.mall.home.view.MallHeaderNaviView;
import com.quatenix.dormelix.Classes.mall.home.view.MallHeaderRankView;
import com.quatenix.dormelix.Classes.mall.home.view.FenvaFenCateView;
import com.quatenix.dormelix.Classes.mall.home.view.MallMutiCustomView;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAnt.MVC.HAModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MallListViewAdapter extends BGARecyclerViewAdapter<HAModel> implements
        ChildOnclickListener {

    /**
     * Supplies the activity for analytics and navigation and is handed to the header child views;
     * it stays null until setBaseFragment is called.
     */
    private ProjectBaseFragment baseFragment;

    public void setBaseFragment(ProjectBaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    /**
     * Rows use mall_listview_item and the single header uses mall_custom_header; header binding
     * goes through fillHeaderData.
     */
    public MallListViewAdapter(Context context) {
        super(context, R.layout.mall_listview_item);
        setHeaderLayout(R.layout.mall_custom_header);
    }


    @Override
    public void setItemChildListener(BGAViewHolderHelper helper) {
        // Registers taps on each row's top recommendation image with the base adapter's
        // child-click handling.
        helper.setItemChildClickListener(R.id.mall_item_top_img);
    }

    /**
     * Returns img on Wi-Fi or when full images are forced; otherwise prefers cellular_img and
     * falls back to img only if it is null, e.g. off Wi-Fi with cellular_img null the result is
     * img.
     */
    private String getImageUrl(CatesRecommend.RecommendEntity recommendInfo) {
        if (ProjectConst.isWifi || ProjectConst.loadFullImage) {
            return recommendInfo.img;
        } else {
            if (recommendInfo.cellular_img == null) {
                return recommendInfo.img;
            } else {
                return recommendInfo.cellular_img;
            }
        }
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int i, HAModel data) {
        CatesRecommend catesRecommend = (CatesRecommend) data;
        // Rows marked loading_end carry no goods or recommendation, so binding stops before any
        // view is touched.
        if (catesRecommend.modelType == HAModel.ModelType.loading_end) {
            return;
        }
        SimpleDraweeView topImg = (SimpleDraweeView) helper.getView(R.id.mall_item_top_img);
        if (catesRecommend.recommendInfo != null) {
            // A recycled row may have hidden this view earlier, so it is made visible again each
            // time a recommendation is present.
            topImg.setImageURI(Uri.parse(getImageUrl(catesRecommend.recommendInfo)));
            topImg.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams recommendTopImgParams = (RelativeLayout.LayoutParams) topImg.getLayoutParams();
            int width = Const.connectTimeout;
            // Height is 8/25 of the width, computed in float before truncating; a width of 1000
            // gives 320.
            int height = (int) (8 * width / 25.0f);
            recommendTopImgParams.height = height;
            recommendTopImgParams.width = width;
            topImg.setLayoutParams(recommendTopImgParams);
        } else {
            // GONE, not INVISIBLE, so the row collapses without the image's space.
            topImg.setVisibility(View.GONE);
        }

        MallMutiCustomView mallMutiCustomView = (MallMutiCustomView) helper.getView(R.id.mall_muti_view);
        // The adapter itself receives the multi view's goods taps through onClickImage.
        mallMutiCustomView.setChildOnclickListener(this);
        // The view is given a 1-based position, so adapter position 0 becomes 1.
        mallMutiCustomView.setPos(i + 1);
        mallMutiCustomView.bindGoods(catesRecommend.goodsList);
    }

    @Override
    protected void b(BGAViewHolderHelper helper, int i, HAModel data) {
        super.b(helper, i, data);
    }

    @Override
    protected void fillHeaderData(BGAViewHolderHelper helper, int i, HAModel data) {
        // The header model's tag must hold a JsonObject; the cast fails on any other type, and a
        // null tag ends bindHeader early.
        JsonObject jsonObject = (JsonObject) data.tag;
        bindHeader(helper.getConvertView(), jsonObject);
    }

    @Override
    protected void d(BGAViewHolderHelper helper, int i, HAModel item) {

    }

    /**
     * Fills the header in fixed order: banner, categories, rank, then topics. A null object
     * returns with every header view left as it was.
     */
    public void bindHeader(View headerView, JsonObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        final List<Slide> slides;
        // Slides are read only when the "sildes" key exists and holds an array; otherwise the
        // value stays null and the banner and indicator are hidden below.
        final JsonArray slidesArray = 
                (jsonObject.get("sildes") != null
                        && (jsonObject.get("sildes").isJsonArray())) ?
                        jsonObject.getAsJsonArray("sildes") : null;


        MallHeaderBanner banner = (MallHeaderBanner) headerView.findViewById(R.id.imageBanner);
        RoundCornerIndicaor indicator = (RoundCornerIndicaor) headerView.findViewById(R.id.indicator_banner);
        if (slidesArray != null && slidesArray.size() != 0) {
            slides = (List<Slide>) ProjectConst.getGson().fromJson(slidesArray.toString(),
                    new TypeReference<ArrayList<Slide>>() {
                    }.getType());


            // Below Lollipop auto-scroll is always off; from Lollipop on it runs only with more
            // than one slide, so a single slide stays still.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                banner.setAutoScrollEnable(false);
            } else {

                banner.setAutoScrollEnable(slides.size() > 1);
            }


            banner.setSource(slides).startScroll();
            banner.setOnItemClickL(new BaseBanner.OnItemClickL() {
                @Override
                public void onItemClick(int position) {
                    // Event names are 1-based, so a tap on position 2 logs "mall_banner_3"; the
                    // tapped slide's objInfo becomes a link model for bannerClick.
                    MobclickAgent.onEvent(baseFragment.getBaseActivity(),
                            "mall_banner_" + (position + 1));
                    Slide banner = slides.get(position);
                    CommLinkModel commLinkModel = new CommLinkModel(
                            banner.objInfo.target,
                            banner.objInfo.target_val,
                            banner.objInfo.title);
                    FishCommLinkUtil.getInstance(baseFragment).bannerClick(commLinkModel);
                }
            });
            // The indicator follows the banner's ViewPager and is sized to the slide count.
            indicator.setViewPager(banner.getViewPager(), slides.size());

            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) banner.getLayoutParams();
            final int width = Const.connectTimeout;
            // The banner is 9/25 of the width, slightly taller than the row image; a width of 1000
            // gives 360.
            int height = (int) (9 * width / 25f);
            layoutParams.height = height;
            layoutParams.width = width;
            banner.setLayoutParams(layoutParams);
            banner.setVisibility(View.VISIBLE);

            // The indicator is hidden for exactly one slide and shown for two or more.
            if (slides != null && slides.size() == 1) {
                indicator.setVisibility(View.GONE);
            } else {
                indicator.setVisibility(View.VISIBLE);
            }
        } else {
            indicator.setVisibility(View.GONE);
            banner.setVisibility(View.GONE);
        }

        // The navs array becomes a Cate list for the category view, which also gets the fragment
        // for its own taps.
        final JsonArray catesArray = jsonObject.getAsJsonArray("navs");
        List<Cate> cates = ProjectConst.getGson()
                .fromJson(catesArray.toString(), new TypeReference<ArrayList<Cate>>() {
                }.getType());

        final FenvaFenCateView fenvaFenCateView = (FenvaFenCateView) headerView.findViewById(R.id.mall_header_cate_view_id);
        fenvaFenCateView.setBaseFragment(baseFragment);
        fenvaFenCateView.bindCates(cates);

        // The rank object is turned into one Rank model for the rank view.
        final JsonObject rankJsonObject = jsonObject.getAsJsonObject("rank");
        Rank rank = ProjectConst.getGson().fromJson(rankJsonObject.toString(), Rank.class);
        final MallHeaderRankView mallHeaderRankView = (MallHeaderRankView) headerView.findViewById(R.id.mall_header_rank_layout);
        mallHeaderRankView.setBaseFragment(baseFragment);
        mallHeaderRankView.bindRank(rank);

        final JsonArray topArray = jsonObject.getAsJsonArray("topics");
        final MallHeaderNaviView mallHeaderNaviView = (MallHeaderNaviView) headerView.findViewById(R.id.mall_header_navi);
        // Topics are bound only when the array exists and is non-empty; otherwise the topic view
        // is not touched and keeps whatever it last showed.
        if (topArray != null && topArray.size() > 0) {
            List<Topic> topicList = ProjectConst.getGson().fromJson(topArray.toString(),
                    new TypeReference<ArrayList<Topic>>() {
                    }.getType());
            mallHeaderNaviView.setBaseFragment(baseFragment);
            // Topic and "more" taps come back through onClickImage as TopicInfoEntity or
            // MoreInfoEntity.
            mallHeaderNaviView.setChildOnclickListener(this);
            mallHeaderNaviView.bindTopics(topicList);
        }

    }

    @Override
    public void onClickImage(View imageView, Object object, int index) {
        if (CommTool.isFastClick()) {
            return;
        }

        if (object instanceof Goods) {
            // The goods analytics event is sent only when the view carries the extended tag, and
            // its string value becomes the event suffix.
            if (imageView.getTag(R.id.muti_img_id_ext) != null) {
                Object goodsId = imageView.getTag(R.id.muti_img_id);
                MobclickAgent.onEvent(h,
                        "mall_goods_" + imageView.getTag(R.id.muti_img_id_ext).toString());
            }
            Goods goods = (Goods) object;
            // GoodsDetailActivity gets the goods id under the "goodsId" extra.
            Intent intent = new Intent(baseFragment.getBaseActivity(), GoodsDetailActivity.class);
            intent.putExtra("goodsId", goods.goods_id);
            baseFragment.startActivity(intent);
            // The custom transition is applied right after starting the activity so it replaces
            // the default animation.
            baseFragment.getBaseActivity().overrideLeftPendingTransition();
        } else if (object instanceof Topic.TopicInfoEntity) {

            // Topic info and "more" entries both become a link model of target, value and title,
            // routed the same way as banner taps.
            Topic.TopicInfoEntity entity = (Topic.TopicInfoEntity) object;
            CommLinkModel commLinkModel = new CommLinkModel(entity.target,
                    entity.target_val, entity.title);
            FishCommLinkUtil.getInstance(baseFragment).bannerClick(commLinkModel);
        } else if (object instanceof Topic.MoreInfoEntity) {
            Topic.MoreInfoEntity entity = (Topic.MoreInfoEntity) object;
            CommLinkModel commLinkModel = new CommLinkModel(entity.target,
                    entity.target_val, entity.title);
            FishCommLinkUtil.getInstance(baseFragment).bannerClick(commLinkModel);
        }
    }
}
