/*
 * Binds a list of album models to image cells. Each cell inflates the item_image layout and shows
 * the model's available URL in its drawee view through the shared image loader.
 */
package com.quatenix.dormelix.Classes.FishFarm.album;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.ImageLoader;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumModel;
import com.quatenix.dormelix.R;

public class AlbumListAdapter extends BaseQuickAdapter<FishFarmAlbumModel, BaseViewHolder> {

    public AlbumListAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, FishFarmAlbumModel item) {
        SimpleDraweeView sdv = helper.getView(R.id.iv_image);
        ImageLoader.setImageUrl(sdv, item.getAvailableUrl());
    }
}
