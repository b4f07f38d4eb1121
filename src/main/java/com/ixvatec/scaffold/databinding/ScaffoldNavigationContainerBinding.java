/*
 * Binds the scaffold_navigation_container layout, whose root view is itself a
 * FragmentContainerView, so getRoot and fragmentContainer both return that one view. Both inflate
 * overloads inflate the layout without attaching it, add the root to parent only when asked, and
 * then pass the root to bind, which casts it.
 */
package com.ixvatec.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.ixvatec.scaffold.R;

public final class ScaffoldNavigationContainerBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ScaffoldNavigationContainerBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldNavigationContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, any layout params declared on the layout's root are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldNavigationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value while parent still supplies layout
    // params; attaching is done by hand just after.
    View root = inflater.inflate(R.layout.scaffold_navigation_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldNavigationContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a FragmentContainerView, or this cast throws ClassCastException.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new ScaffoldNavigationContainerBinding((FragmentContainerView) rootView,
        fragmentContainer);
  }
}
