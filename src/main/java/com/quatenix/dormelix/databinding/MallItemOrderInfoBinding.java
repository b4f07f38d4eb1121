/*
 * Inflates mall_item_order_info and resolves its LinearLayout root and eight child views,
 * including a SimpleDraweeView and a GoodsServiceView, into final fields. The inflate overloads
 * create the view tree and delegate to bind, which can also be called on views inflated elsewhere.
 * bind casts the root for the base field, then finds each child by id in a fixed order. It stops
 * at the first view that is missing and throws with that view's resource name, so a partly filled
 * binding is never returned.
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
import com.quatenix.dormelix.Classes.mall.goods.service.GoodsServiceView;
import com.quatenix.dormelix.R;

public final class MallItemOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final LinearLayout base;

  @NonNull
  public final TextView productCount;

  @NonNull
  public final SimpleDraweeView productImg;

  @NonNull
  public final TextView productModel;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productStatus;

  @NonNull
  public final GoodsServiceView serviceView;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewGoodsBottomGap;

  /**
   * Accepts only views that bind has already resolved and checked for null.
   */
  private MallItemOrderInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout base,
      @NonNull TextView productCount, @NonNull SimpleDraweeView productImg,
      @NonNull TextView productModel, @NonNull TextView productName,
      @NonNull TextView productPrice, @NonNull TextView productStatus,
      @NonNull GoodsServiceView serviceView, @NonNull View viewGoodsBottomGap) {
    this.rootView = rootView;
    this.base = base;
    this.productCount = productCount;
    this.productImg = productImg;
    this.productModel = productModel;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productStatus = productStatus;
    this.serviceView = serviceView;
    this.viewGoodsBottomGap = viewGoodsBottomGap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static MallItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even without attaching, the inflater uses parent, when given, to create layout params for
    // the root.
    View root = inflater.inflate(R.layout.mall_item_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemOrderInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before any child lookup.
      LinearLayout base = (LinearLayout) rootView;

      id = R.id.product_count;
      TextView productCount = ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      id = R.id.product_img;
      SimpleDraweeView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.product_model;
      TextView productModel = ViewBindings.findChildViewById(rootView, id);
      if (productModel == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_status;
      TextView productStatus = ViewBindings.findChildViewById(rootView, id);
      if (productStatus == null) {
        break missingId;
      }

      // findChildViewById is generic and casts at the assignment, so a view with this id of a
      // class other than GoodsServiceView fails here with ClassCastException rather than with the
      // missing-view error.
      id = R.id.serviceView;
      GoodsServiceView serviceView = ViewBindings.findChildViewById(rootView, id);
      if (serviceView == null) {
        break missingId;
      }

      // Last lookup: only when this one succeeds does control reach the return below.
      id = R.id.view_goods_bottom_gap;
      View viewGoodsBottomGap = ViewBindings.findChildViewById(rootView, id);
      if (viewGoodsBottomGap == null) {
        break missingId;
      }

      return new MallItemOrderInfoBinding((LinearLayout) rootView, base, productCount, productImg,
          productModel, productName, productPrice, productStatus, serviceView, viewGoodsBottomGap);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
