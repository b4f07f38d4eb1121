/*
 * Multi-type list adapter for goods combinations. Each item's itemType selects a provider, and
 * only a header provider and a footer provider are registered.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.adapter.childadapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

import multitype.MultiTypeItem;

public class CombinationAdapter extends MultipleItemRvAdapter<MultiTypeItem<Object>, BaseViewHolder> {
    public CombinationAdapter(@Nullable List<MultiTypeItem<Object>> data) {
        super(data);
        // finishInitialize runs registerItemProvider. Without it no provider is registered and no
        // row can be bound.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new CombinationHeaderItem());
        mProviderDelegate.registerProvider(new CombinationFooterItem());
    }

    @Override
    protected int getViewType(MultiTypeItem<Object> entity) {
        // The item's own itemType is used as the view type, so it must match the type of a
        // registered provider.
        return entity.itemType;
    }
}
