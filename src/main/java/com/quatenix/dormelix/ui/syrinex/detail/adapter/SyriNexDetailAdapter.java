/*
 * Lets MultipleItemRvAdapter look up each row's provider from the int type stored in
 * SyriNexRvItemModel. Three providers are registered: base shop info, a horizontal list that gets
 * the shared RecycledViewPool, and a comment list that gets this adapter.
 */
package com.quatenix.dormelix.ui.syrinex.detail.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.quatenix.dormelix.ui.syrinex.detail.adapter.provider.HorizontalListProvider;
import com.quatenix.dormelix.ui.syrinex.detail.adapter.provider.ShopBaseInfoProvider;
import com.quatenix.dormelix.ui.syrinex.detail.adapter.provider.CommentListProvider;
import com.quatenix.dormelix.ui.syrinex.detail.model.SyriNexRvItemModel;

import java.util.ArrayList;

/**
 * Shop detail page that picks a provider for each row from SyriNexRvItemModel's type.
 */
public class SyriNexDetailAdapter extends MultipleItemRvAdapter<SyriNexRvItemModel<Object>, BaseViewHolder> {

    /**
     * Shared view pool handed to HorizontalListProvider; it must be assigned before
     * finishInitialize runs.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;

    public SyriNexDetailAdapter(@Nullable ArrayList<SyriNexRvItemModel<Object>> data, RecyclerView.RecycledViewPool recycledViewPool) {
        super(data);
        this.recycledViewPool = recycledViewPool;
        // finishInitialize creates the provider delegate and calls registerItemProvider, which
        // reads recycledViewPool. The assignment above must therefore come first, or
        // HorizontalListProvider would receive null.
        finishInitialize();
    }


    @Override
    protected int getViewType(SyriNexRvItemModel<Object> data) {
        // The returned type must equal a registered provider's view type for the row to be bound.
        return data.getType();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ShopBaseInfoProvider());
        mProviderDelegate.registerProvider(new HorizontalListProvider(recycledViewPool));
        mProviderDelegate.registerProvider(new CommentListProvider(this));
    }

}
