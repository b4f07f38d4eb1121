/*
 * Multi-type list for the fishing spot detail screen. getViewType() returns each MultiTypeItem's
 * own type, which selects one of thirteen providers. The constructor stores the shared view pool,
 * lifecycle owner and callback before finishInitialize(), and registerItemProvider() hands them
 * on. PondHeaderProvider gets the lifecycle owner and callback, while CategoryHeaderHandler and
 * PondNearbyProvider receive the same RecycledViewPool.
 */
package com.quatenix.dormelix.ui.fishingpond.detail.adapter;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.quatenix.dormelix.ui.fishingpond.detail.PondDetailCallback;
import com.quatenix.dormelix.ui.fishingpond.detail.adapter.provider.CategoryHeaderHandler;
import com.quatenix.dormelix.ui.fishingpond.detail.adapter.provider.PondAddressProvider;
import com.quatenix.dormelix.ui.fishingpond.detail.adapter.provider.PondChargeProvider;
import com.quatenix.dormelix.ui.fishingpond.detail.adapter.provider.PondCommentProvider;
import com.quatenix.dormelix.ui.fishingpond.detail.adapter.provider.PondDescriptionProvider;
import com.quatenix.dormelix.ui.fishingpond.detail.adapter.provider.PondFacilityProvider;
import com.quatenix.dormelix.ui.fishingpond.detail.adapter.provider.PondFishProvider;
import com.quatenix.dormelix.ui.fishingpond.detail.adapter.provider.PondHeaderProvider;
import com.quatenix.dormelix.ui.fishingpond.detail.adapter.provider.PondNearbyProvider;
import com.quatenix.dormelix.ui.fishingpond.detail.adapter.provider.PondNoticeProvider;
import com.quatenix.dormelix.ui.fishingpond.detail.adapter.provider.PondRelatedLinkProvider;
import com.quatenix.dormelix.ui.fishingpond.detail.adapter.provider.PondThreadProvider;
import com.quatenix.dormelix.ui.fishingpond.detail.adapter.provider.PondTitleProvider;

import java.util.List;

import adapteritem.MultiTypeItem;

/**
 * The fishing spot detail list. Each row's type picks one of the providers registered in registerItemProvider().
 */
public class PondDetialItemAdapter extends MultipleItemRvAdapter<MultiTypeItem<Object>, BaseViewHolder> {
    /**
     * Held only to pass on to CategoryHeaderHandler and PondNearbyProvider; no other code in this
     * adapter reads it.
     */
    private RecyclerView.RecycledViewPool viewPool;
    /**
     * Passed, together with callback, only to PondHeaderProvider.
     */
    private LifecycleOwner lifecycleOwner;
    private PondDetailCallback callback;

    public PondDetialItemAdapter(@Nullable List<MultiTypeItem<Object>> data,
                                 RecyclerView.RecycledViewPool viewPool,
                                 LifecycleOwner lifecycleOwner,
                                 PondDetailCallback callback) {
        // The list goes to the base class first; the three fields are still null at this point.
        super(data);
        this.viewPool = viewPool;
        this.lifecycleOwner = lifecycleOwner;
        this.callback = callback;
        // Runs after the fields are set, because registerItemProvider() passes lifecycleOwner, callback and viewPool
        // to the providers.
        finishInitialize();
    }

    @Override
    protected int getViewType(MultiTypeItem<Object> o) {
        // No mapping or bounds check: the stored type is used directly as the view type.
        return o.type;
    }

    @Override
    public void registerItemProvider() {
        // Each adapter builds its own provider instances here; only three of them take constructor
        // arguments, and all of those come from the fields above.
        mProviderDelegate.registerProvider(new PondHeaderProvider(lifecycleOwner, callback));
        mProviderDelegate.registerProvider(new PondTitleProvider());
        mProviderDelegate.registerProvider(new CategoryHeaderHandler(viewPool));
        mProviderDelegate.registerProvider(new PondChargeProvider());
        mProviderDelegate.registerProvider(new PondFishProvider());
        mProviderDelegate.registerProvider(new PondFacilityProvider());
        mProviderDelegate.registerProvider(new PondDescriptionProvider());
        mProviderDelegate.registerProvider(new PondAddressProvider());
        mProviderDelegate.registerProvider(new PondThreadProvider());
        mProviderDelegate.registerProvider(new PondRelatedLinkProvider());
        mProviderDelegate.registerProvider(new PondNoticeProvider());
        mProviderDelegate.registerProvider(new PondCommentProvider());
        mProviderDelegate.registerProvider(new PondNearbyProvider(viewPool));
    }
}
