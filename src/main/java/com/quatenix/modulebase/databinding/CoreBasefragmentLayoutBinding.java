/*
 * Binds the base fragment layout, whose root RelativeLayout is also published as fragmentContent,
 * so both fields hold the same view. inflate always delegates to bind, which checks for null and
 * casts the root without searching for any children.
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

public final class CoreBasefragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout fragmentContent;

  private CoreBasefragmentLayoutBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout fragmentContent) {
    this.root = root;
    this.fragmentContent = fragmentContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CoreBasefragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreBasefragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_basefragment_layout, parent, false);
    // When attachToParent is true, parent must be non-null. The inflater call above only uses
    // parent to create the root's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreBasefragmentLayoutBinding bind(@NonNull View rootView) {
    // This check turns a null argument into a NullPointerException named "rootView" instead of a
    // failure later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout makes this cast throw ClassCastException.
    RelativeLayout fragmentContent = (RelativeLayout) rootView;

    return new CoreBasefragmentLayoutBinding((RelativeLayout) rootView, fragmentContent);
  }
}
