/*
 * List item binder for a pickup time-slot chip on the return-method screen. It shows a slot's
 * begin and end as one label and colours the text and border by whether the slot is selected. The
 * adapter inflates the row through onCreateViewBinding, then calls convert for each slot.
 */
package com.quatenix.dormelix.module.order.refund.returnmethods;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.RefundPickUpDateItemBinding;

import com.allen.library.shape.ShapeTextView;
import com.chad.library3.adapter.base.binder.QuickViewBindingItemBinder;
import com.chad.library3.adapter.base.viewholder.BaseViewHolder;

import binder.CommentAdapterHolder;

import com.allen.library.helper.ShapeBuilder;

import androidx.viewbinding.ViewBinding;

public final class OrderReturnTimeRangeBinder extends CommentAdapterHolder {
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        QuickViewBindingItemBinder.BinderVBHolder binderHolder = (QuickViewBindingItemBinder.BinderVBHolder) baseViewHolder;
        OrderReturnMethodsModel.PickUp.Time.TimeRange timeRange = (OrderReturnMethodsModel.PickUp.Time.TimeRange) obj;
        RefundPickUpDateItemBinding refundPickUpDateItemBinding = (RefundPickUpDateItemBinding) binderHolder.viewBinding;
        // Begin and end are joined with a dash, so "09:00" and "12:00" show "09:00-12:00".
        refundPickUpDateItemBinding.textView.setText(timeRange.getBegin() + "-" + timeRange.getEnd());
        ShapeTextView shapeTextView = refundPickUpDateItemBinding.textView;
        // Only selected == 1 counts as selected; 0 or any other value gets the grey text.
        shapeTextView.setTextColor(Color.parseColor(timeRange.getSelected() == 1 ? "#3997FF" : "#666666"));
        ShapeBuilder shapeBuilder = shapeTextView.getShapeBuilder();
        // The border colour is changed only when the view has a ShapeBuilder. Calling into applies
        // the new colour to the view.
        if (shapeBuilder != null) {
            // The border uses a lighter grey than the text when the slot is not selected, and the
            // same blue as the text when it is.
            shapeBuilder.setShapeStrokeColor(Color.parseColor(timeRange.getSelected() == 1 ? "#3997FF" : "#CCCCCC"));
            shapeBuilder.into(shapeTextView);
        }
    }

    @Override
    public final ViewBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        // The list attaches the row itself, so attachToParent is false.
        return RefundPickUpDateItemBinding.inflate(layoutInflater, parent, false);
    }
}
