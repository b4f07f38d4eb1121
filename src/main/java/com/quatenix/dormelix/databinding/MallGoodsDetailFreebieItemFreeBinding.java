/*
 * Binds the mall_goods_detail_freebie_item_free layout to six typed views: an arrow icon, an inner
 * ConstraintLayout under id ll_coupon, a ShapeTextView tag, and text views for goods name, model
 * name and price. bind looks up the ids in a fixed order and stops at the first missing one,
 * throwing a NullPointerException with its resource name; otherwise it wraps the root, which must
 * be a ConstraintLayout. It uses the same ids as MallGoodsDetailFreebieItemFullgiftBinding, plus
 * ll_coupon and tv_model_name, which that binding does not look up.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

public final class MallGoodsDetailFreebieItemFreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  /**
   * Found under id ll_coupon and typed as ConstraintLayout. The lookup result is cast to this
   * type, so if the layout puts another view class at that id, binding fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout couponLayout;

  @NonNull
  public final ShapeTextView tagTextView;

  @NonNull
  public final TextView goodsNameTextView;

  @NonNull
  public final TextView modelNameTextView;

  @NonNull
  public final TextView priceTextView;

  private MallGoodsDetailFreebieItemFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull ConstraintLayout couponLayout,
      @NonNull ShapeTextView tagTextView, @NonNull TextView goodsNameTextView,
      @NonNull TextView modelNameTextView, @NonNull TextView priceTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.couponLayout = couponLayout;
    this.tagTextView = tagTextView;
    this.goodsNameTextView = goodsNameTextView;
    this.modelNameTextView = modelNameTextView;
    this.priceTextView = priceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailFreebieItemFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params for the root. When attachToParent is true, parent must
   * not be null, because addView is called on it before bind.
   */
  @NonNull
  public static MallGoodsDetailFreebieItemFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_goods_detail_freebie_item_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: in a layout that has every view but tv_model_name, the first four lookups pass, id
   * becomes R.id.tv_model_name, the break is taken, and the message names that id; tv_price is
   * never looked up.
   */
  @NonNull
  public static MallGoodsDetailFreebieItemFreeBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view id that was not found.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      ConstraintLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.stv_tag;
      ShapeTextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView goodsNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTextView == null) {
        break missingId;
      }

      id = R.id.tv_model_name;
      TextView modelNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (modelNameTextView == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only after all six lookups have
      // succeeded.
      return new MallGoodsDetailFreebieItemFreeBinding((ConstraintLayout) rootView, arrowImageView,
          couponLayout, tagTextView, goodsNameTextView, modelNameTextView, priceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
