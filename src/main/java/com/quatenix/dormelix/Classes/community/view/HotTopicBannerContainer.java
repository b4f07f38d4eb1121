/*
 * Wraps a HotTopicBanner and its round-corner page indicator from one inflated layout and feeds
 * them a list of topics. The list setData hides the whole container for a null or empty list.
 * Otherwise it starts the banner with auto-scroll off, sets the click listener, and links the
 * indicator to the pager. With exactly one topic it hides the indicator and locks the banner into
 * click-only mode. The single-topic overload wraps one topic in a list and goes through the same
 * path.
 */
package com.quatenix.dormelix.Classes.community.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.flyco.pageindicator.indicator.RoundCornerIndicaor;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import com.quatenix.dormelix.widget.TargetModelBannerView;
import app.banner.HotTopicClickListener;

import java.util.ArrayList;
import java.util.List;

/** @noinspection all*/
public class HotTopicBannerContainer extends FrameLayout {
    /**
     * DEFAULT_INDEX + 1 equals 1, so the single-topic branch below fires only for a list of size
     * 1.
     */
    public static final int DEFAULT_INDEX = 0;
    public final RoundCornerIndicaor indicator;
    public final HotTopicBanner banner;
    public final Activity activity;


    public HotTopicBannerContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // The context must be an Activity or this cast throws ClassCastException, so the view
        // can't be inflated with an application context.
        activity = (Activity) context;

        View.inflate(context, R.layout.widget_hot_topic_banner_layout, this);

        banner = findViewById(R.id.inner_topic_banner);
        indicator = findViewById(R.id.hot_topic_indicator);


    }

    // 空实现
    public void setCustomCallBack(TargetModelBannerView.CustomCallBack callback) {}

    public void setData(List<TargetModel> topics) {

        if (topics == null || topics.isEmpty()) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        // Auto-scroll is switched off before startScroll, so the banner moves only when swiped.
        banner.setAutoScrollEnable(false);
        banner.setSource(topics).startScroll();

        HotTopicClickListener listener = new HotTopicClickListener(this, topics);
        banner.setOnItemClickL(listener);
        ViewPager viewPager = banner.getViewPager();
        // The indicator shows one dot per topic; for example, 3 topics give 3 dots.
        indicator.setViewPager(viewPager, topics.size());

        // 只有一个话题时隐藏指示器并禁止滑动
        if (topics.size() == DEFAULT_INDEX + 1) {
            indicator.setVisibility(GONE);
            banner.setNoScroll(true);
        } else {
            indicator.setVisibility(VISIBLE);
            // noScroll is reset on every call because the container may be rebound from one topic
            // to several.
            banner.setNoScroll(false);
        }
    }

    // 空实现
    public void setEventCallback(TargetModelBannerView.EventCallback callback) {}

    /**
     * A topic counts only if it is non-null and its img is neither null nor empty. Otherwise an
     * empty list goes on and the container is hidden; a topic with an image gives a list of size
     * 1, so the indicator is hidden and noScroll is set.
     */
    public void setData(TargetModel topic) {

        ArrayList<TargetModel> beans = new ArrayList<>();

        if (topic != null && !TextUtils.isEmpty(topic.img)) {
            beans.add(topic);
        }

        setData(beans);
    }


}
