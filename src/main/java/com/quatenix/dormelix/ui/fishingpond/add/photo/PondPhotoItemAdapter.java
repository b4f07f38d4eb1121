package com.quatenix.dormelix.ui.fishingpond.add.photo;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

public class PondPhotoItemAdapter extends MultipleItemRvAdapter<PondPhotoItem, BaseViewHolder> {
    public PondPhotoItemAdapter() {
        super(null);
        // finishInitialize() must run after super so the providers from registerItemProvider() are registered before any rows are
        // bound.
        finishInitialize();
    }

    @Override
    protected int getViewType(PondPhotoItem item) {
        // The item's type picks which provider draws the row, so it must match one of the three
        // registered in registerItemProvider().
        return item.type;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new PondPhotoTitleProvider());
        mProviderDelegate.registerProvider(new PondPhotoImageProvider());
        mProviderDelegate.registerProvider(new PondPhotoAddProvider());
    }
}
