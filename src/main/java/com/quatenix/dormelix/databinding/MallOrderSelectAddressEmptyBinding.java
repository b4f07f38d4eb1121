/*
 * Binds the empty-state layout, whose LinearLayout root also serves as emptyLayout, together with
 * two required TextViews. bind looks up iv_empty and tv_no_data in that order and throws naming
 * the first one absent.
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

import com.quatenix.dormelix.R;

public final class MallOrderSelectAddressEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; it is taken from the root by cast because findChildViewById
   * searches only below the root, never the root itself.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Typed TextView, so the view with id iv_empty must be a TextView or subclass.
   */
  @NonNull
  public final TextView ivEmpty;

  @NonNull
  public final TextView tvNoData;

  private MallOrderSelectAddressEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull TextView ivEmpty, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivEmpty = ivEmpty;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallOrderSelectAddressEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallOrderSelectAddressEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_order_select_address_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallOrderSelectAddressEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    LinearLayout emptyLayout = (LinearLayout) rootView;

    // Left unassigned until the block; each lookup stores its id before searching so the error
    // path can report it.
    int id;
    missingId: {
      id = R.id.iv_empty;
      TextView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Both the root and emptyLayout come from the same cast object, so the two fields always
      // point at one view.
      return new MallOrderSelectAddressEmptyBinding((LinearLayout) rootView, emptyLayout, ivEmpty,
          tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
