/*
 * Wraps an inflated user_avatar_detail_layout tree so callers reach its ImageView through a typed
 * field instead of a lookup. Both inflate overloads build the tree and hand its root to bind. bind
 * finds the child with id image, casts the root to FrameLayout and returns a new binding, or
 * throws if the child is absent.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class UserAvatarDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView: bind casts the root once and passes that reference for both.
   */
  @NonNull
  public final FrameLayout layout;

  private UserAvatarDetailLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.image = image;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAvatarDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAvatarDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs to cast, while parent still supplies layout params; when attachToParent is true parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.user_avatar_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAvatarDetailLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      FrameLayout layout = (FrameLayout) rootView;

      return new UserAvatarDetailLayoutBinding((FrameLayout) rootView, image, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
