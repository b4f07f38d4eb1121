/*
 * Wraps the apply parts footer layout, whose only bound view is its root: inflate builds the
 * layout, and bind casts the root to ShapeLinearLayout without any child lookups.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.quatenix.dormelix.R;

public final class ApplyPartsFooterViewBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout root;

  @NonNull
  public final ShapeLinearLayout footer;

  private ApplyPartsFooterViewBinding(@NonNull ShapeLinearLayout root,
      @NonNull ShapeLinearLayout footer) {
    this.root = root;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ApplyPartsFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyPartsFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the footer view itself; an attach request then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.apply_parts_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyPartsFooterViewBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message "rootView" before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // footer and root refer to the same object, and this cast throws ClassCastException if the
    // layout root is not a ShapeLinearLayout.
    ShapeLinearLayout footer = (ShapeLinearLayout) rootView;

    return new ApplyPartsFooterViewBinding((ShapeLinearLayout) rootView, footer);
  }
}
