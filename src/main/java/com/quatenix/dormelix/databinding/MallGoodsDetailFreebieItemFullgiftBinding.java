/*
 * Binds the mall_goods_detail_freebie_item_fullgift layout, whose root is a ConstraintLayout, to
 * an arrow icon, a ShapeTextView tag and text views for goods name and price. bind looks these up
 * in that order through ViewBindings.findChildViewById and returns a binding only when all four
 * exist. Otherwise it throws a NullPointerException naming the first id that is missing. Both
 * inflate overloads end in bind.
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

public final class MallGoodsDetailFreebieItemFullgiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  /**
   * Found under id stv_tag. Because the lookup result is cast to ShapeTextView, a view of another
   * class at that id fails with ClassCastException, not with the NullPointerException used for
   * missing views.
   */
  @NonNull
  public final ShapeTextView tagTextView;

  @NonNull
  public final TextView goodsNameTextView;

  @NonNull
  public final TextView priceTextView;

  private MallGoodsDetailFreebieItemFullgiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull ShapeTextView tagTextView,
      @NonNull TextView goodsNameTextView, @NonNull TextView priceTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.tagTextView = tagTextView;
    this.goodsNameTextView = goodsNameTextView;
    this.priceTextView = priceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailFreebieItemFullgiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params here. When attachToParent is true it must not be null,
   * since addView is then called on it before bind runs.
   */
  @NonNull
  public static MallGoodsDetailFreebieItemFullgiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_goods_detail_freebie_item_fullgift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailFreebieItemFullgiftBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view id that was not found.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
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

      // Checked last, so its absence is reported only when the arrow, tag and goods name views are
      // all present.
      id = R.id.tv_price;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails after every lookup has passed.
      return new MallGoodsDetailFreebieItemFullgiftBinding((ConstraintLayout) rootView,
          arrowImageView, tagTextView, goodsNameTextView, priceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
