/*
 * A BRVAH multi-type adapter. getViewType returns each row's tag, and registerItemProvider
 * registers the providers that bind rows by view type. The constructor stores its collaborators
 * before finishInitialize, which calls registerItemProvider.
 */
package com.quatenix.dormelix.ui.fishingpond.detail;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.click.AdImageProvider;
import app.click.DetailItemDelegate;
import app.click.DetailItemProvider;
import app.click.HomeSectionProvider;
import app.click.PondNameProvider;
import app.pond.listener.WeatherConfListener;
import app.tag.TaggedValue;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

/**
 * The pond detail list (and the pond comment list): each row is a TaggedValue whose tag is the row type that
 * PondDetailSubscriber and PondCommentDataSource give it; one provider a tag binds it.
 */
public final class FishingPondDetailPresenter extends MultipleItemRvAdapter<TaggedValue, BaseViewHolder> {
    private final RecyclerView.RecycledViewPool pool;
    private final LifecycleOwner lifecycleOwner;
    private final WeatherConfListener weatherListener;
    private final FishingPondDetailActivity host;

    public FishingPondDetailPresenter(List<TaggedValue> data, RecyclerView.RecycledViewPool pool, LifecycleOwner lifecycleOwner,
                                      WeatherConfListener weatherListener, FishingPondDetailActivity host) {
        super(data);
        this.pool = pool;
        this.lifecycleOwner = lifecycleOwner;
        this.weatherListener = weatherListener;
        this.host = host;
        // Must come after the fields are set, because registerItemProvider reads weatherListener,
        // lifecycleOwner, host and pool.
        finishInitialize();
    }

    @Override
    protected int getViewType(TaggedValue item) {
        return item.tag;
    }

    @Override
    public void registerItemProvider() {
        PondNameProvider nameProvider = new PondNameProvider();
        nameProvider.callback = weatherListener;
        nameProvider.lifecycleOwner = lifecycleOwner;
        mProviderDelegate.registerProvider(nameProvider);
        // With a null host, DetailItemProvider is not registered.
        if (host != null) {
            mProviderDelegate.registerProvider(new DetailItemProvider(host));
        }
        mProviderDelegate.registerProvider(new AdImageProvider());
        // One DetailItemDelegate per listed view type, each built with the type it handles.
        for (int viewType : new int[]{0, 1, 2, 4, 5, 6}) {
            mProviderDelegate.registerProvider(new DetailItemDelegate(viewType));
        }
        // The comment provider gets the pool that was passed in, so views can be recycled across
        // rows.
        HomeSectionProvider commentProvider = new HomeSectionProvider(0);
        commentProvider.recycledViewPool = pool;
        mProviderDelegate.registerProvider(commentProvider);
    }
}
