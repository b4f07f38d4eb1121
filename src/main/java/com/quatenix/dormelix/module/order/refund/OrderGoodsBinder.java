/*
 * List item binder that fills one goods row on the refund screen from an
 * OrderRefundInfo.OrderGoods entry. The adapter calls onCreateViewBinding to inflate the row, then
 * calls convert to bind each item to it.
 */
package com.quatenix.dormelix.module.order.refund;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.RefundGoodsItemBinding;

import com.chad.library3.adapter.base.binder.QuickViewBindingItemBinder;
import com.chad.library3.adapter.base.viewholder.BaseViewHolder;

import binder.CommentAdapterHolder;

import androidx.viewbinding.ViewBinding;

public final class OrderGoodsBinder extends CommentAdapterHolder {
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        // The holder and item are cast without checks, so this binder must only be registered for
        // OrderGoods items.
        QuickViewBindingItemBinder.BinderVBHolder binderHolder = (QuickViewBindingItemBinder.BinderVBHolder) baseViewHolder;
        OrderRefundInfo.OrderGoods orderGoods = (OrderRefundInfo.OrderGoods) obj;
        RefundGoodsItemBinding refundGoodsItemBinding = (RefundGoodsItemBinding) binderHolder.viewBinding;
        refundGoodsItemBinding.ivGoodsThumb.setImageURI(orderGoods.getThumb());
        refundGoodsItemBinding.tvGoodsName.setText(orderGoods.getGoods_name());
        // Model and quantity share one text line with two spaces before the label, so model "Red"
        // with num 2 shows "Red  数量：2".
        refundGoodsItemBinding.tvGoodsModel.setText(orderGoods.getModel() + "  数量：" + orderGoods.getNum());
    }

    @Override
    public final ViewBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        // The parent is passed only for layout parameters; the list attaches the row itself, so
        // attachToParent is false.
        return RefundGoodsItemBinding.inflate(layoutInflater, parent, false);
    }
}
