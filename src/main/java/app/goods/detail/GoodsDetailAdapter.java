/*
 * Multi-type RecyclerView adapter for the goods detail page, built on MultipleItemRvAdapter. Each
 * item's view type is its GoodsDetailItemModel.type, and registerItemProvider installs one
 * provider per section. Each provider gets the callbacks and shared view pool held in the
 * adapter's public fields. The attach and detach hooks set up the group-buy countdown and stop it,
 * so it runs only while that row is on screen.
 */
package app.goods.detail;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import app.click.DetailItemDelegate;
import app.click.DetailItemProvider;
import app.click.RelatedThreadProvider;
import app.goods.BannerItemProvider;
import app.goods.GoodsInfoGroupBuyDelegate;
import app.goods.GoodsInfoNormalDelegate;
import app.goods.PreferentialHolder;
import app.goods.ProductEvalDelegate;
import app.mall.adapter2.MallMultiItemAdapter;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.util.ProviderDelegate;
import com.quatenix.dormelix.Classes.mall.goods.detail.address.AddressCallback;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailInfoModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailItemModel;
import com.quatenix.dormelix.R;

import java.util.HashMap;
import java.util.List;

import app.click.ClickListener;
import app.button.ButtonClickListener;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import app.shop.HomeShopListener;

public final class GoodsDetailAdapter extends MultipleItemRvAdapter {
    /**
     * These callbacks are read only inside registerItemProvider, so they must be assigned before
     * it runs; later changes do not reach providers already built.
     */
    public AddressCallback addressProvider;
    public ClickListener cartProvider;
    public ButtonClickListener couponProvider;
    public FreebieListener freebieListener;
    public HomeShopListener skuSelector;
    public ItemActionListener shareCallback;
    /**
     * The banner provider and each MallMultiItemAdapter provider receive this same pool.
     */
    public RecyclerView.RecycledViewPool recycledPool;

    public GoodsDetailAdapter(int i, List list) {
        super(i, list);
    }

    @Override
    public final int getViewType(Object obj) {
        // Every item is cast to GoodsDetailItemModel, and its type field is the key that selects a
        // provider, so the data should hold only types some registered provider handles.
        return ((GoodsDetailItemModel) obj).type;
    }

    @Override
    public final void registerItemProvider() {
        // Order of registration does not choose providers; each is stored under its own view type,
        // which is how lookups by type find them later.
        mProviderDelegate.registerProvider(new BannerItemProvider(this.shareCallback, this.recycledPool));
        mProviderDelegate.registerProvider(new GoodsInfoGroupBuyDelegate());
        mProviderDelegate.registerProvider(new GoodsInfoNormalDelegate());
        ProviderDelegate delegate = mProviderDelegate;
        MallMultiItemAdapter mallMultiItemAdapter = new MallMultiItemAdapter(2);
        RecyclerView.RecycledViewPool recycledViewPool = this.recycledPool;
        ButtonClickListener callback = this.couponProvider;
        mallMultiItemAdapter.shared = recycledViewPool;
        mallMultiItemAdapter.owner = callback;
        delegate.registerProvider(mallMultiItemAdapter);
        mProviderDelegate.registerProvider(new DetailItemDelegate(15));
        mProviderDelegate.registerProvider(new ProductEvalDelegate());
        mProviderDelegate.registerProvider(new DetailItemDelegate(14));
        mProviderDelegate.registerProvider(new DetailItemDelegate(17));
        mProviderDelegate.registerProvider(new DetailItemDelegate(16));
        ProviderDelegate delegate2 = mProviderDelegate;
        ClickListener cartProvider = this.cartProvider;
        // Only cartProvider is null-checked; if it was not set, this throws before its provider is
        // built.
        cartProvider.getClass();
        DetailItemProvider detailItemProvider = new DetailItemProvider(5);
        detailItemProvider.host = cartProvider;
        delegate2.registerProvider(detailItemProvider);
        mProviderDelegate.registerProvider(new DetailItemDelegate(13));
        ProviderDelegate delegate3 = mProviderDelegate;
        RelatedThreadProvider relatedThreadProvider = new RelatedThreadProvider(1);
        // Both fields receive colour ints parsed from hex strings: dark grey first, then lighter
        // grey.
        relatedThreadProvider.paddingHorizontal = Color.parseColor("#333333");
        relatedThreadProvider.paddingVertical = Color.parseColor("#999999");
        delegate3.registerProvider(relatedThreadProvider);
        ProviderDelegate delegate4 = mProviderDelegate;
        MallMultiItemAdapter mallMultiItemAdapter2 = new MallMultiItemAdapter(3);
        RecyclerView.RecycledViewPool recycledViewPool2 = this.recycledPool;
        // This provider's owner is a new empty HashMap rather than a click callback.
        mallMultiItemAdapter2.owner = new HashMap();
        mallMultiItemAdapter2.shared = recycledViewPool2;
        ((HashMap) mallMultiItemAdapter2.owner).clear();
        delegate4.registerProvider(mallMultiItemAdapter2);
        ProviderDelegate delegate5 = mProviderDelegate;
        AddressCallback callback2 = this.addressProvider;
        DetailItemProvider detailItemProvider2 = new DetailItemProvider(3);
        detailItemProvider2.host = callback2;
        delegate5.registerProvider(detailItemProvider2);
        ProviderDelegate delegate6 = mProviderDelegate;
        MallMultiItemAdapter mallMultiItemAdapter3 = new MallMultiItemAdapter(this.recycledPool, this.skuSelector);
        delegate6.registerProvider(mallMultiItemAdapter3);
        ProviderDelegate delegate7 = mProviderDelegate;
        PreferentialHolder preferentialHolder = new PreferentialHolder();
        // The same freebieListener goes to the preferential row and the provider below, so freebie
        // taps from either reach one handler.
        FreebieListener listener = this.freebieListener;
        preferentialHolder.listener = listener;
        delegate7.registerProvider(preferentialHolder);
        ProviderDelegate delegate8 = mProviderDelegate;
        DetailItemProvider detailItemProvider3 = new DetailItemProvider(6);
        detailItemProvider3.host = listener;
        delegate8.registerProvider(detailItemProvider3);
    }

    @Override
    public final void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Adapter position minus header count gives the data index; for example, position 3 with
        // one header is item 2. A negative result means a header row, which is skipped.
        int headerViewsCount = holder.getAdapterPosition() - getHeaderLayoutCount();
        if (headerViewsCount >= 0) {
            int itemViewType = holder.getItemViewType();
            // The provider is found by the holder's view type, the same key getViewType returns.
            BaseItemProvider baseItemProvider = mProviderDelegate.getItemProviders().get(itemViewType);
            GoodsDetailItemModel goodsDetailItemModel = (GoodsDetailItemModel) getItem(headerViewsCount);
            if ((baseItemProvider instanceof GoodsInfoGroupBuyDelegate) && goodsDetailItemModel != null) {
                Object obj = goodsDetailItemModel.data;
                if (obj instanceof GoodsDetailInfoModel) {
                    // Only group-buy rows whose data is a GoodsDetailInfoModel get their countdown
                    // view set up from that model.
                    GoodsInfoGroupBuyDelegate.setupCountdown((CountdownView) holder.getView(R.id.cdv_time_count_down), (GoodsDetailInfoModel) obj);
                }
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewDetachedFromWindow((BaseViewHolder) viewHolder);
        int headerViewsCount = ((BaseViewHolder) viewHolder).getAdapterPosition() - getHeaderLayoutCount();
        if (headerViewsCount >= 0) {
            int itemViewType = ((BaseViewHolder) viewHolder).getItemViewType();
            BaseItemProvider baseItemProvider = mProviderDelegate.getItemProviders().get(itemViewType);
            GoodsDetailItemModel goodsDetailItemModel = (GoodsDetailItemModel) getItem(headerViewsCount);
            if ((baseItemProvider instanceof GoodsInfoGroupBuyDelegate) && goodsDetailItemModel != null) {
                CountdownView countdownView = (CountdownView) ((BaseViewHolder) viewHolder).getView(R.id.cdv_time_count_down);
                if (countdownView != null) {
                    // Stopping on detach pairs with the setup on attach, so countdowns in rows
                    // scrolled off screen stop.
                    countdownView.stop();
                }
            }
        }
    }

    /**
     * Routes the RecyclerView signature to the typed overload, so the countdown setup runs on
     * every attach.
     */
    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        onViewAttachedToWindow((BaseViewHolder) viewHolder);
    }
}
