/*
 * Wraps a layout whose root is itself the MultiStateView, so bind does no child lookups and the
 * rootView and multiStateView fields refer to the same object.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kennyc.view.MultiStateView;
import com.quatenix.dormelix.R;

public final class LayoutMultistateviewPulltorefreshBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  /**
   * Identical to rootView; set from the same cast in bind.
   */
  @NonNull
  public final MultiStateView multiStateView;

  private LayoutMultistateviewPulltorefreshBinding(@NonNull MultiStateView rootView,
      @NonNull MultiStateView multiStateView) {
    this.rootView = rootView;
    this.multiStateView = multiStateView;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultistateviewPulltorefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultistateviewPulltorefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_multistateview_pulltorefresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultistateviewPulltorefreshBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null argument is rejected here with
    // the message rootView. This method never throws the missing-view error, because it looks up
    // no IDs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a MultiStateView.
    MultiStateView multiStateView = (MultiStateView) rootView;

    return new LayoutMultistateviewPulltorefreshBinding((MultiStateView) rootView,
         multiStateView);
  }
}
