/*
 * Shows a page banner of TargetModel items with a page indicator from an inflated layout.
 * Autoplay, corner rounding, indicator colours and an optional aspect ratio come from styled
 * attributes. setData with a list hides the whole view when the list is empty, and otherwise loads
 * the pages, turns on the click handler and binds the indicator. The single-model overload passes
 * on a one-item list, or an empty one when the model has no image, so the same hiding applies.
 */
package com.quatenix.dormelix.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.flyco.pageindicator.indicator.RoundCornerIndicaor;
import com.quatenix.common.customview.TargetBannerView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import androidx.constraintlayout.widget.ConstraintLayout;
import res.ProgressBarStyleable;

import java.util.ArrayList;
import java.util.List;

public class TargetModelBannerView extends FrameLayout {

    public final TargetBannerView bannerView;
    public final RoundCornerIndicaor indicator;
    public final boolean autoScroll;

    public CustomCallBack customCallBack;
    public EventCallback eventCallback;

    public TargetModelBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The context must be an Activity, because it is cast to one here.
        Activity activity = (Activity) context;
        View itemView = inflate(context, R.layout.widget_targetmodel_banner_layout, this);
        RelativeLayout targetBannerContainerView = itemView.findViewById(R.id.targetBannerContainer);
        bannerView = itemView.findViewById(R.id.targetBanner);
        indicator = itemView.findViewById(R.id.targetIndicaor);

        TypedArray ta = context.obtainStyledAttributes(attrs, ProgressBarStyleable.TargetModelBannerView);
        autoScroll = ta.getBoolean(0, true);
        // The banner container's parent in the layout must be a ConstraintLayout, because its
        // layout params are cast to that type.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) targetBannerContainerView.getLayoutParams();
        // A ratio attribute, such as "16:9", is copied into the container's dimension ratio; when
        // it is missing, the layout's own ratio stays.
        String ratio = ta.getString(4);
        if (ratio != null) {
            layoutParams.dimensionRatio=ratio;
        }

        bannerView.setImage_corner_radius(ta.getBoolean(1, false));
        indicator.setSelectColor(ta.getColor(2, Color.WHITE));
        // Unselected indicator dots default to a translucent white, and selected ones to solid
        // white.
        indicator.setUnselectColor(ta.getColor(3, Color.parseColor("#60FFFFFF")));
        ta.recycle();
    }

    /**
     * Takes over a tap on a banner page: with one set, the page's link is not opened.
     */
    public interface CustomCallBack {
        void onItemClick(int position);
    }

    /**
     * Told of every tapped banner page (for statistics), before it is handled.
     */
    public interface EventCallback {
        void onEvent(TargetModel model);
    }

    public TargetBannerView getBannerView() {
        return bannerView;
    }

    public void setCustomCallBack(CustomCallBack customCallBack) {
        this.customCallBack = customCallBack;
    }

    public void setData(List<TargetModel> target) {
        if (target == null || target.isEmpty()) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // Autoplay needs both the attribute and more than one page, so a single page never
            // auto-scrolls.
            boolean mAutoPlay = autoScroll && target.size() > 1;
            bannerView.setAutoScrollEnable(mAutoPlay);
            bannerView
                    .setSource(target)
                    .startScroll();
            // Page taps go to a LoadingStateView built from this view and the current list.
            bannerView.setOnItemClickL(new LoadingStateView(this,target));
            indicator.setViewPager(bannerView.getViewPager(), target.size());
            // With one page, the indicator is hidden and swiping is turned off; with two or more,
            // both are turned on again.
            if (target.size() == 1) {
                indicator.setVisibility(View.GONE);

                bannerView.setNoScroll(true);
            } else {
                indicator.setVisibility(View.VISIBLE);

                bannerView.setNoScroll(false);
            }
        }
    }

    public void setEventCallback(EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    /**
     * The model is kept only when it is non-null and either img or img_url is non-empty; otherwise
     * the empty list hides the banner.
     */
    public void setData(TargetModel targetModel) {
        List<TargetModel> mTargetModelList = new ArrayList<>();
        if (targetModel != null && (!TextUtils.isEmpty(targetModel.img) || !TextUtils.isEmpty(targetModel.img_url))) {
            mTargetModelList.add(targetModel);
        }
        setData(mTargetModelList);
    }

}
