/*
 * Binds the user-info dynamic fragment layout, a NestedScrollView root holding a FrameLayout with
 * id fl_container. bind confirms that container exists among the root's descendants, then hands
 * the same root object to both rootView and scrollView. getRoot and scrollView therefore return
 * one view.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class UserinfoDynamicFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Always the same object as rootView, since bind passes the one cast root for both.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private UserinfoDynamicFragmentLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout container, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.container = container;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserinfoDynamicFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserinfoDynamicFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the NestedScrollView itself comes back; a true attachToParent
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.userinfo_dynamic_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinfoDynamicFragmentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a NestedScrollView; this cast
      // happens only after the container check has passed.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new UserinfoDynamicFragmentLayoutBinding((NestedScrollView) rootView, container,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
