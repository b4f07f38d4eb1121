/*
 * Binds a coupon row with a ConstraintLayout root, a LinearLayout llCoupon and a ShapeTextView
 * tag. Either inflate overload inflates the layout and passes it to bind, which resolves llCoupon
 * and then stvTag. A caller gets an instance only when both exist; a missing one ends in a
 * NullPointerException carrying its resource name.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

public final class MallGoodsDetailPreferentialItemCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final ShapeTextView stvTag;

  private MallGoodsDetailPreferentialItemCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCoupon, @NonNull ShapeTextView stvTag) {
    this.rootView = rootView;
    this.llCoupon = llCoupon;
    this.stvTag = stvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailPreferentialItemCouponBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and its root has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailPreferentialItemCouponBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_goods_detail_preferential_item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailPreferentialItemCouponBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // ll_coupon comes first in the lookup order; when it is missing, stv_tag is not searched and
      // the message names ll_coupon.
      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.stv_tag;
      ShapeTextView stvTag = ViewBindings.findChildViewById(rootView, id);
      if (stvTag == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so binding a view whose root is another class
      // throws ClassCastException after both lookups succeed.
      return new MallGoodsDetailPreferentialItemCouponBinding((ConstraintLayout) rootView,
          llCoupon, stvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
