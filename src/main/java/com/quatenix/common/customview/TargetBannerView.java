/*
 * Shows TargetModel images as banner pages spaced 10dp apart, taking each image URL from the first
 * non-empty of img, bg_img and img_url. Glide loads the image into a rounded-capable RImageView
 * with center-crop, a shared placeholder/error drawable and a cross-fade. Corners are rounded only
 * when the flag is set before pages are created. When noScroll is set, swipes are intercepted and
 * a lift is turned into a click.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ruffian.library.widget.helper.RBaseHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.ruffian.library.widget.RImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import utils.AppUtils;

public class TargetBannerView extends BaseBanner<TargetModel, TargetBannerView> {


    public TargetBannerView(Context context) {
        this(context, null);
    }

    public TargetBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TargetBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barPadding(0, 0, 0, 0);
        setIndicatorShow(false);
        // Visible gap of 10dp between neighbouring pages in the pager.
        mViewPager.setPageMargin(AppUtils.dpToPx(10));
    }

    @Override
    public View onCreateItemView(int position) {
        View view = View.inflate(mContext, R.layout.target_banner_view_item_image_default, null);
        RImageView image = (RImageView) view.findViewById(R.id.iv_image_view);
        String img = mDatas.get(position).img;
        // Fallback order is img, then bg_img, then img_url; a later field is used only when every
        // earlier one is null or empty.
        if(TextUtils.isEmpty(img)){
            img = mDatas.get(position).bg_img;
        }
        if(TextUtils.isEmpty(img)){
            img = mDatas.get(position).img_url;
        }
        // The flag is read as each page is created, so it must be set before the banner builds its
        // pages to affect them.
        if(image_corner_radius){
            RBaseHelper helper = image.getHelper();
            helper.cornerRadius = 12.0F;
            helper.applyCornerRadius();
            helper.view.invalidate();
        }
        // The same drawable shows while loading and when the load fails.
        RequestBuilder<Drawable> requestBuilder = Glide.with(image).load(img).placeholder(R.drawable.f3f3f3).error(R.drawable.f3f3f3).centerCrop();
        // Glide's cross-fade between the placeholder and the loaded image.
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade()).into(image);
        return view;
    }

    @Override
    public void setCurrentIndicator(int position) {
    }

    /**
     * Set through setImage_corner_radius and read only in onCreateItemView.
     */
    private boolean image_corner_radius;

    public void setImage_corner_radius(boolean image_corner_radius) {
        this.image_corner_radius = image_corner_radius;
    }

    /**
     * 图片是否可以滑动
     */
    private boolean noScroll = false;

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taking every move event when noScroll is set keeps drags from reaching the pager.
        if (noScroll && ev.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll && ev.getAction() == MotionEvent.ACTION_UP) {
            // Asks the pager's adapter for the page at position 0, calls its click handler, and
            // then hands that view back to destroyItem. The lift is always consumed.
            View currentView = (View) getViewPager().getAdapter().instantiateItem(getViewPager(), 0);
            currentView.performClick();
            getViewPager().getAdapter().destroyItem(getViewPager(), 0, currentView);
            return true;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public View onCreateIndicator() {
        return null;
    }
}
