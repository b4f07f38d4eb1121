/*
 * Rx map step run on a fresh SCV3DataModel: it passes the model and the activity's current adapter
 * rows to CartItemHelper.fillMissingGoodsInfo, then returns the same model object. Every variant
 * does the same work. activityHolder.b must be a ShoppingCartActivity whose cartAdapter is
 * non-null when the stream emits, since both are dereferenced without checks.
 */
package com.quatenix.dormelix.ui.mall.shoppingcart;

import androidx.appcompat.widget.r_2;

import com.quatenix.dormelix.ui.mall.shoppingcart.model.SCV3DataModel;

public final class ShoppingCartRefreshMapper implements io.reactivex.rxjava3.functions.Function {
    public final int variant;
    public final r_2 activityHolder;

    public ShoppingCartRefreshMapper(r_2 activityHolder, int variant) {
        this.variant = variant;
        this.activityHolder = activityHolder;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.variant;
        // The cast happens before the switch, so an emitted value that is not an SCV3DataModel
        // fails for every variant.
        SCV3DataModel data = (SCV3DataModel) obj;
        switch (i) {
            case 0:
                CartItemHelper.fillMissingGoodsInfo(data, ((ShoppingCartActivity) activityHolder.b).cartAdapter.getData());
                return data;
            case 1:
                CartItemHelper.fillMissingGoodsInfo(data, ((ShoppingCartActivity) activityHolder.b).cartAdapter.getData());
                return data;
            case 2:
                CartItemHelper.fillMissingGoodsInfo(data, ((ShoppingCartActivity) activityHolder.b).cartAdapter.getData());
                return data;
            default:
                CartItemHelper.fillMissingGoodsInfo(data, ((ShoppingCartActivity) activityHolder.b).cartAdapter.getData());
                return data;
        }
    }
}
