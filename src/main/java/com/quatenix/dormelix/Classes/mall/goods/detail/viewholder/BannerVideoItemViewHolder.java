/*
 * Holds the views of a goods banner cell that shows video: a container for the player and a
 * PrepareView holding the cover image and play button.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.common.ImageLoader;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsBannerModel;
import com.quatenix.dormelix.R;

import xyz.doikki.videocontroller.component.PrepareView;

public class BannerVideoItemViewHolder extends BaseViewHolder {
    public final static String TAG = "BannerVideoItemViewHolder";
    /*视频*/
    public FrameLayout playerContainer;
    public ImageView thumb;
    public ImageView startPlay;
    public PrepareView prepareView;

    public BannerVideoItemViewHolder(View itemView) {
        super(itemView);
        playerContainer = itemView.findViewById(R.id.player_container);
        prepareView = itemView.findViewById(R.id.prepare_view);
        // thumb and startPlay are looked up inside prepareView, so the layout must nest them
        // there.
        thumb = prepareView.findViewById(R.id.thumb);
        startPlay = prepareView.findViewById(R.id.start_play);
        // Stores the holder on its own item view, so code that only has the View can get this
        // holder back through getTag.
        itemView.setTag(this);
    }

    public void bindThumb(GoodsBannerModel bannerModel, int itemPosition) {
        ImageLoader.loadImage(thumb, bannerModel.video_img);
    }


}
