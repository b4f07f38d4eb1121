package com.quatenix.dormelix.ui.fishingpond.add.photo;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

public class PondPhotoItemAdapter extends MultipleItemRvAdapter<PondPhotoItem, BaseViewHolder> {
    public PondPhotoItemAdapter() {
        super(null);
        // x() must run after super so the providers from z() are registered before any rows are
        // bound.
        x();
    }

    @Override
    protected int y(PondPhotoItem item) {
        // The item's type picks which provider draws the row, so it must match one of the three
        // registered in z().
        return item.type;
    }

    @Override
    public void z() {
        b.b(new PondPhotoTitleProvider());
        b.b(new PondPhotoImageProvider());
        b.b(new PondPhotoAddProvider());
    }
}
