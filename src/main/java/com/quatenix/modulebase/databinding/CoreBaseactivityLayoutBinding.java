/*
 * Binds the base activity layout and exposes its root RelativeLayout a second time as
 * activityContent, so both fields refer to one view. Every path ends in bind, which does no child
 * lookups and only casts the root.
 */
package com.quatenix.modulebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatenix.modulebase.R;

public final class CoreBaseactivityLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout activityContent;

  private CoreBaseactivityLayoutBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout activityContent) {
    this.root = root;
    this.activityContent = activityContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CoreBaseactivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreBaseactivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_baseactivity_layout, parent, false);
    // Attaching needs a non-null parent. The one-argument inflate passes a null parent with false,
    // so nothing is attached on that path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreBaseactivityLayoutBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is "rootView", before the
    // cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any root that is not a RelativeLayout.
    RelativeLayout activityContent = (RelativeLayout) rootView;

    return new CoreBaseactivityLayoutBinding((RelativeLayout) rootView, activityContent);
  }
}
