/*
 * Binds one entry of the preferential popup list, whose root is a ShapeConstraintLayout holding a
 * get button, three ImageViews, a price TextView and a valid-period TextView. Both inflate
 * overloads end in bind, which resolves the six children one by one. It builds the binding only
 * when each is present. The first missing child stops the search and becomes the subject of a
 * NullPointerException.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

public final class MallGoodsPreferentialPopupItemBinding implements ViewBinding {
  /**
   * Typed as ShapeConstraintLayout so getRoot() returns that class without a cast at the call
   * site.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnGet;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRightBg;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvValidPeriod;

  private MallGoodsPreferentialPopupItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView btnGet, @NonNull ImageView ivIcon, @NonNull ImageView ivRightBg,
      @NonNull ImageView ivState, @NonNull TextView tvPrice, @NonNull TextView tvValidPeriod) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.ivIcon = ivIcon;
    this.ivRightBg = ivRightBg;
    this.ivState = ivState;
    this.tvPrice = tvPrice;
    this.tvValidPeriod = tvValidPeriod;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsPreferentialPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsPreferentialPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the row take that parent's layout params
    // while the add stays under attachToParent's control.
    View root = inflater.inflate(R.layout.mall_goods_preferential_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsPreferentialPopupItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // Lookups run btn_get, iv_icon, iv_right_bg, iv_state, tv_price, tv_valid_period; with only
      // iv_state and tv_price missing, the first three succeed and the error names iv_state.
      id = R.id.btn_get;
      ShapeTextView btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_bg;
      ImageView ivRightBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBg == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_valid_period;
      TextView tvValidPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvValidPeriod == null) {
        break missingId;
      }

      // The cast to ShapeConstraintLayout throws ClassCastException if the layout's root is
      // another class, even after all six lookups succeed.
      return new MallGoodsPreferentialPopupItemBinding((ShapeConstraintLayout) rootView, btnGet,
          ivIcon, ivRightBg, ivState, tvPrice, tvValidPeriod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
