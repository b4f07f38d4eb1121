/*
 * Handles the result of a cart SKU request. On success it builds a CartGoodsTypePopup on the from
 * activity with popupType, fills in the cart goods' name, image, a cart_index referer, the SKU
 * data and the callback, then shows it. On failure it shows the error message as a toast. The
 * activity given to the ProgressSubscriber base can be a different object from the one hosting the
 * popup.
 */
package com.quatenix.dormelix.ui.mall.shoppingcart;

import android.app.Activity;

import androidx.appcompat.widget.r_2;

import app.net.api.ProgressSubscriber;

import com.quatenix.dormelix.Classes.mall.shop.CartGoodsTypePopup;
import com.quatenix.dormelix.ui.mall.shoppingcart.model.SCV3GoodsModel;

import utils.ToastUtils;

import goods.sku.ProductSkuModel;

public final class CartGoodsPopupObserver extends ProgressSubscriber {
    public final Activity from;
    public final int popupType;
    public final SCV3GoodsModel goodsModel;
    public final r_2 cartCallback;

    public CartGoodsPopupObserver(r_2 cartCallback, Activity activity, Activity from, int popupType, SCV3GoodsModel goodsModel) {
        super(activity);
        this.from = from;
        this.popupType = popupType;
        this.goodsModel = goodsModel;
        this.cartCallback = cartCallback;
    }

    @Override
    public final void _onError(String msg) {
        ToastUtils.show(1, msg);
    }

    @Override
    public final void _onNext(Object obj) {
        // The emitted value must be a ProductSkuModel, otherwise this cast throws.
        ProductSkuModel productSkuModel = (ProductSkuModel) obj;
        CartGoodsTypePopup cartGoodsTypePopup = new CartGoodsTypePopup(this.from, this.popupType);
        SCV3GoodsModel goods = this.goodsModel;
        cartGoodsTypePopup.productName = goods.goods_name;
        cartGoodsTypePopup.thumbUrl = goods.img;
        // Adds a referer entry to the popup's extra parameters, identifying the cart page as where
        // the popup was opened.
        cartGoodsTypePopup.extraParams.put("referer", "cart_index");
        cartGoodsTypePopup.skuData = productSkuModel;
        // The callback and SKU data are assigned before showPopupWindow, so they are in place when
        // the popup is displayed.
        cartGoodsTypePopup.callback = this.cartCallback;
        cartGoodsTypePopup.showPopupWindow();
    }
}
