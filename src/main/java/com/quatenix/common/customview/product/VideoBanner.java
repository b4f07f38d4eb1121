/*
 * Carousel of product videos. Each page inflates a layout that shows the video's image URL, and
 * the title view follows the current video's title. A noScroll flag, set by the caller, blocks
 * swiping by intercepting move events. On finger-up it builds the adapter's first page, clicks it
 * and destroys it again, so a tap still reaches the page's click handling.
 */
package com.quatenix.common.customview.product;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.quatenix.dormelix.Classes.mall.detail.ProductDetailModel;
import com.quatenix.dormelix.R;

public class VideoBanner extends BaseBanner<ProductDetailModel.Video, VideoBanner>{

    public VideoBanner(Context context) {
        this(context, null);
    }

    public VideoBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(mContext, R.layout.mall_product_video_item, null);
        SimpleDraweeView view = inflate.findViewById(R.id.iv_image_view);
        // Each page shows only the cover image from the video's img field; the title is bound
        // separately through onTitleSlect.
        view.setImageURI(Uri.parse(mDatas.get(position).img));
        return inflate;
    }

    @Override
    public void onTitleSlect(TextView tv, int position) {
        super.onTitleSlect(tv, position);
        final ProductDetailModel.Video video = mDatas.get(position);
        tv.setText(video.title);
    }

    @Override
    public View onCreateIndicator() {
        // No built-in indicator is created, and setCurrentIndicator below is a no-op, so any page
        // dots must come from outside the banner.
        return null;
    }

    @Override
    public void setCurrentIndicator(int position) {

    }

    /**
     * When true, the banner acts as one fixed page: swipes are swallowed and taps are forwarded by
     * hand.
     */
    private boolean noScroll = false;

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flag = true;
        // Only the position-0 page is clicked, which fits noScroll being set when there is exactly
        // one video.
        if (noScroll && event.getAction() == MotionEvent.ACTION_UP) {
            View view = (View) getViewPager().getAdapter().instantiateItem(getViewPager(), 0);
            view.performClick();
            getViewPager().getAdapter().destroyItem(getViewPager(), 0, view);
        } else {
            flag = super.onTouchEvent(event);
        }
        return flag;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Intercepting move events keeps them away from the pager, so it cannot be dragged to
        // another page.
        if (noScroll && event.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }
}
