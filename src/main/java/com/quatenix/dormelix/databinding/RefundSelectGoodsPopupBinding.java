/*
 * Binds the goods-selection popup layout. inflate builds the view tree and passes it to bind,
 * which finds the ShapeButton, the ImageView and the MaxHeightRecyclerView under the
 * ShapeLinearLayout root. bind either returns a binding holding all three or throws, naming the
 * first view not found.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeLinearLayout;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.MaxHeightRecyclerView;

public final class RefundSelectGoodsPopupBinding implements ViewBinding {

    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final ShapeButton btnConfirm;

    @NonNull
    public final ImageView ivClose;

    /**
     * Typed as the app's MaxHeightRecyclerView, so the view with id rv_goods must be that class.
     * The binding sets no adapter on it.
     */
    @NonNull
    public final MaxHeightRecyclerView rvGoods;

    private RefundSelectGoodsPopupBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ShapeButton btnConfirm,
            @NonNull ImageView ivClose,
            @NonNull MaxHeightRecyclerView rvGoods) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivClose = ivClose;
        this.rvGoods = rvGoods;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefundSelectGoodsPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefundSelectGoodsPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only for layout params; the explicit addView below does the attaching
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.refund_select_goods_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefundSelectGoodsPopupBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // A failed lookup breaks out of this block and skips the return, so the throw below sees
        // that lookup's id.
        missingId: {
            // Order matters for error reporting: if both btn_confirm and rv_goods are absent, the
            // message names btn_confirm.
            id = R.id.btn_confirm;
            ShapeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rv_goods;
            MaxHeightRecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
            if (rvGoods == null) {
                break missingId;
            }

            return new RefundSelectGoodsPopupBinding((ShapeLinearLayout) rootView, btnConfirm,
                    ivClose, rvGoods);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
