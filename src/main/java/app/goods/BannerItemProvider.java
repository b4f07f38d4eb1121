/*
 * Binds the banner block at the top of a goods detail page: a horizontally snapping pager of
 * banner models, plus overlay views for a top-right badge, a footer background image and a
 * group-buy row. The first bind on a holder builds the inner adapter, the snap helper and a
 * BannerScrollListener; later binds reuse them and only refresh the data. convert also records in
 * boolean fields which overlays it showed, and it keeps the last holder. hideOverlays and
 * BannerScrollListener use these to hide or restore just those overlays.
 */
package app.goods;


import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.Classes.mall.detail.ProductDetailModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsBannerModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailInfoModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailItemModel;
import com.quatenix.dormelix.R;
import com.rd.PageIndicatorView;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;


import app.dormelix.click.ActionClickListener;
import app.goods.detail.ItemActionListener;

import java.util.ArrayList;
import java.util.List;

public final class BannerItemProvider extends BaseItemProvider {
    public final ItemActionListener detailModel;
    /**
     * True when the last bound banner list was non-empty; it also gates indicator updates in
     * BannerScrollListener.
     */
    public boolean hasBanners;
    public boolean hasGroupon;
    /**
     * The most recently bound holder; it stays null until the first convert, and hideOverlays
     * checks for that.
     */
    public BaseViewHolder holder;
    public boolean showFooterBg;
    public boolean showTopRightThumb;
    /**
     * Shared pool given to each inner pager, so banner holders can be reused across rebinds.
     */
    public final RecyclerView.RecycledViewPool recycledPool;

    public BannerItemProvider(ItemActionListener itemActionListener, RecyclerView.RecycledViewPool viewPool) {
        this.detailModel = itemActionListener;
        this.recycledPool = viewPool;
    }

    public final int layout() {
        return R.layout.mall_goods_detail_item_banner_container;
    }

    public final int viewType() {
        return 1000;
    }

    public final void convert(BaseViewHolder viewHolder, Object obj, int i) {
        GoodsDetailItemModel goodsDetailItemModel = (GoodsDetailItemModel) obj;
        this.holder = viewHolder;
        LinearLayout linearLayout = (LinearLayout) viewHolder.getView(R.id.ll_groupon_layout);
        PageIndicatorView pageIndicatorView = (PageIndicatorView) viewHolder.getView(R.id.pageIndicatorView);
        List list = (List) goodsDetailItemModel.data;
        // Example: a list with one video and two images gives hasBanners true, two URLs in
        // arrayList and an indicator count of three.
        boolean notEmpty = list.size() > 0;
        this.hasBanners = notEmpty;
        ArrayList arrayList = new ArrayList();
        arrayList.clear();
        // Video entries are left out of the image URL list.
        for (int index = 0; index < list.size(); index++) {
            if (((GoodsBannerModel) list.get(index)).type != GoodsBannerModel.TYPE_VIDEO) {
                arrayList.add(((GoodsBannerModel) list.get(index)).url);
            }
        }
        // INVISIBLE rather than GONE keeps the indicator's space in the layout when there are no
        // banners.
        viewHolder.getView(R.id.pageIndicatorView).setVisibility(this.hasBanners ? View.VISIBLE : View.INVISIBLE);
        BannerAdapter2 adapter;
        RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.bannerView);
        // A missing adapter marks the first bind of this RecyclerView; the adapter's fields are
        // set before finishInitialize because its provider registration reads them.
        if (recyclerView.getAdapter() == null) {
            adapter = new BannerAdapter2(0, null);
            adapter.provider = this;
            adapter.urls = arrayList;
            adapter.detailPresenter = this.detailModel;
            adapter.finishInitialize();
            recyclerView.setRecycledViewPool(this.recycledPool);
            // A horizontal layout plus PagerSnapHelper makes the pager settle on one banner per
            // swipe, which gives BannerScrollListener a single snap position to read.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(adapter);
            // The listener reads the adapter's list, which each bind refills in place.
            recyclerView.addOnScrollListener(new BannerScrollListener(this, snapHelper, pageIndicatorView, adapter.getData()));
        } else {
            adapter = (BannerAdapter2) recyclerView.getAdapter();
            // The image provider holds the first bind's URL list, so it is refilled in place.
            adapter.urls.clear();
            adapter.urls.addAll(arrayList);
        }
        // The indicator count is set on every bind, to the full list size, videos included.
        if (this.hasBanners) {
            pageIndicatorView.setCount(list.size());
        }
        List adapterData = adapter.getData();
        adapterData.clear();
        adapterData.addAll(list);
        // notifyDataSetChanged redraws every page, because the old and new lists are never
        // compared.
        adapter.notifyDataSetChanged();
        ProductDetailModel.Goods goods = (ProductDetailModel.Goods) goodsDetailItemModel.obj;
        GoodsDetailInfoModel goodsModel = goods.info;
        SimpleDraweeView imageView = (SimpleDraweeView) viewHolder.getView(R.id.iv_thumb_topright);
        // An empty or null icon string hides the badge and clears its flag, so hideOverlays leaves
        // it alone.
        if (TextUtils.isEmpty(goodsModel.thumb_topright_icon)) {
            imageView.setVisibility(View.GONE);
            this.showTopRightThumb = false;
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            // A zero top margin marks the view's first setup; the badge is then placed below the
            // status bar plus 48dp once, and later binds keep that value.
            if (layoutParams.topMargin == 0) {
                layoutParams.topMargin = UltimateBarX.getStatusBarHeight() + SizeUtils.dp2px(48.0f);
                imageView.setLayoutParams(layoutParams);
            }
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageURI(goodsModel.thumb_topright_icon);
            this.showTopRightThumb = true;
        }
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) viewHolder.getView(R.id.sdv_normal_goods_footer_bgimg);
        // The footer image appears only when is_promote is not "2", is_notice equals 1 and a
        // footer URL is present; every other case hides it and clears the flag.
        boolean equals = "2".equals(goodsModel.is_promote);
        if (!equals && goodsModel.is_notice == 1) {
            if (TextUtils.isEmpty(goodsModel.thumb_footer_bgimg)) {
                this.showFooterBg = false;
                simpleDraweeView.setVisibility(View.GONE);
            } else {
                simpleDraweeView.setVisibility(View.VISIBLE);
                this.showFooterBg = true;
                simpleDraweeView.setImageURI(goodsModel.thumb_footer_bgimg);
            }
        } else {
            this.showFooterBg = false;
            simpleDraweeView.setVisibility(View.GONE);
        }
        // A non-null grouponButton shows the row and builds its label as the title in one color.
        // When price text is present, it adds a 5dp gap and then the price in a second color.
        if (goods.grouponButton != null) {
            this.hasGroupon = true;
            linearLayout.setVisibility(View.VISIBLE);
            ((SimpleDraweeView) viewHolder.getView(R.id.sdr_groupon_icon)).setImageURI(goods.grouponButton.getGroupon_icon());
            SpanUtils priceBuilder = SpanUtils.with((TextView) viewHolder.getView(R.id.tv_groupon_price));
            priceBuilder.append(goods.grouponButton.getGroupon_title());
            priceBuilder.setForegroundColor(Color.parseColor("#333333"));
            if (!TextUtils.isEmpty(goods.grouponButton.getGroupon_price_text())) {
                priceBuilder.appendSpace(SizeUtils.dp2px(5.0f));
                priceBuilder.append(goods.grouponButton.getGroupon_price_text());
                priceBuilder.setForegroundColor(Color.parseColor("#FF6D00"));
            }
            priceBuilder.create();
            // Global debouncing ignores repeated taps that come in quick succession.
            ClickUtils.applyGlobalDebouncing(linearLayout, new ActionClickListener(goods, 14));
            return;
        }
        this.hasGroupon = false;
        linearLayout.setVisibility(View.GONE);
    }

    /**
     * Sets only the overlays the last bind showed to INVISIBLE, so their layout space is kept.
     * BannerScrollListener calls this while the banner video plays and makes them VISIBLE again on
     * image pages. Before the first bind nothing happens.
     */
    public final void hideOverlays() {
        if (this.holder != null) {
            if (this.hasBanners) {
                this.holder.getView(R.id.pageIndicatorView).setVisibility(View.INVISIBLE);
            }
            if (this.showTopRightThumb) {
                this.holder.getView(R.id.iv_thumb_topright).setVisibility(View.INVISIBLE);
            }
            if (this.showFooterBg) {
                this.holder.getView(R.id.sdv_normal_goods_footer_bgimg).setVisibility(View.INVISIBLE);
            }
            if (this.hasGroupon) {
                this.holder.getView(R.id.ll_groupon_layout).setVisibility(View.INVISIBLE);
            }
        }
    }
}
