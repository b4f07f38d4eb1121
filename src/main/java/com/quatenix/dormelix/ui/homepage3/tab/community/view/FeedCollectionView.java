/*
 * Row widget that shows when a feed was added to the favourites and offers a cancel action. The
 * constructor inflates its layout into itself and keeps the two text views. bindFeed is then
 * called for each adapter row: it either hides the widget, or fills in the time and attaches the
 * cancel handling for that row's feed, holder and adapter.
 */
package com.quatenix.dormelix.ui.homepage3.tab.community.view;


import com.blankj.utilcode.util.ClickUtils;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library3.adapter.base.viewholder.BaseViewHolder;
import com.drake.brv.RowClickListener;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.homepage3.bean.Feed;

import com.chad.library3.adapter.base.BaseProviderMultiAdapter;

public class FeedCollectionView extends ConstraintLayout {
    public static final int DEFAULT_STYLE = 0;
    public final TextView collectTimeView;
    public final TextView cancelCollectView;

    public FeedCollectionView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        // A clickable view consumes touches on its own area, so taps on this strip do not fall
        // through to the row beneath it.
        setClickable(true);
        View.inflate(context, R.layout.homepage_v3_feed_collection_layout, this);
        this.collectTimeView = (TextView) findViewById(R.id.collect_time);
        this.cancelCollectView = (TextView) findViewById(R.id.cancel_collect);
    }

    public final void bindFeed(Feed feed, BaseViewHolder baseViewHolder, BaseProviderMultiAdapter adapter) {
        // No favourite time means the feed is not collected, so the view is GONE; otherwise it
        // is VISIBLE.
        if (TextUtils.isEmpty(feed.getFav_time())) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        this.collectTimeView.setText(feed.getFav_time());
        // A new listener is built on every bind, so a recycled row's cancel button acts on the
        // feed, holder and adapter of its current position and not a previous one. The global
        // debouncing drops repeated taps in quick succession.
        RowClickListener cancelListener = new RowClickListener(this, feed, baseViewHolder, adapter);
        ClickUtils.applyGlobalDebouncing(this.cancelCollectView, cancelListener);
    }
}
