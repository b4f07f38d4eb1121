/*
 * Wraps the homepage_v3_community_tab_item_layout layout, whose root is itself a single
 * ShapeTextView. The binding therefore holds no child fields, and bind performs no lookups.
 * inflate inflates the layout and passes the root straight to bind.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

public final class HomepageV3CommunityTabItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  private HomepageV3CommunityTabItemLayoutBinding(@NonNull ShapeTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageV3CommunityTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageV3CommunityTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.homepage_v3_community_tab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageV3CommunityTabItemLayoutBinding bind(@NonNull View rootView) {
    // Rejects a null root here because, with no child lookups, a null would pass the cast below
    // and be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException.
    return new HomepageV3CommunityTabItemLayoutBinding((ShapeTextView) rootView);
  }
}
