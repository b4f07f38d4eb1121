package com.quatenix.dormelix.ui.mall.home.header.adapter;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.quatenix.dormelix.ui.mall.home.header.provider.BannerHeaderProvider;
import com.quatenix.dormelix.ui.mall.home.header.provider.CategoryHeaderProvider;
import com.quatenix.dormelix.ui.mall.home.header.provider.CouponHeaderProvider;
import com.quatenix.dormelix.ui.mall.home.header.provider.FlashSaleHeaderProvider;
import com.quatenix.dormelix.ui.mall.home.header.provider.GoodsHeaderProvider;
import com.quatenix.dormelix.ui.mall.home.header.provider.LimitBuyHeaderProvider;
import com.quatenix.dormelix.ui.mall.home.header.provider.LiveHeaderProvider;
import com.quatenix.dormelix.ui.mall.home.header.provider.MenuHeaderProvider;
import com.quatenix.dormelix.ui.mall.home.header.provider.NewUserHeaderProvider;

import listitem.HeaderItemWrapper;

/**
 * Header adapter that sends each HeaderItemWrapper to the provider registered for its itemType.
 */
public class FenvaFenV3HeaderAdapter extends MultipleItemRvAdapter<HeaderItemWrapper<Object>, BaseViewHolder> {

    private RecyclerView.RecycledViewPool recycledViewPool;
    private LifecycleOwner lifecycleOwner;

    public FenvaFenV3HeaderAdapter(RecyclerView.RecycledViewPool recycledViewPool, LifecycleOwner lifecycleOwner) {
        // Starts with no data; items are supplied later.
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
        mProviderDelegate.registerProvider(new CategoryHeaderProvider());
        mProviderDelegate.registerProvider(new LiveHeaderProvider(lifecycleOwner));
        mProviderDelegate.registerProvider(new CouponHeaderProvider(recycledViewPool));
        mProviderDelegate.registerProvider(new LimitBuyHeaderProvider(lifecycleOwner, recycledViewPool));
        mProviderDelegate.registerProvider(new MenuHeaderProvider());
        mProviderDelegate.registerProvider(new GoodsHeaderProvider());
        mProviderDelegate.registerProvider(new NewUserHeaderProvider());
        mProviderDelegate.registerProvider(new BannerHeaderProvider());
        mProviderDelegate.registerProvider(new FlashSaleHeaderProvider(recycledViewPool));
    }
}
