/*
 * Binds one row of the goods-selection list: an ImageView, a SimpleDraweeView, a PlusMinusView2
 * and two TextViews under a LinearLayout root. inflate builds the row from its layout and calls
 * bind, which locates each child by id in a fixed order. If any child is missing, bind throws and
 * names the first absent id.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.welrinix.widget.PlusMinusView2;

public final class RefundSelectGoodsRecycleItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivChecked;

    @NonNull
    public final SimpleDraweeView ivGoodsThumb;

    /**
     * PlusMinusView2 comes from another package; bind only locates it and sets no value or
     * listener.
     */
    @NonNull
    public final PlusMinusView2 pmvNum;

    @NonNull
    public final TextView tvGoodsModel;

    @NonNull
    public final TextView tvGoodsName;

    /**
     * Private, so instances come only from bind, which has already checked each view.
     */
    private RefundSelectGoodsRecycleItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivChecked,
            @NonNull SimpleDraweeView ivGoodsThumb,
            @NonNull PlusMinusView2 pmvNum,
            @NonNull TextView tvGoodsModel,
            @NonNull TextView tvGoodsName) {
        this.rootView = rootView;
        this.ivChecked = ivChecked;
        this.ivGoodsThumb = ivGoodsThumb;
        this.pmvNum = pmvNum;
        this.tvGoodsModel = tvGoodsModel;
        this.tvGoodsName = tvGoodsName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, giving a detached root without parent-derived layout params.
     */
    @NonNull
    public static RefundSelectGoodsRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefundSelectGoodsRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false returns the row's own root, which bind needs, while still
        // letting the inflater use the parent for layout params.
        View root = inflater.inflate(R.layout.refund_select_goods_recycle_item, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefundSelectGoodsRecycleItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
        // throw with id left at that lookup's value.
        missingId: {
            id = R.id.iv_checked;
            ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
            if (ivChecked == null) {
                break missingId;
            }

            id = R.id.iv_goods_thumb;
            SimpleDraweeView ivGoodsThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodsThumb == null) {
                break missingId;
            }

            // A view with id pmv_num of another class fails with ClassCastException on assignment,
            // not with the missing-view message.
            id = R.id.pmv_num;
            PlusMinusView2 pmvNum = ViewBindings.findChildViewById(rootView, id);
            if (pmvNum == null) {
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

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new RefundSelectGoodsRecycleItemBinding((LinearLayout) rootView, ivChecked,
                    ivGoodsThumb, pmvNum, tvGoodsModel, tvGoodsName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
