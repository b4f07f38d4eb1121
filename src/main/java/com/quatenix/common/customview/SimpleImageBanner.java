/*
 * Shows BannerModel images as banner pages, choosing each image's Wi-Fi or cellular URL from the
 * connection type at the moment the page is created. Pages are sized to the screen width at a 25:9
 * ratio, and the bar and indicator are hidden. When noScroll is set, swipes are intercepted and a
 * finger lift clicks the page currently shown instead of moving the pager.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.quatenix.common.util.IntentUtil;
import com.quatenix.dormelix.Classes.homepage.BannerModel;
import com.quatenix.dormelix.R;

import app.util2.ImageLoader;

public class SimpleImageBanner extends BaseBanner< BannerModel, SimpleImageBanner> {


    public SimpleImageBanner(Context context) {
        this(context, null);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // No bar padding and no indicator; onCreateIndicator returns null and setCurrentIndicator
        // does nothing, to match.
        barPadding(0, 0, 0, 0);
        setIndicatorShow(false);
    }

    @Override
    public View onCreateItemView(int position) {
        ImageView image = (ImageView) View.inflate(mContext, R.layout.homepage_header_banner_image_layout, null);
        ViewGroup.LayoutParams params = image.getLayoutParams();
        // The page is resized only when the inflated view has layout params. A 1080 px screen
        // width gives a height of 1080*9/25 = 388 px after truncation.
        if (params != null) {
            params.width = ImageLoader.screenWidth;
            params.height = (int) (params.width * 9 / 25f);
            image.setLayoutParams(params);
        }
        String imgUrl;
        // Wi-Fi loads url; any other connection loads cellular_url.
        if(IntentUtil.isWifi(mContext)){
            imgUrl = mDatas.get(position).imgInfo.url;
        }else{
            imgUrl = mDatas.get(position).imgInfo.cellular_url;
        }
        ImageLoader.loadImageWithPlaceholder(image, imgUrl , R.drawable.image_placeholder, R.drawable.image_placeholder, 300);
        return image;
    }

    @Override
    public View onCreateIndicator() {
        return null;
    }

    @Override
    public void setCurrentIndicator(int position) {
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
        // Taking every move event when noScroll is set keeps drags from reaching the pager, so
        // this view's onTouchEvent receives them.
        if (noScroll && ev.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll && ev.getAction() == MotionEvent.ACTION_UP) {
            // Without swiping, a tap clicks the item view currently shown in the pager.
            View currentView = null;
            for (int i = 0; i < getViewPager().getChildCount(); i++) {
                View child = getViewPager().getChildAt(i);
                // The page on screen is the child whose left edge equals the pager's scroll
                // offset. If no child matches, for example while a scroll is still settling,
                // nothing is clicked but the lift is still consumed.
                if (child.getLeft() == getViewPager().getScrollX()) {
                    currentView = child;
                    break;
                }
            }
            if (currentView != null) {
                currentView.performClick();
            }
            return true;
        } else {
            return super.onTouchEvent(ev);
        }
    }
}
