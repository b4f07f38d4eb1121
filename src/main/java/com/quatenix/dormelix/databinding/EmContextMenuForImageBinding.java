/*
 * Wraps the LinearLayout root of em_context_menu_for_image and binds no child views, so the object
 * only carries the root returned by getRoot. Both inflate overloads inflate the layout detached,
 * add it to the parent themselves when asked, and then delegate to bind.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;

public final class EmContextMenuForImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmContextMenuForImageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmContextMenuForImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmContextMenuForImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. attachToParent is carried out by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.em_context_menu_for_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmContextMenuForImageBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without it, a null root would be stored and
    // later returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new EmContextMenuForImageBinding((LinearLayout) rootView);
  }
}
