/*
 * Gives typed access to the goods_use_coupon_price_layout layout, a ShapeConstraintLayout root
 * holding three TextViews. Both inflate methods end in bind, which takes couponLayout from the
 * root itself and then looks up the three text views in order, throwing at the first missing one.
 * couponLayout and getRoot therefore return the same object.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.quatenix.dormelix.R;

public final class GoodsUseCouponPriceLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout couponLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUseCouponPrice;

  @NonNull
  public final TextView tvUseCouponPriceSign;

  private GoodsUseCouponPriceLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout couponLayout, @NonNull TextView tvName,
      @NonNull TextView tvUseCouponPrice, @NonNull TextView tvUseCouponPriceSign) {
    this.rootView = rootView;
    this.couponLayout = couponLayout;
    this.tvName = tvName;
    this.tvUseCouponPrice = tvUseCouponPrice;
    this.tvUseCouponPriceSign = tvUseCouponPriceSign;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsUseCouponPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsUseCouponPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_use_coupon_price_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsUseCouponPriceLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast from the root, not by id, so it needs no null check; the cast throws
      // ClassCastException for any other root type. No break can come before id is first assigned
      // below, so id is always set when the error path reads it.
      ShapeConstraintLayout couponLayout = (ShapeConstraintLayout) rootView;

      // Lookup order is name, price, price sign; only the first missing one is reported.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_use_coupon_price;
      TextView tvUseCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_use_coupon_price_sign;
      TextView tvUseCouponPriceSign = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCouponPriceSign == null) {
        break missingId;
      }

      return new GoodsUseCouponPriceLayoutBinding((ShapeConstraintLayout) rootView, couponLayout,
          tvName, tvUseCouponPrice, tvUseCouponPriceSign);
    }
    // Reached only by a break, with id naming the text view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
