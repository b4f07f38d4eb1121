/*
 * Shows a banner whose items each load one URL string from a list into an image view. The
 * constructor stretches the pager and the base class's bottom bar to fill the banner, and
 * registers the banner as its own page listener to record scroll progress. Callers pass the list
 * and a click callback to startWork, which sets the source and starts scrolling.
 */
package com.quatenix.common.customview.banner;

import android.content.Context;
import android.net.Uri;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.R;

import java.lang.reflect.Field;
import java.util.List;

public class ProductGuideBanner extends BaseIndicatorBanner<String, ProductGuideBanner> implements ViewPager.OnPageChangeListener {

    public interface OnBannerItemClick {
        void onShowMore();
    }

    public ProductGuideBanner(Context context) {
        this(context, null, 0);
    }

    public ProductGuideBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductGuideBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        addOnPageChangeListener(this);

        // One match-parent params object is shared by the pager and the bottom bar so both cover
        // the whole banner.
        RelativeLayout.LayoutParams rlvFrame = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        getViewPager().setLayoutParams(rlvFrame);

        // the bottom bar container is private in the base banner class, reach it via reflection
        try {
            // The lookup goes two classes above the runtime class, so the field is found only when
            // it is declared exactly there; any failure is printed and the bottom bar keeps its
            // own layout.
            Field field = getClass().getSuperclass().getSuperclass().getDeclaredField("mRlBottomBarParent");
            field.setAccessible(true);
            ((RelativeLayout) field.get(this)).setLayoutParams(rlvFrame);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Each attach overwrites the height from XML or the parent with the value of
        // Const.connectTimeout, in pixels.
        layoutParams.height = Const.connectTimeout;// set your view's height
        setLayoutParams(layoutParams);
    }

    public OnBannerItemClick bannerItemClick;
    /**
     * Both fields stay at -1 until the first onPageScrolled call, then hold the last page index
     * and offset fraction.
     */
    private int currentPageScrollIndex = -1;
    private float currentPageScrollMove = -1f;

    public void startWork(List<String> list, OnBannerItemClick onBannerItemClick) {
        // A null or empty list throws before anything is stored, so the previous callback and
        // source stay in place.
        if (list == null || list.isEmpty()) {
            throw new IllegalArgumentException("arguments must to be not empty");
        }
        bannerItemClick = onBannerItemClick;

        setSource(list).startScroll();
    }


    @Override public View onCreateItemView(int position) {
        View view = View.inflate(mContext, R.layout.plaza_view_image, null);
        ((SimpleDraweeView) view).setImageURI(Uri.parse(mDatas.get(position)));
        return view;
    }

    @Override public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        currentPageScrollIndex = position;
        currentPageScrollMove = positionOffset;
    }

    @Override public void onPageSelected(final int position) {

    }

    @Override public void onPageScrollStateChanged(final int state) {

    }

    @Override public void goOnScroll() {
        super.goOnScroll();
    }

    public void setBannerItemClick(final OnBannerItemClick bannerItemClick) {
        this.bannerItemClick = bannerItemClick;
    }
}
