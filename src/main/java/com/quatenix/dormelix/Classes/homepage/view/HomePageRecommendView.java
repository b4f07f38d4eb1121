/*
 * A horizontal header block with four recommendation images on the left and, on the right, one
 * large image, two smaller images and a countdown view, all looked up once after the layout is
 * inflated. Each of the seven images sends its clicks to onClick. onClick acts only when the view
 * carries a Digests.ObjInfoEntity under the home_page_cus_recommend_view_id tag key. It then opens
 * that entry's link through FishCommLinkUtil for the fragment given to setBaseFragment, and logs
 * an analytics event for the tapped position.
 */
package com.quatenix.dormelix.Classes.homepage.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.TimeCountView;
import com.quatenix.dormelix.Classes.plaza.module.Digests;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * 图下下面推荐位数和时间显示器
 */
public class HomePageRecommendView extends LinearLayout implements View.OnClickListener {
    private ProjectBaseFragment baseFragment;

    public void setBaseFragment(ProjectBaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    private SimpleDraweeView imgAd1;
    private SimpleDraweeView imgAd2;
    private SimpleDraweeView imgAd3;
    private SimpleDraweeView imgAd4;

    /**
     * 右侧广告布局
     */
    private SimpleDraweeView rightAdImg;
    private LinearLayout rightAdLayout;
    private SimpleDraweeView rightAd1;
    private SimpleDraweeView rightAd2;
    private TimeCountView timeCountView;

    public HomePageRecommendView(Context context, AttributeSet attrs) {
        // Passes ImageTextButtonStyle as the default style attribute to the three-argument
        // constructor.
        this(context, attrs, R.attr.ImageTextButtonStyle);
    }

    public HomePageRecommendView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.home_page_recommend_ad, this, true);
        setOrientation(HORIZONTAL);
        initViews();
    }

    private void initViews() {
        imgAd1 = (SimpleDraweeView) findViewById(R.id.img_rec_ad_img1);
        imgAd2 = (SimpleDraweeView) findViewById(R.id.img_rec_ad_img2);
        imgAd3 = (SimpleDraweeView) findViewById(R.id.img_rec_ad_img3);
        imgAd4 = (SimpleDraweeView) findViewById(R.id.img_rec_ad_img4);

        rightAdImg = (SimpleDraweeView) findViewById(R.id.home_page_header_right_ad_img);
        rightAdLayout = (LinearLayout) findViewById(R.id.home_page_header_right_ad_layout);
        rightAd1 = (SimpleDraweeView) findViewById(R.id.home_page_header_right_ad_1);
        timeCountView = (TimeCountView) findViewById(R.id.home_page_time_count_view);
        rightAd2 = (SimpleDraweeView) findViewById(R.id.home_page_header_right_ad_2);

        imgAd1.setOnClickListener(this);
        imgAd2.setOnClickListener(this);
        imgAd3.setOnClickListener(this);
        imgAd4.setOnClickListener(this);

        rightAdImg.setOnClickListener(this);
        rightAd1.setOnClickListener(this);
        rightAd2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A view whose tag under this key is unset is ignored, so an image without bound data does
        // nothing when tapped.
        if (v != null && v.getTag(R.id.home_page_cus_recommend_view_id) != null) {
            // The tag is cast to ObjInfoEntity; any other type stored under this key throws
            // ClassCastException.
            Digests.ObjInfoEntity ad = (Digests.ObjInfoEntity) v.getTag(R.id.home_page_cus_recommend_view_id);
            CommLinkModel commLinkModel = new CommLinkModel(ad.target, ad.target_val, ad.title);

            FishCommLinkUtil.getInstance(baseFragment).bannerClick(commLinkModel);
            // The event is sent only after the link has been handed to FishCommLinkUtil.
            setAdMobEvent(v);
        }
    }

    private void setAdMobEvent(View v) {
        String eventId = null;
        // The four left images map to home_goods_2 through home_goods_5 in order, and all three
        // right-side images share home_goods_1.
        switch (v.getId()) {
            case R.id.img_rec_ad_img1:
                eventId = "home_goods_2";
                break;
            case R.id.img_rec_ad_img2:
                eventId = "home_goods_3";
                break;
            case R.id.img_rec_ad_img3:
                eventId = "home_goods_4";
                break;
            case R.id.img_rec_ad_img4:
                eventId = "home_goods_5";
                break;
            case R.id.home_page_header_right_ad_1:
            case R.id.home_page_header_right_ad_img:
            case R.id.home_page_header_right_ad_2:
                eventId = "home_goods_1";
                break;
        }
        // An id outside these cases leaves eventId null, and no event is sent.
        if (!TextUtils.isEmpty(eventId)) {
            MobclickAgent.onEvent(v.getContext(), eventId);
        }
    }

}
