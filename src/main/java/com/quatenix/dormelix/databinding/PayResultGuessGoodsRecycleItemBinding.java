/*
 * Binds the four child views of pay_result_guess_goods_recycle_item, three TextViews and a
 * SimpleDraweeView, under a RelativeLayout root. inflate builds the layout and hands its root to
 * bind. bind resolves each child by ID and either returns a fully populated binding or throws
 * naming the first missing ID.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;

public final class PayResultGuessGoodsRecycleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFinalPrice;

  /**
   * Typed SimpleDraweeView, so the view with ID tv_goods_thumb must be one; a view of another type
   * there makes bind throw ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView tvGoodsThumb;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvSales;

  private PayResultGuessGoodsRecycleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvFinalPrice, @NonNull SimpleDraweeView tvGoodsThumb,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvSales) {
    this.rootView = rootView;
    this.tvFinalPrice = tvFinalPrice;
    this.tvGoodsThumb = tvGoodsThumb;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvSales = tvSales;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayResultGuessGoodsRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayResultGuessGoodsRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this item's root and not parent, while a
    // given parent still yields layout params suited to it. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.pay_result_guess_goods_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayResultGuessGoodsRecycleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before the search, so a break leaves id on the first failure. A row
    // layout missing tv_original_price passes two checks, never searches tv_sales, and the
    // exception names tv_original_price.
    missingId: {
      id = R.id.tv_final_price;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_thumb;
      SimpleDraweeView tvGoodsThumb = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsThumb == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      TextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PayResultGuessGoodsRecycleItemBinding((RelativeLayout) rootView, tvFinalPrice,
          tvGoodsThumb, tvOriginalPrice, tvSales);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
