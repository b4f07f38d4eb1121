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
 * The fishing spot detail list. Each row's type picks one of the providers registered in z().
 */
public class PondDetialItemAdapter extends MultipleItemRvAdapter<MultiTypeItem<Object>, BaseViewHolder> {
    private RecyclerView.RecycledViewPool viewPool;
    private LifecycleOwner lifecycleOwner;
    private PondDetailCallback callback;

    /**
     * viewPool is shared with the providers that hold nested lists, so they can reuse views.
     */
    public PondDetialItemAdapter(@Nullable List<MultiTypeItem<Object>> data,
                                 RecyclerView.RecycledViewPool viewPool,
                                 LifecycleOwner lifecycleOwner,
                                 PondDetailCallback callback) {
        super(data);
        this.viewPool = viewPool;
        this.lifecycleOwner = lifecycleOwner;
        this.callback = callback;
        // Runs after the fields are set, because z() passes lifecycleOwner, callback and viewPool
        // to the providers.
        x();
    }

    @Override
    protected int y(MultiTypeItem<Object> o) {
        // This must match the type of a registered provider, or the row has nothing to draw it.
        return o.type;
    }

    @Override
    public void z() {
        // The header provider alone gets the lifecycle owner and the callback.
        b.b(new PondHeaderProvider(lifecycleOwner, callback));
        b.b(new PondTitleProvider());
        // Both CategoryHeaderHandler and PondNearbyProvider get the same viewPool.
        b.b(new CategoryHeaderHandler(viewPool));
        b.b(new PondChargeProvider());
        b.b(new PondFishProvider());
        b.b(new PondFacilityProvider());
        b.b(new PondDescriptionProvider());
        b.b(new PondAddressProvider());
        b.b(new PondThreadProvider());
        b.b(new PondRelatedLinkProvider());
        b.b(new PondNoticeProvider());
        b.b(new PondCommentProvider());
        b.b(new PondNearbyProvider(viewPool));
    }
}
