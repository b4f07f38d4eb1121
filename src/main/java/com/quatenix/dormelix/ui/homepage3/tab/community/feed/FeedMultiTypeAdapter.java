package com.quatenix.dormelix.ui.homepage3.tab.community.feed;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.ui.homepage3.bean.Feed;

import java.util.List;

import app.home.card.g;

/**
 * Multi-type feed adapter; each registered item binder handles one feed template, and the row type
 * comes from the feed's tpl_type.
 */
public final class FeedMultiTypeAdapter extends n5.f_2 implements s5.c_2 {
    public final Boolean mNeedSetFeedRelationEntity;

    public FeedMultiTypeAdapter(RecyclerView.RecycledViewPool recycledViewPool, Boolean hasHeader) {
        super(null);
        this.mNeedSetFeedRelationEntity = hasHeader;
        // The numeric arguments pick the binder variant; keep each value paired with the template
        // type that r maps to it.
        p(new ui.c_2(5));
        p(new yi.d_2(3));
        p(new yi.d_2(1));
        p(new yi.d_2(2));
        p(new yi.d_2(4));
        // The shared recycled view pool goes to the binders with nested lists, so their inner rows
        // can reuse views.
        p(new g(recycledViewPool, 2));
        p(new yi.d_2(0));
        p(new yi.d_2(7));
        p(new yi.d_2(6));
        p(new yi.d_2(5));
        p(new yi.d_2(8));
        p(new yi.e_2(recycledViewPool));
    }

    @Override
    public final int r(int i, List list) {
        // Items must be Feed instances; any other element type throws ClassCastException here.
        Feed feed = (Feed) list.get(i);
        return ml.d_2.n(feed.getTpl_type());
    }
}
