/*
 * Binds one row of the address list: a ConstraintLayout root that is also exposed as itemLayout, a
 * selection-mark image and two TextViews. bind looks up three child ids in order and throws on the
 * first absent one.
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

public final class MallOrderSelectAddressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectMark;

  /**
   * Refers to the same object as rootView, taken from the root by cast, since child lookup does
   * not match the root itself.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvLocationName;

  private MallOrderSelectAddressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectMark, @NonNull ConstraintLayout itemLayout,
      @NonNull TextView tvLocationAddress, @NonNull TextView tvLocationName) {
    this.rootView = rootView;
    this.ivSelectMark = ivSelectMark;
    this.itemLayout = itemLayout;
    this.tvLocationAddress = tvLocationAddress;
    this.tvLocationName = tvLocationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallOrderSelectAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallOrderSelectAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Rows are usually inflated with the list as parent and attachToParent false, so the list can
    // take the view itself; this method supports either case.
    View root = inflater.inflate(R.layout.mall_order_select_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallOrderSelectAddressItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_select_mark;
      ImageView ivSelectMark = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectMark == null) {
        break missingId;
      }

      // Cast placed between lookups: if iv_select_mark is missing the cast never runs, and a root
      // that is not a ConstraintLayout fails here with ClassCastException only after that first
      // lookup succeeds.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.tv_location_address;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      // Root cast a second time; both casts yield the same object held in rootView and itemLayout.
      return new MallOrderSelectAddressItemBinding((ConstraintLayout) rootView, ivSelectMark,
          itemLayout, tvLocationAddress, tvLocationName);
    }
    // Only reached through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
