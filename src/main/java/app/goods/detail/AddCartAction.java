/*
 * Handles the add-to-cart choice on the goods detail page for a chosen product type and quantity.
 * If the current product's is_freebie is "2", the chosen type and the activity's freebie data go
 * back to the caller with result code 101, and the page closes. Otherwise it logs an analytics
 * event, records the selection on the activity and starts the activity's add-to-cart flow with a
 * fixed label.
 */
package app.goods.detail;

import android.content.Intent;
import android.text.TextUtils;

import app.util.ScaffoldLayout;

import com.quatenix.dormelix.Classes.mall.detail.ProductDetailModel;
import com.quatenix.dormelix.Classes.mall.detail.ProductTypeModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailInfoModel;

public final class AddCartAction {
    public final GoodsDetailActivity activity;

    public AddCartAction(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    public final void addToCart(ProductTypeModel type, int quantity) {
        // A null type throws NullPointerException here, before any state is read or changed.
        type.getClass();
        GoodsDetailActivity goodsDetailActivity = this.activity;
        ProductDetailModel productDetailModel = goodsDetailActivity.productDetail;
        // Each link of the chain is null-checked, so a missing detail, goods or info object counts
        // as not a freebie.
        if (TextUtils.equals("2", productDetailModel != null && productDetailModel.goods != null && productDetailModel.goods.info != null ? productDetailModel.goods.info.is_freebie : null)) {
            Intent intent = new Intent(goodsDetailActivity, (Class<?>) GoodsDetailActivity.class);
            intent.putExtra("FreeBieType", type);
            intent.putExtra("FreeBieOriData", goodsDetailActivity.freebie);
            goodsDetailActivity.setResult(101, intent);
            goodsDetailActivity.finish();
            return;
        }
        ScaffoldLayout.trackEvent("mall_goodsDetail_addCart2");
        goodsDetailActivity.onSkuSelected(type, quantity);
        goodsDetailActivity.addToCart("加入购物车");
    }
}
