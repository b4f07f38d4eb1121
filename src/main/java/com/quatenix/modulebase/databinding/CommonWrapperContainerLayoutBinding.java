/*
 * Binds common_wrapper_container_layout, whose root is a QMUIWindowInsetLayout2 and the only view
 * this binding exposes. Both inflate overloads inflate the layout detached, add it to the parent
 * only when asked, and then hand the root to bind. Code that inflated the view elsewhere can call
 * bind directly.
 */
package com.quatenix.modulebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatenix.modulebase.R;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public final class CommonWrapperContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  private CommonWrapperContainerLayoutBinding(@NonNull QMUIWindowInsetLayout2 rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWrapperContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWrapperContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false still lets the XML root's layout params be
    // applied, and it makes inflate return the layout root itself. Attaching by hand below keeps
    // that root as the value bind receives.
    View root = inflater.inflate(R.layout.common_wrapper_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonWrapperContainerLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonWrapperContainerLayoutBinding((QMUIWindowInsetLayout2) rootView);
  }
}
