/*
 * Image carousel for the mall header. The flyco BaseBanner base asks onCreateItemView for one view
 * per Slide, and that view is a drawee image sized to a 25:9 strip that loads either the Wi-Fi or
 * the cellular image URL.
 */
package com.quatenix.dormelix.Classes.mall.home.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.quatenix.common.util.IntentUtil;
import com.quatenix.dormelix.Classes.mall.home.model.Slide;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.R;

/**
 * 图片轮播CBanner<br/>
 */
public class MallHeaderBanner extends BaseBanner<Slide, MallHeaderBanner> {

    public MallHeaderBanner(Context context) {
        this(context, null);
    }

    public MallHeaderBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MallHeaderBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


    }

    @Override
    public View onCreateItemView(int position) {
        View view = View.inflate(mContext, R.layout.plaza_view_image, null);

        SimpleDraweeView mallHeaderBannerImg = (SimpleDraweeView) view;
        ViewGroup.LayoutParams lp = mallHeaderBannerImg.getLayoutParams();
        // Inflated without a parent, the root may carry no layout params, and sizing is then
        // skipped. Const.connectTimeout serves as the width, so a width of 1080 gives a height of
        // 1080 * 9 / 25 = 388 after the int cast.
        if (lp != null) {
            lp.width = Const.connectTimeout;
            lp.height = (int) ((float) lp.width * 9 / 25);
            mallHeaderBannerImg.setLayoutParams(lp);
        }

        // On Wi-Fi the slide's url is shown, otherwise its cellular_url.
        mallHeaderBannerImg.setImageURI(Uri.parse(IntentUtil.isWifi(mContext) ? mDatas.get(position).imgInfo.url : mDatas.get(position).imgInfo.cellular_url));

        return view;
    }

    @Override
    public View onCreateIndicator() {
        return null;
    }

    @Override
    public void setCurrentIndicator(int position) {

    }
}
