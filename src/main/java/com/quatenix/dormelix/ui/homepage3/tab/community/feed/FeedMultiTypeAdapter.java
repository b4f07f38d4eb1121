/*
 * Renders a mixed list of Feed items. It registers one item provider per layout type and picks a
 * provider for each row from that feed's template type. getItemType maps tpl_type through
 * ApiRequestHelper.feedViewType, so a new template needs a registered provider whose type matches
 * that mapping. The shared RecycledViewPool goes to the grid and short-video providers.
 */
package com.quatenix.dormelix.ui.homepage3.tab.community.feed;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.ui.homepage3.bean.Feed;

import java.util.List;

import app.feed.adapter.FeedItemProvider2;
import app.feed.adapter.SvideoFeedProvider;
import app.home.card.CardTypeDelegate;
import app.home.card.GridCardDelegate;
import app.layout2.ApiRequestHelper;
import com.chad.library3.adapter.base.BaseProviderMultiAdapter;
import com.chad.library3.adapter.base.module.LoadMoreModule;

public final class FeedMultiTypeAdapter extends BaseProviderMultiAdapter<Feed> implements LoadMoreModule {
    /**
     * Holds the hasHeader argument as given. It is a boxed Boolean, so it can be null.
     */
    public final Boolean mNeedSetFeedRelationEntity;

    public FeedMultiTypeAdapter(RecyclerView.RecycledViewPool recycledViewPool, Boolean hasHeader) {
        super(null);
        this.mNeedSetFeedRelationEntity = hasHeader;
        // The numeric arguments pick the binder variant; keep each value paired with the template
        // type that getItemType maps to it.
        addItemProvider(new CardTypeDelegate(5));
        addItemProvider(new FeedItemProvider2(3));
        addItemProvider(new FeedItemProvider2(1));
        addItemProvider(new FeedItemProvider2(2));
        addItemProvider(new FeedItemProvider2(4));
        addItemProvider(new GridCardDelegate(recycledViewPool, 2));
        addItemProvider(new FeedItemProvider2(0));
        addItemProvider(new FeedItemProvider2(7));
        addItemProvider(new FeedItemProvider2(6));
        addItemProvider(new FeedItemProvider2(5));
        addItemProvider(new FeedItemProvider2(8));
        addItemProvider(new SvideoFeedProvider(recycledViewPool));
    }

    @Override
    protected final int getItemType(List<? extends Feed> list, int i) {
        Feed feed = (Feed) list.get(i);
        return ApiRequestHelper.feedViewType(feed.getTpl_type());
    }
}
