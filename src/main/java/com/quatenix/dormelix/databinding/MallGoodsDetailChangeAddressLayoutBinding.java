/*
 * Binds the mall_goods_detail_change_address_layout layout, whose root is a ShapeLinearLayout, to
 * a confirm button, back and close icons and a ViewFlipper. inflate creates the tree and hands it
 * to bind. bind looks up the four ids in order and builds the binding only when every one is
 * found. The first missing id ends the search and is reported by resource name in a
 * NullPointerException.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeLinearLayout;
import com.quatenix.dormelix.R;

public final class MallGoodsDetailChangeAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeButton confirmButton;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ViewFlipper viewFlipper;

  private MallGoodsDetailChangeAddressLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeButton confirmButton, @NonNull ImageView backImageView,
      @NonNull ImageView closeImageView, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.backImageView = backImageView;
    this.closeImageView = closeImageView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailChangeAddressLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent without attaching lets the root take that parent's layout params.
   * The root is attached only when attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static MallGoodsDetailChangeAddressLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_goods_detail_change_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailChangeAddressLayoutBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view id that was not found.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      ShapeButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Order matters only for the error: if btn_confirm and iv_back were both absent, the message
      // would name btn_confirm, because it is checked first.
      id = R.id.iv_back;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout, or this cast throws ClassCastException after all
      // four lookups have passed.
      return new MallGoodsDetailChangeAddressLayoutBinding((ShapeLinearLayout) rootView,
          confirmButton, backImageView, closeImageView, viewFlipper);
    }
    // Reached only through a break from the labelled block; getResourceName converts id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
