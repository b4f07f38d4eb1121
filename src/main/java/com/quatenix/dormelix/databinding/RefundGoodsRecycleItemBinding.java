/*
 * Binds the refund goods list item layout to typed view references: inflate builds the view tree
 * from the layout and hands it to bind, which finds the SimpleDraweeView and two TextViews under
 * the LinearLayout root and wraps them. If any of the three is absent, bind throws instead of
 * returning a binding.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;

public final class RefundGoodsRecycleItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SimpleDraweeView ivGoodsThumb;

    @NonNull
    public final TextView tvGoodsModel;

    @NonNull
    public final TextView tvGoodsName;

    private RefundGoodsRecycleItemBinding(@NonNull LinearLayout rootView,
            @NonNull SimpleDraweeView ivGoodsThumb,
            @NonNull TextView tvGoodsModel,
            @NonNull TextView tvGoodsName) {
        this.rootView = rootView;
        this.ivGoodsThumb = ivGoodsThumb;
        this.tvGoodsModel = tvGoodsModel;
        this.tvGoodsName = tvGoodsName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefundGoodsRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefundGoodsRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater give the root layout params from the parent. The false
        // flag keeps the root detached until the explicit addView below, so bind gets the layout
        // root rather than the parent. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.refund_goods_recycle_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefundGoodsRecycleItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Any null lookup breaks out of this labeled block, skipping the return. Control then
        // reaches the throw with id still holding the failed lookup's id.
        missingId: {
            id = R.id.iv_goods_thumb;
            SimpleDraweeView ivGoodsThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodsThumb == null) {
                break missingId;
            }

            id = R.id.tv_goods_model;
            TextView tvGoodsModel = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsModel == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new RefundGoodsRecycleItemBinding((LinearLayout) rootView, ivGoodsThumb,
                    tvGoodsModel, tvGoodsName);
        }
        // getResourceName yields a name of the form package:id/tv_goods_name, so the message names
        // the exact view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
