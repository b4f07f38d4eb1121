/*
 * Builds a typed holder for the views of the mall_order_select_address_fail layout. Both inflate
 * overloads create the layout and pass its root to bind. bind casts the root, looks up three
 * required children by ID, and throws if any is absent. The root is exposed twice, as getRoot and
 * as the public rootLayout field.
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

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

public final class MallOrderSelectAddressFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView failText;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final ShapeTextView refreshAddressButton;

  private MallOrderSelectAddressFailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView failText, @NonNull TextView noDataText,
      @NonNull ShapeTextView refreshAddressButton) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.failText = failText;
    this.noDataText = noDataText;
    this.refreshAddressButton = refreshAddressButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallOrderSelectAddressFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallOrderSelectAddressFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so attaching happens only through the explicit addView. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mall_order_select_address_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallOrderSelectAddressFailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rootLayout is the root itself, not a child, so it and rootView refer to one object. The
      // cast throws ClassCastException before any lookup if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The failText field is filled from the view with ID iv_fail, read as a TextView.
      id = R.id.iv_fail;
      TextView failText = ViewBindings.findChildViewById(rootView, id);
      if (failText == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.tv_refresh_address;
      ShapeTextView refreshAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshAddressButton == null) {
        break missingId;
      }

      return new MallOrderSelectAddressFailBinding((LinearLayout) rootView, rootLayout, failText,
          noDataText, refreshAddressButton);
    }
    // id still holds the ID whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
