/*
 * Multi-type adapter for goods comment rows that uses each model's type field as its view type and
 * registers one provider to render the rows.
 */
package com.quatenix.dormelix.Classes.mall.goods.commentlist

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import app.goods.ProductEvalDelegate as GoodsCommentItemProvider
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailItemModel

internal class GoodsCommentListAdapter :
    MultipleItemRvAdapter<GoodsDetailItemModel, BaseViewHolder>(null) {
    init {
        // Finishes the provider setup in init, before any item can be bound.
        finishInitialize()
    }

    override fun getViewType(goodsDetailItemModel: GoodsDetailItemModel): Int {
        return goodsDetailItemModel.type
    }

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(GoodsCommentItemProvider())
    }
}
