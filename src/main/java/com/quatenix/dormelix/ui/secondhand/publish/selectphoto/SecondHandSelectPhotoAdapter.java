/*
 * Multi-type photo grid adapter: each item's type field selects the row provider, and both
 * registered providers are built with the same photo limit.
 */
package com.quatenix.dormelix.ui.secondhand.publish.selectphoto;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.quatenix.dormelix.ui.fishingpond.add.photo.PhotoItemModel;

import java.util.ArrayList;
import java.util.List;

public class SecondHandSelectPhotoAdapter extends MultipleItemRvAdapter<PhotoItemModel, BaseViewHolder> {
    private int photoLimit;


    /**
     * The limit is stored before finishInitialize() runs, because registerItemProvider() reads photoLimit while building the
     * providers.
     */
    private SecondHandSelectPhotoAdapter(@Nullable List<PhotoItemModel> data, int limit) {
        super(data);
        photoLimit = limit;
        finishInitialize();
    }

    /**
     * The only way to build the adapter, as the constructor is private; it seeds the list with one
     * item of view type 3, so the grid never starts empty.
     */
    public static SecondHandSelectPhotoAdapter create(int limit) {
        List<PhotoItemModel> data = new ArrayList<>();
        data.add(new PhotoItemModel(3));
        return new SecondHandSelectPhotoAdapter(data, limit);
    }


    @Override
    protected int getViewType(PhotoItemModel data) {
        return data.type;
    }

    /**
     * Rows are matched to these two providers by the value getViewType returns from each item's
     * type field.
     */
    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ListDataSource(photoLimit));
        mProviderDelegate.registerProvider(new SelectPhotoItemProvider(photoLimit));
    }
}
