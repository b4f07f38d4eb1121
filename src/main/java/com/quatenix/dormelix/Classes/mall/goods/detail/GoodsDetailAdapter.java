/*
 * Drives the goods detail page as a single multi-type list, where each GoodsDetailItemModel's type
 * picks the provider that lays out its row. The constructor stores the shared view pool and the
 * callbacks before calling finishInitialize. That order matters because finishInitialize runs
 * registerItemProvider, which passes these fields into the providers. Attach and detach events are
 * forwarded, together with the item at the data position, only to rows whose provider is a
 * GoodsDetailVisibilityProvider. getHeaderAdapter returns the provider registered under view type
 * 1000 when it is a GoodsDetailPriceProvider.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.quatenix.dormelix.Classes.mall.goods.detail.adapter.GoodsCommentItemProvider;
import com.quatenix.dormelix.Classes.mall.goods.detail.adapter.GoodsDetailAddressProvider;
import com.quatenix.dormelix.Classes.mall.goods.detail.adapter.GoodsDetailCouponProvider;
import com.quatenix.dormelix.Classes.mall.goods.detail.adapter.GoodsDetailCollocationProvider;
import com.quatenix.dormelix.Classes.mall.goods.detail.adapter.GoodsDetailDividerProvider;
import com.quatenix.dormelix.Classes.mall.goods.detail.adapter.GoodsDetailFooterProvider;
import com.quatenix.dormelix.Classes.mall.goods.detail.adapter.GoodsDetailGalleryProvider;
import com.quatenix.dormelix.Classes.mall.goods.detail.adapter.GoodsDetailImageProvider;
import com.quatenix.dormelix.Classes.mall.goods.detail.adapter.GoodsDetailInfoProvider;
import com.quatenix.dormelix.Classes.mall.goods.detail.adapter.GoodsDetailPriceProvider;
import com.quatenix.dormelix.Classes.mall.goods.detail.adapter.GoodsDetailSectionProvider;
import com.quatenix.dormelix.Classes.mall.goods.detail.adapter.GoodsDetailShopProvider;
import com.quatenix.dormelix.Classes.mall.goods.detail.adapter.GoodsDetailSkuProvider;
import com.quatenix.dormelix.Classes.mall.goods.detail.adapter.GoodsDetailSpaceProvider;
import com.quatenix.dormelix.Classes.mall.goods.detail.adapter.GoodsDetailTagProvider;
import com.quatenix.dormelix.Classes.mall.goods.detail.adapter.GoodsDetailTitleProvider;
import com.quatenix.dormelix.Classes.mall.goods.detail.adapter.GoodsDetailVisibilityProvider;
import com.quatenix.dormelix.Classes.mall.goods.detail.address.CategoryHeaderHandler;
import com.quatenix.dormelix.Classes.mall.goods.detail.collocation.CollocationCallback;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailItemModel;

import java.util.List;

import callback.ShareCallback;
import datasource.ListDataSource;
import provider.ItemProvider;

public class GoodsDetailAdapter extends MultipleItemRvAdapter<GoodsDetailItemModel, BaseViewHolder> {

    /**
     * Passed to the price, shop, image and gallery providers, which all share this one pool.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;
    private CategoryHeaderHandler addressCallback;
    private ListDataSource specCallback;
    /**
     * Shared by the SKU and coupon providers.
     */
    private ClickUtils couponCallback;
    private CollocationCallback collocationCallback;
    private ShareCallback shareCallback;
    /**
     * Handed only to GoodsDetailPriceProvider. GoodsCommentItemProvider is built without it.
     */
    private GoodsDetailProvider commentCallback;

    public GoodsDetailAdapter(@Nullable List<GoodsDetailItemModel> data,
                              RecyclerView.RecycledViewPool recycledViewPool,
                              CategoryHeaderHandler addressCallback,
                              CollocationCallback collocationCallback,
                              ListDataSource specCallback,
                              ShareCallback shareCallback,
                              ClickUtils couponCallback, GoodsDetailProvider commentCallback) {
        super(data);
        this.recycledViewPool = recycledViewPool;
        this.addressCallback = addressCallback;
        this.specCallback = specCallback;
        this.couponCallback = couponCallback;
        this.collocationCallback = collocationCallback;
        this.shareCallback = shareCallback;
        this.commentCallback = commentCallback;

        // This call must come after the assignments above. It runs registerItemProvider, which
        // reads these fields, so calling it earlier would build the providers with null callbacks.
        finishInitialize();
    }

    @Override
    protected int getViewType(GoodsDetailItemModel goodsDetailItemModel) {
        // The value must match the view type of one of the providers registered below for the row
        // to have a provider.
        return goodsDetailItemModel.type;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Adapter positions include header views, so the header count is subtracted to index the
        // data. For example, with one header, adapter position 3 maps to item 2. A negative result
        // means a header row or a holder with no position, and such holders are skipped.
        int postion = holder.getAdapterPosition() - getHeaderLayoutCount();
        if (postion < 0) return;

        int itemType = holder.getItemViewType();
        // Providers are looked up by view type. An unregistered type gives null, which then fails
        // the instanceof check.
        ItemProvider provider = (ItemProvider) mProviderDelegate.getItemProviders().get(itemType);

        // getItem gives null for a position outside the data, which skips the callback.
        GoodsDetailItemModel model = getItem(postion);
        if (provider instanceof GoodsDetailVisibilityProvider && model != null) {
            ((GoodsDetailVisibilityProvider) provider).onItemDetached(holder, postion, model);
        }
    }

    @Override
    public void registerItemProvider() {
        // Providers are stored by their view type, so two providers with the same type would leave
        // only the one registered later.
        mProviderDelegate.registerProvider(new GoodsDetailPriceProvider(commentCallback, recycledViewPool));
        mProviderDelegate.registerProvider(new GoodsDetailVisibilityProvider());
        mProviderDelegate.registerProvider(new GoodsDetailTitleProvider());
        mProviderDelegate.registerProvider(new GoodsDetailShopProvider(recycledViewPool, shareCallback));
        mProviderDelegate.registerProvider(new GoodsDetailSpaceProvider());
        mProviderDelegate.registerProvider(new GoodsCommentItemProvider());
        mProviderDelegate.registerProvider(new GoodsDetailFooterProvider());
        mProviderDelegate.registerProvider(new GoodsDetailTagProvider());
        mProviderDelegate.registerProvider(new GoodsDetailInfoProvider());
        mProviderDelegate.registerProvider(new GoodsDetailCollocationProvider(collocationCallback));
        mProviderDelegate.registerProvider(new GoodsDetailSectionProvider());
        mProviderDelegate.registerProvider(new GoodsDetailDividerProvider());
        mProviderDelegate.registerProvider(new GoodsDetailImageProvider(recycledViewPool));
        mProviderDelegate.registerProvider(new GoodsDetailAddressProvider(addressCallback));
        mProviderDelegate.registerProvider(new GoodsDetailGalleryProvider(recycledViewPool, specCallback));
        // The SKU provider receives this adapter itself along with the coupon callback.
        mProviderDelegate.registerProvider(new GoodsDetailSkuProvider(this, couponCallback));
        mProviderDelegate.registerProvider(new GoodsDetailCouponProvider(couponCallback));
    }

    public GoodsDetailPriceProvider getHeaderAdapter() {
        // Returns null before the delegate exists or while no providers are registered.
        if (mProviderDelegate == null || mProviderDelegate.getItemProviders().size() <= 0) return null;

        final ItemProvider itemProvider = (ItemProvider) mProviderDelegate.getItemProviders().get(1000);
        // Also returns null when nothing, or a provider of another class, sits under key 1000, so
        // callers must check for null.
        return itemProvider instanceof GoodsDetailPriceProvider ? (GoodsDetailPriceProvider) itemProvider : null;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Mirrors the detach path with the same header offset and null checks, but calls
        // onItemAttached instead.
        int postion = holder.getAdapterPosition() - getHeaderLayoutCount();
        if (postion < 0) return;

        int itemType = holder.getItemViewType();
        ItemProvider provider = (ItemProvider) mProviderDelegate.getItemProviders().get(itemType);

        GoodsDetailItemModel item = getItem(postion);
        if (provider instanceof GoodsDetailVisibilityProvider && item != null) {
            ((GoodsDetailVisibilityProvider) provider).onItemAttached(holder, postion, item);
        }
    }
}
