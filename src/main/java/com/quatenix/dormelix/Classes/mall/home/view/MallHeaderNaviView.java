/*
 * Builds the mall header's topic sections a single time from a list of Topic entries. Each topic
 * gets a full-width banner image and a row of goods cells with names and prices, plus a trailing
 * more cell on Lollipop and later. Every clickable view carries its model as its plain tag and a
 * position label under R.id.muti_img_id. onClick reads both, hands the model to the
 * ChildOnclickListener and logs an analytics event chosen by the model's type.
 */
package com.quatenix.dormelix.Classes.mall.home.view;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.ChildOnclickListener;
import com.quatenix.common.util.DensityUtil;
import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.quatenix.dormelix.Classes.mall.home.model.Topic;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAnt.MVC.HAModel;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 商品main 导航
 */
public class MallHeaderNaviView extends LinearLayout implements View.OnClickListener {

    private ProjectBaseFragment baseFragment;

    public ProjectBaseFragment getBaseFragment() {
        return baseFragment;
    }

    public void setBaseFragment(ProjectBaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    /**
     * Receives every image and cell tap; while it is null onClick does nothing, not even
     * analytics.
     */
    private ChildOnclickListener childOnclickListener;

    public void setChildOnclickListener(ChildOnclickListener childOnclickListener) {
        this.childOnclickListener = childOnclickListener;
    }

    public MallHeaderNaviView(Context context) {
        super(context);
    }

    public MallHeaderNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MallHeaderNaviView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void bindTopics(List<Topic> topics) {
        // Binds only once: when children already exist, later calls are ignored, even with
        // different topics.
        if (getChildCount() > 0) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Const.connectTimeout serves as the full width in pixels. Legacy goods cells get a
        // quarter of it minus 50dp: with 1080 and a density of 3 that is (1080 - 150) / 4 = 232.
        int screemWidth = Const.connectTimeout - DensityUtil.dip2px(getContext(), 50);

        int width = screemWidth / 4;
        int screenWidth = Const.connectTimeout;
        // The topic banner keeps a 225:72 ratio to the width, e.g. 72 * 1080 / 225 = 345.
        int height = 72 * screenWidth / 225;
        // 1-based topic number, used in the analytics labels.
        int linearPotion = 1;
        for (Topic entity : topics) {
            View topicView = inflater.inflate(R.layout.mall_custom_header_navi, null);
            SimpleDraweeView baseImage = (SimpleDraweeView) topicView.findViewById(R.id.mall_item_top_img);
            baseImage.setImageURI(entity.topicInfo.img);
            baseImage.setTag(entity.topicInfo);
            // The keyed tag holds the topic number, which onClick reads back as the event suffix.
            baseImage.setTag(R.id.muti_img_id, linearPotion);
            baseImage.setOnClickListener(this);
            ViewGroup.LayoutParams lp = baseImage.getLayoutParams();
            lp.width = screenWidth;
            lp.height = height;
            baseImage.setLayoutParams(lp);
            LinearLayout linearLayout = (LinearLayout) topicView.findViewById(R.id.navi_scrollview);
            List<Goods> goodsList = entity.goodsList;
            if (goodsList != null && goodsList.size() > 0) {
                int goodSize = goodsList.size();
                for (int i = 0; i < goodSize; i++) {
                    // Before Lollipop at most four goods are shown and no more cell is added.
                    if (isLegacySdk() && i == 4) {
                        break;
                    }
                    Goods goodsItem = goodsList.get(i);
                    // Cells are not created here; the layout's navi_scrollview must already hold
                    // at least as many children as there are goods, plus one for the more cell.
                    LinearLayout childView = (LinearLayout) linearLayout.getChildAt(i);
                    SimpleDraweeView goodsImage = (SimpleDraweeView) childView.findViewById(R.id.mall_item_top_img);
                    goodsImage.setImageURI(getGoodsImageUrl(goodsItem));
                    TextView title = (TextView) childView.findViewById(R.id.navi_item_title);
                    title.setText(goodsItem.name);
                    TextView shopPrice = (TextView) childView.findViewById(R.id.navi_item_shop_price_text);
                    TextView marketPrice = (TextView) childView.findViewById(R.id.navi_item_market_price_text);
                    shopPrice.setText(goodsItem.shop_price_text + goodsItem.shop_price_num);
                    marketPrice.setText(goodsItem.market_price_text + goodsItem.market_price_num);
                    marketPrice.getPaint().setAntiAlias(true);
                    // Adds strike-through to the market price while keeping the paint's other
                    // flags.
                    marketPrice.getPaint().setFlags(marketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    childView.setVisibility(View.VISIBLE);
                    if (isLegacySdk()) {
                        ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
                        layoutParams.width = width;
                        childView.setLayoutParams(layoutParams);
                        layoutParams = goodsImage.getLayoutParams();
                        layoutParams.height = width;
                        layoutParams.width = width;
                        goodsImage.setLayoutParams(layoutParams);
                    }
                    childView.setTag(goodsItem);
                    // The label combines topic and goods number, e.g. the third item of the second
                    // topic gives 2_3.
                    childView.setTag(R.id.muti_img_id, linearPotion + "_" + (i + 1));
                    childView.setOnClickListener(this);
                }

                if (!isLegacySdk()) {
                    // The more cell sits directly after the last goods cell, at index
                    // goodsList.size(), and is set up only when the topic has goods.
                    View childView = linearLayout.getChildAt(goodsList.size());
                    SimpleDraweeView goodsImage = (SimpleDraweeView) childView.findViewById(R.id.mall_item_top_img);
                    goodsImage.setImageURI(entity.moreInfo.img);
                    childView.setVisibility(View.VISIBLE);
                    childView.setTag(entity.moreInfo);
                    childView.setTag(R.id.muti_img_id, linearPotion);
                    childView.setOnClickListener(this);
                }

            }
            // The LinearLayout.LayoutParams cast works because addView gives the topic view params
            // from this layout; each topic then gets a 10dp top margin.
            addView(topicView);
            LinearLayout.LayoutParams topicLayout = (LayoutParams) topicView.getLayoutParams();
            int topicMargin = DensityUtil.dip2px(getContext(), 10);
            topicLayout.topMargin = topicMargin;
            topicView.setLayoutParams(topicLayout);
            linearPotion++;
        }

    }

    /**
     * Picks goods.img when high definition is forced or networkAvailable is set; otherwise uses
     * cellular_img, falling back to img when it is null.
     */
    private String getGoodsImageUrl(Goods goods) {
        if (ProjectConst.alwaysHighDefinition) {
            return goods.img;
        }

        if (ProjectConst.networkAvailable) {
            return goods.img;
        } else if (goods.cellular_img == null) {
            return goods.img;
        }
        return goods.cellular_img;
    }

    @Override
    public void onClick(View v) {
        if (childOnclickListener != null) {
            HAModel model = (HAModel) v.getTag();
            // The position argument is always 0; the real label travels in the keyed tag.
            childOnclickListener.onClickImage(v, model, 0);
            Object flag = v.getTag(R.id.muti_img_id);
            String potion = "";
            // A missing label leaves the event name with an empty suffix.
            if (flag == null) {
                potion = "";
            } else {
                potion = flag.toString();
            }

            // The event name follows the tag's type: more cells, goods cells or topic banners;
            // other models are forwarded but not logged.
            if (model instanceof Topic.MoreInfoEntity) {
                MobclickAgent.onEvent(getContext(), "mall_activity_More_" + potion.toString());
            } else if (model instanceof Goods) {
                MobclickAgent.onEvent(getContext(), "mall_activityCommodity_" + potion.toString());
            } else if (model instanceof Topic.TopicInfoEntity) {
                MobclickAgent.onEvent(getContext(), "mall_activityImages_" + potion.toString());
            }
        }
    }

    private boolean isLegacySdk() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }
}
