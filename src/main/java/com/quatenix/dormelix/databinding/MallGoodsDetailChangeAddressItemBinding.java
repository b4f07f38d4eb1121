/*
 * Binds the mall_goods_detail_change_address_item layout, whose root must be a ConstraintLayout,
 * to three typed fields. bind takes the root itself as containerLayout without a lookup, then
 * finds the icon and the address text by id. If either is missing, it throws a
 * NullPointerException naming that resource. Both inflate overloads end in bind.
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

import com.quatenix.dormelix.R;

public final class MallGoodsDetailChangeAddressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root rather than searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView addressTextView;

  private MallGoodsDetailChangeAddressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView iconImageView,
      @NonNull TextView addressTextView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.iconImageView = iconImageView;
    this.addressTextView = addressTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailChangeAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflated root. When attachToParent is true the
   * parent must not be null, since addView is called on it before bind.
   */
  @NonNull
  public static MallGoodsDetailChangeAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_goods_detail_change_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailChangeAddressItemBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view id that was not found.
    int id;
    missingId: {
      // This cast runs before id is set, so a root of another type fails with ClassCastException
      // before any lookup. The root itself needs no id check.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      return new MallGoodsDetailChangeAddressItemBinding((ConstraintLayout) rootView,
          containerLayout, iconImageView, addressTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
