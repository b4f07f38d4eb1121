/*
 * A ProgressSubscriber for three different screens, with kind choosing the handler: seckill detail
 * list pages, a second-hand collect toggle, and goods SKU loading. Each handler casts both the
 * payload and the stored activity to the types its kind implies, so the activity and kind given to
 * the constructor must match. The showLoading flag has a different job for each kind. For kind 0,
 * a failed request resets the tab index; for kind 1, it is the new collect state; for kind 2, it
 * asks for the add-to-cart popup. showDialog follows showLoading for kinds 0 and 2 and leaves kind
 * 1 to the base class.
 */
package com.quatenix.dormelix.ui.mall.seckill.detail;

import android.graphics.Color;

import com.quatenix.dormelix.Classes.mall.detail.ProductTypeModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailItemModel;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.mall.seckill.model.SeckillDataModel;
import com.quatenix.dormelix.ui.secondhand.detail.SecondHandDetailActivity;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.pagev2.BaseV3Activity;

import app.net.api.ProgressSubscriber;
import goods.sku.ProductSkuModel;
import util.ColorResUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DetailRequestCallback extends ProgressSubscriber {
    public final BaseV3Activity activity;
    public final boolean showLoading;
    // Selects the request handled: 0 seckill detail list, 1 second-hand collect, 2 goods SKU loading.
    public final int kind;

    /**
     * This goods-detail constructor fixes kind 2 and passes its own progress message to the base
     * class.
     */
    public DetailRequestCallback(GoodsDetailActivity activity, boolean showLoading) {
        super(activity, "\u6b63\u5728\u52a0\u8f7d");
        this.kind = 2;
        this.activity = activity;
        this.showLoading = showLoading;
    }

    /**
     * This general constructor passes no message to the base class.
     */
    public DetailRequestCallback(BaseV3Activity activity, boolean showLoading, int i) {
        super(activity);
        this.kind = i;
        this.activity = activity;
        this.showLoading = showLoading;
    }

    @Override
    public final void _onError(String s) {
        switch (this.kind) {
            case 0: {
                SeckillDetailActivity seckillActivity = (SeckillDetailActivity) this.activity;
                // Clears the activity's loading flag before showing the error text.
                seckillActivity.setLoading(false);
                utils.ToastUtils.showShort(s);
                // Only a failed request made with showLoading set resets the selected tab index to
                // 0.
                if (this.showLoading) {
                    SeckillDataModel seckillData = seckillActivity.getSeckillData();
                    seckillData.tabIndex = 0;
                }
                return;
            }
            case 1:
                // A collect failure shows a fixed message rather than the error text it received.
                utils.ToastUtils.showShort("\u6536\u85cf\u5931\u8d25");
                return;
            // Kind 2 clears requesting on the goods detail activity, so it no longer counts a SKU
            // request as in flight.
            default:
                ((GoodsDetailActivity) this.activity).requesting = false;
                utils.ToastUtils.showShort(s);
                return;
        }
    }

    @Override
    public final void _onNext(Object o) {
        switch (this.kind) {
            case 0: {
                // Appends the received page to the list cached under key 1 in tabDataMap, creating
                // the list when the key is absent.
                List list = (List) o;
                SeckillDetailActivity seckillActivity = (SeckillDetailActivity) this.activity;
                Map<Integer, List<GoodsDetailItemModel>> tabDataMap = seckillActivity.getSeckillData().tabDataMap;
                Integer tabKey = 1;
                List items = tabDataMap.get(tabKey);
                if (items == null) {
                    items = new ArrayList<>();
                }
                // An empty first page gets a single empty-state item.
                if (items.isEmpty() && list.isEmpty() && seckillActivity.getPage() < 1) {
                    GoodsDetailItemModel model = new GoodsDetailItemModel();
                    model.type = 1024;
                    items.add(model);
                }
                items.addAll(list);
                seckillActivity.getSeckillData().tabDataMap.put(tabKey, items);
                // The adapter changes only while tab 1 is selected; otherwise only the cache is
                // updated.
                if (seckillActivity.getSeckillData().tabIndex == 1) {
                    seckillActivity.removeSectionItems();
                    // The whole cached tab-1 list is added, not just this page, after
                    // removeSectionItems runs.
                    seckillActivity.getAdapter().getData().addAll(items);
                    seckillActivity.getAdapter().notifyDataSetChanged();
                    // getPage() above 0 reports a completed load-more to the adapter; 0 or below
                    // reports the end.
                    if (seckillActivity.getPage() > 0) {
                        seckillActivity.getAdapter().loadMoreComplete();
                    } else {
                        seckillActivity.getAdapter().loadMoreEnd();
                    }
                }
                seckillActivity.setLoading(false);
                return;
            }
            case 1: {
                // The server message is shown for both collect states.
                HttpResult result = (HttpResult) o;
                SecondHandDetailActivity secondHandActivity = (SecondHandDetailActivity) this.activity;
                // Stores the new collect state and styles the button to match.
                if (secondHandActivity.isFavorite = this.showLoading) {
                    ColorResUtil.setTopDrawable(secondHandActivity.getBinding().tvCollection, R.drawable.sh_detail_bottom_action_collection);
                    secondHandActivity.getBinding().tvCollection.setTextColor(Color.parseColor("#3997FF"));
                } else {
                    ColorResUtil.setTopDrawable(secondHandActivity.getBinding().tvCollection, R.drawable.sh_detail_bottom_action_uncollection);
                    secondHandActivity.getBinding().tvCollection.setTextColor(Color.parseColor("#333333"));
                }
                utils.ToastUtils.showShort(result.message);
                return;
            }
            default: {
                ProductSkuModel skuResult = (ProductSkuModel) o;
                GoodsDetailActivity goodsActivity = (GoodsDetailActivity) this.activity;
                // skuInfo is stored first, and the later checks read it back from the activity.
                goodsActivity.skuInfo = skuResult;
                goodsActivity.requesting = false;
                // With no SKUs, the add-to-cart button is disabled and nothing else runs.
                if (skuResult.skus.isEmpty()) {
                    goodsActivity.getBinding().bottomAction.bottomButtons.setAddCartBtnEnabled(false);
                } else {
                    // A single SKU that can still be bought is selected directly.
                    if (skuResult.skus.size() == 1) {
                        Collection<ProductTypeModel> collection = skuResult.skus.values();
                        ProductTypeModel model = kotlin.collections.CollectionsKt.first(collection);
                        // The buyable amount is getCanBuyCount minus cart_num; for example, a
                        // can-buy count of 3 with 3 already in the cart gives 0, so nothing is
                        // preselected.
                        if (model.getCanBuyCount() - model.cart_num > 0) {
                            goodsActivity.onSkuSelected(model, 1);
                        }
                    }
                    ProductSkuModel skuModel = goodsActivity.skuInfo;
                    if (skuModel != null) {
                        // Copies the SKU values into a list so they can be scanned.
                        ArrayList list = new ArrayList<>();
                        Map skus = skuModel.skus;
                        for (Map.Entry entry : (Set<Map.Entry>) skus.entrySet()) {
                            list.add((ProductTypeModel) entry.getValue());
                        }
                        // Stops here when no SKU has any buyable amount left.
                        Iterator iterator = list.iterator();
                        ProductTypeModel model;
                        do {
                            if (!iterator.hasNext()) {
                                return;
                            }
                            model = (ProductTypeModel) iterator.next();
                        } while (model.getCanBuyCount() - model.cart_num <= 0);
                    }
                    // Reached only when skuInfo is null or at least one SKU is buyable;
                    // showLoading then decides whether the add-to-cart popup opens.
                    if (this.showLoading && goodsActivity.skuInfo != null) {
                        goodsActivity.showSkuPopup("\u52a0\u5165\u8d2d\u7269\u8f66", "add_cart");
                    }
                }
                return;
            }
        }
    }

    @Override
    public boolean showDialog() {
        switch (this.kind) {
            case 0:
            case 2:
                return this.showLoading;
            default:
                return super.showDialog();
        }
    }
}
