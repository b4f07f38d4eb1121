/*
 * Feeds the goods detail banner as a multi-type list, where each GoodsBannerModel's type chooses
 * between BannerImageProvider and GoodsBannerProvider. The adapter starts with no items. The URL
 * list and callbacks are stored before finishInitialize, so that registerItemProvider can hand
 * them to the providers.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailProvider;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsBannerModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.viewholder.BannerVideoItemViewHolder;
import com.quatenix.dormelix.R;

import java.util.List;

public class BannerItemAdapter extends MultipleItemRvAdapter<GoodsBannerModel, BaseViewHolder> {

    private List<String> imageUrls;
    private GoodsDetailPriceProvider bannerProvider;
    private GoodsDetailProvider videoCallback;

    public BannerItemAdapter(GoodsDetailPriceProvider bannerProvider, List<String> imageUrls,
                             GoodsDetailProvider videoCallback) {
        super(null);
        this.bannerProvider = bannerProvider;
        this.imageUrls = imageUrls;
        this.videoCallback = videoCallback;
        finishInitialize();
    }

    @Override
    protected int getViewType(GoodsBannerModel goodsBannerModel) {
        return goodsBannerModel.type;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // Rows using the banner video layout get a BannerVideoItemViewHolder. Every other layout
        // uses the default holder.
        if (layoutResId == R.layout.mall_goods_detail_item_banner_video)
            return new BannerVideoItemViewHolder(getItemView(layoutResId, parent));
        return super.createBaseViewHolder(parent, layoutResId);
    }

    @Override
    public void registerItemProvider() {
        // The image provider receives the URL list, and the other provider receives the price
        // provider and the video callback.
        mProviderDelegate.registerProvider(new BannerImageProvider(imageUrls));
        mProviderDelegate.registerProvider(new GoodsBannerProvider(bannerProvider, videoCallback));
    }

}
