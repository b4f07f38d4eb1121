/*
 * Stateless RxJava mapping function that turns a list of ProductEvalModel into
 * GoodsDetailItemModel entries of type 1005, one per evaluation and in the same order; INSTANCE is
 * the shared instance.
 */
package com.quatenix.dormelix.ui.mall.seckill.detail;

import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailItemModel;
import com.quatenix.dormelix.Classes.mall.myorder.evaluation.ProductEvalModel;

import java.util.ArrayList;
import java.util.List;

public final class ProductEvalToItemMapper implements io.reactivex.rxjava3.functions.Function {

    public static final ProductEvalToItemMapper INSTANCE = new ProductEvalToItemMapper();

    // Wraps each evaluation into a detail list item.
    @Override
    public final Object apply(Object obj) {
        // The input must be a List of ProductEvalModel; an empty list maps to an empty ArrayList.
        List<ProductEvalModel> responses = (List<ProductEvalModel>) obj;
        ArrayList arrayList = new ArrayList();
        for (ProductEvalModel eval : responses) {
            GoodsDetailItemModel itemModel = new GoodsDetailItemModel();
            itemModel.data = eval;
            itemModel.type = 1005;
            arrayList.add(itemModel);
        }

        return arrayList;
    }
}
