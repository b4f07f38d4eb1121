package app.goods.detail;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.t1;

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

import com.chad.library.adapter.base.m_2;
import com.chad.library.adapter.base.o;
import com.google.android.exoplayer2.source.hls.v_2;
import com.quatenix.dormelix.Classes.mall.goods.detail.address.AddressCallback;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailInfoModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailItemModel;
import com.quatenix.dormelix.R;

import java.util.HashMap;
import java.util.List;

import cart.ClickListener;
import coupon.ButtonClickListener;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import sku.HomeShopListener;

/**
 * Multi-type list adapter for the goods detail page; a row's view type is its model's type field.
 */
public final class GoodsDetailAdapter extends o {
    public AddressCallback addressProvider;
    public ClickListener cartProvider;
    public ButtonClickListener couponProvider;
    public FreebieListener freebieListener;
    public HomeShopListener skuSelector;
    public ItemActionListener shareCallback;
    public t1 recycledPool;

    public GoodsDetailAdapter(int i, List list) {
        super(i, list);
    }

    @Override
    public final int e(Object obj) {
        return ((GoodsDetailItemModel) obj).type;
    }

    /**
     * Registers one provider per row type; listeners and the pool must be set before this runs.
     */
    @Override
    public final void f() {
        // The banner provider shares the view pool and forwards item actions to shareCallback.
        b.a(new BannerItemProvider(this.shareCallback, this.recycledPool));
        b.a(new GoodsInfoGroupBuyDelegate());
        b.a(new GoodsInfoNormalDelegate());
        v_2 delegate = b;
        MallMultiItemAdapter mallMultiItemAdapter = new MallMultiItemAdapter(2);
        t1 recycledViewPool = this.recycledPool;
        ButtonClickListener callback = this.couponProvider;
        // The coupon row shares the recycled pool with nested lists and calls back into
        // couponProvider.
        mallMultiItemAdapter.sharedPool = recycledViewPool;
        mallMultiItemAdapter.host = callback;
        delegate.a(mallMultiItemAdapter);
        b.a(new DetailItemDelegate(15));
        b.a(new ProductEvalDelegate());
        b.a(new DetailItemDelegate(14));
        b.a(new DetailItemDelegate(17));
        b.a(new DetailItemDelegate(16));
        v_2 delegate2 = b;
        ClickListener cartProvider = this.cartProvider;
        // The cart row needs a listener; a null one fails here, during registration.
        cartProvider.getClass();
        DetailItemProvider detailItemProvider = new DetailItemProvider(5);
        detailItemProvider.host = cartProvider;
        delegate2.a(detailItemProvider);
        b.a(new DetailItemDelegate(13));
        v_2 delegate3 = b;
        RelatedThreadProvider relatedThreadProvider = new RelatedThreadProvider(1);
        // The field names aside, these receive two parsed color values.
        relatedThreadProvider.paddingHorizontal = Color.parseColor("#333333");
        relatedThreadProvider.paddingVertical = Color.parseColor("#999999");
        delegate3.a(relatedThreadProvider);
        v_2 delegate4 = b;
        MallMultiItemAdapter mallMultiItemAdapter2 = new MallMultiItemAdapter(3);
        t1 recycledViewPool2 = this.recycledPool;
        // This provider starts with a fresh, empty map rather than a shared listener.
        mallMultiItemAdapter2.host = new HashMap();
        mallMultiItemAdapter2.sharedPool = recycledViewPool2;
        ((HashMap) mallMultiItemAdapter2.host).clear();
        delegate4.a(mallMultiItemAdapter2);
        v_2 delegate5 = b;
        AddressCallback callback2 = this.addressProvider;
        DetailItemProvider detailItemProvider2 = new DetailItemProvider(3);
        detailItemProvider2.host = callback2;
        delegate5.a(detailItemProvider2);
        v_2 delegate6 = b;
        MallMultiItemAdapter mallMultiItemAdapter3 = new MallMultiItemAdapter(this.recycledPool, this.skuSelector);
        delegate6.a(mallMultiItemAdapter3);
        v_2 delegate7 = b;
        PreferentialHolder preferentialHolder = new PreferentialHolder();
        FreebieListener listener = this.freebieListener;
        preferentialHolder.listener = listener;
        delegate7.a(preferentialHolder);
        v_2 delegate8 = b;
        DetailItemProvider detailItemProvider3 = new DetailItemProvider(6);
        // The same freebie listener serves both the preferential row and this provider.
        detailItemProvider3.host = listener;
        delegate8.a(detailItemProvider3);
    }

    @Override
    public final void onViewAttachedToWindow(m_2 holder) {
        super.onViewAttachedToWindow(holder);
        // Positions inside the header area give negative values and are skipped.
        int headerViewsCount = holder.getAdapterPosition() - getHeaderLayoutCount();
        if (headerViewsCount >= 0) {
            int itemViewType = holder.getItemViewType();
            BaseItemProvider baseItemProvider = (BaseItemProvider) b.a.get(itemViewType);
            GoodsDetailItemModel goodsDetailItemModel = (GoodsDetailItemModel) getItem(headerViewsCount);
            if ((baseItemProvider instanceof GoodsInfoGroupBuyDelegate) && goodsDetailItemModel != null) {
                Object obj = goodsDetailItemModel.data;
                // Group-buy rows bind their countdown only when attached, so hidden rows do not
                // tick.
                if (obj instanceof GoodsDetailInfoModel) {
                    GoodsInfoGroupBuyDelegate.bindCountdown((CountdownView) holder.getView(R.id.cdv_time_count_down), (GoodsDetailInfoModel) obj);
                }
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewDetachedFromWindow((m_2) viewHolder);
        int headerViewsCount = ((m_2) viewHolder).getAdapterPosition() - getHeaderLayoutCount();
        if (headerViewsCount >= 0) {
            int itemViewType = ((m_2) viewHolder).getItemViewType();
            BaseItemProvider baseItemProvider = (BaseItemProvider) b.a.get(itemViewType);
            GoodsDetailItemModel goodsDetailItemModel = (GoodsDetailItemModel) getItem(headerViewsCount);
            if ((baseItemProvider instanceof GoodsInfoGroupBuyDelegate) && goodsDetailItemModel != null) {
                CountdownView countdownView = (CountdownView) ((m_2) viewHolder).getView(R.id.cdv_time_count_down);
                if (countdownView != null) {
                    // Detaching stops the countdown so off-screen rows do not keep updating.
                    countdownView.f();
                }
            }
        }
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        // Routes the platform callback to the typed overload above.
        onViewAttachedToWindow((m_2) viewHolder);
    }
}
