/*
 * A banner view made of one large background image, a tappable top text and a row of smaller
 * images below, all filled from a BannerSixImg. updateBanner hides the whole view unless the
 * banner and its background both exist. Otherwise it loads the resized background and hands the
 * model to the HomeBannerSixMuti row, with this view as the row's click listener. A tap on the top
 * text or on any small image becomes a CommLinkModel, opened through FishCommLinkUtil for the
 * fragment given to setBaseFragment.
 */
package com.quatenix.dormelix.Classes.homepage.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.ChildOnclickListener;
import com.quatenix.common.util.FrescoUtils;
import com.quatenix.dormelix.Classes.homepage.model.BannerSixImg;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAnt.MVC.HAModel;

public class HomeBannerSixImg extends RelativeLayout implements ChildOnclickListener {
    @BindView(R.id.home_banner_siximg_bottom)
    HomeBannerSixMuti imgRecAdImg1;
    @BindView(R.id.home_banner_siximg_bg)
    SimpleDraweeView home_banner_siximg_bg;
    @BindView(R.id.home_banner_siximg_top)
    TextView home_banner_siximg_top;
    /**
     * Last banner passed to updateBanner. The top-text listener reads it at click time, so it
     * links to the background of the latest non-empty banner.
     */
    BannerSixImg banner;

    private ProjectBaseFragment baseFragment;

    public ProjectBaseFragment getBaseFragment() {
        return baseFragment;
    }

    public void setBaseFragment(ProjectBaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    public HomeBannerSixImg(Context context) {
        this(context, null);
    }

    public HomeBannerSixImg(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBannerSixImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.home_banner_siximg_layout, this);
        ButterKnife.bind(this);
    }


    public void updateBanner(BannerSixImg bannerSixImgList) {
        if (bannerSixImgList != null && bannerSixImgList.background != null) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
            return;
        }
        this.banner = bannerSixImgList;
        //顶部大图
        Uri parse = Uri.parse(bannerSixImgList.background.img);
        int bannerWidth = Const.connectTimeout;
        // The height is four fifths of the width; with a base width of 1000, the image is
        // requested at 1000 by 800.
        int bannerHeight = bannerWidth * 4 / 5;
        FrescoUtils.loadResizedImage(home_banner_siximg_bg, parse, bannerWidth, bannerHeight);
        home_banner_siximg_top.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BannerSixImg.ImgsEntity ad = banner.background;
                // The entities have no title field, so a single space is passed in its place.
                CommLinkModel commLinkModel = new CommLinkModel(ad.target, ad.target_val, " ");

                FishCommLinkUtil.getInstance(baseFragment).bannerClick(commLinkModel);

            }
        });


        //底部小图
        imgRecAdImg1.bindModel(bannerSixImgList);
        imgRecAdImg1.setChildOnclickListener(this);

    }

    //底部小图的点击事件
    @Override
    public void onClickImage(View v, Object item, int position) {
        // Assumes the row passes the ImgsEntity as item; any other type throws ClassCastException.
        BannerSixImg.ImgsEntity ad = (BannerSixImg.ImgsEntity) item;
        CommLinkModel commLinkModel = new CommLinkModel(ad.target, ad.target_val, " ");

        FishCommLinkUtil.getInstance(baseFragment).bannerClick(commLinkModel);
    }
}
