/*
 * Shows TargetModel topics as a flyco indicator banner, inflating one item layout per page with
 * the topic's desc, title and sub_title. Like CoinActiveBanner, it can turn drags into a click on
 * page 0 when noScroll is set. HotTopicBannerContainer drives it and decides noScroll from the
 * topic count.
 */
package com.quatenix.dormelix.Classes.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.flyco.banner.widget.Banner.BaseIndicatorBanner;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

/** @noinspection all*/
public class HotTopicBanner extends BaseIndicatorBanner<TargetModel, HotTopicBanner> {
    /**
     * These three fields are overwritten on every onCreateItemView call, so they point at the
     * views of the page created last, not the page on screen.
     */
    public TextView partiCountView;
    public TextView titleView;
    public TextView contentView;
    /**
     * Stays false until setNoScroll is called; HotTopicBannerContainer sets it on each setData.
     */
    public boolean noScroll = false;

    public HotTopicBanner(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        barPadding(0, 0, 0, 0);

        setIndicatorShow(true);
    }

    @Override
    public final View onCreateItemView(int position) {
        // The layout is inflated with no parent; the banner base class adds the returned view to
        // its pager.
        View view = View.inflate(mContext, R.layout.community_hot_topic_item, null);

        partiCountView = view.findViewById(R.id.topic_parti_count);
        titleView = view.findViewById(R.id.hot_topic_title);
        contentView = view.findViewById(R.id.hot_topic_content);

        // position indexes mDatas directly, so it must be below the size of the list given to
        // setSource.
        TargetModel item = mDatas.get(position);

        partiCountView.setText(item.desc);
        titleView.setText(item.title);
        contentView.setText(item.sub_title);

        return view;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Same drag interception as CoinActiveBanner: moves are swallowed only while noScroll is
        // true.
        if (noScroll && ev.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // A release with noScroll set clicks a freshly built page 0, which goes through the item
        // click listener that the container set.
        if (noScroll && ev.getAction() == MotionEvent.ACTION_UP) {
            View view = (View) getViewPager().getAdapter().instantiateItem(getViewPager(), 0);
            view.performClick();
            getViewPager().getAdapter().destroyItem(getViewPager(), 0, view);
            return true;
        }
        return super.onTouchEvent(ev);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }
}
