/*
 * Shows header cards of several kinds in one list. Each HeaderItemWrapper's itemType selects the
 * provider that lays it out. The constructor stores a shared RecycledViewPool and LifecycleOwner
 * and then calls finishInitialize, which registers the providers. Some providers receive the pool,
 * some the owner, and the new-user provider receives both.
 */
package com.quatenix.dormelix.ui.mall.home.header.adapter;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import app.click.DetailItemDelegate;
import app.click.DetailItemProvider;
import app.click.HomeSectionProvider;
import app.mall.adapter2.MallMultiItemAdapter;

import listitem.HeaderItemWrapper;

public class FenvaFenV3HeaderAdapter extends MultipleItemRvAdapter<HeaderItemWrapper<Object>, BaseViewHolder> {

    /**
     * The same pool is handed to the menu, limit-buy and new-user providers, so they share one set
     * of recycled views.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Handed to the banner and new-user providers.
     */
    private LifecycleOwner lifecycleOwner;

    public FenvaFenV3HeaderAdapter(RecyclerView.RecycledViewPool recycledViewPool, LifecycleOwner lifecycleOwner) {
        // Passes null as the data, so the adapter starts empty until items are given.
        super(null);
        this.recycledViewPool = recycledViewPool;
        this.lifecycleOwner = lifecycleOwner;
        // Fields must be set before this call, because it runs registerItemProvider() and the providers built there
        // take recycledViewPool and lifecycleOwner.
        finishInitialize();
    }

    @Override
    protected int getViewType(HeaderItemWrapper<Object> headerItemWrapper) {
        // The wrapper's itemType picks the provider, so each type value needs a provider
        // registered in registerItemProvider().
        return headerItemWrapper.itemType;
    }

    @Override
    public void registerItemProvider() {
        // One provider per mall home card type (HomeDataMapper's view types 110 to 118).
        mProviderDelegate.registerProvider(new DetailItemDelegate(9));
        DetailItemProvider bannerProvider = new DetailItemProvider(2);
        // The host, pool and owner are set on each provider before it is registered.
        bannerProvider.host = lifecycleOwner;
        mProviderDelegate.registerProvider(bannerProvider);
        HomeSectionProvider menuProvider = new HomeSectionProvider(4);
        menuProvider.recycledViewPool = recycledViewPool;
        mProviderDelegate.registerProvider(menuProvider);
        MallMultiItemAdapter newUserProvider = new MallMultiItemAdapter(0);
        newUserProvider.shared = recycledViewPool;
        newUserProvider.owner = lifecycleOwner;
        mProviderDelegate.registerProvider(newUserProvider);
        HomeSectionProvider limitBuyProvider = new HomeSectionProvider(3);
        limitBuyProvider.recycledViewPool = recycledViewPool;
        mProviderDelegate.registerProvider(limitBuyProvider);
        // The remaining DetailItemDelegate providers take only their constructor argument and
        // share no state with this adapter.
        mProviderDelegate.registerProvider(new DetailItemDelegate(10));
        mProviderDelegate.registerProvider(new DetailItemDelegate(11));
        mProviderDelegate.registerProvider(new DetailItemDelegate(12));
        mProviderDelegate.registerProvider(new DetailItemDelegate(8));
    }
}
