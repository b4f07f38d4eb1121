/*
 * Binds a fragment layout with a Baidu MapView and a qualification text view under a
 * RelativeLayout root. inflate passes the new tree to bind. bind finds bmapView and then
 * tv_qualification_info and wraps them with the root, or throws NullPointerException naming the
 * first missing id.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.quatenix.dormelix.R;

/**
 * Binds syrinex_list_map_fragment, whose root is a RelativeLayout, not a LinearLayout like the
 * others.
 */
public final class SyrinexListMapFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Created by the inflater along with the rest of the layout; this binding only stores the
   * reference.
   */
  @NonNull
  public final MapView bmapView;

  @NonNull
  public final TextView tvQualificationInfo;

  private SyrinexListMapFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MapView bmapView, @NonNull TextView tvQualificationInfo) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.tvQualificationInfo = tvQualificationInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyrinexListMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached with no resolved layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyrinexListMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the RelativeLayout root is returned; attaching, when asked
    // for, follows by hand.
    View root = inflater.inflate(R.layout.syrinex_list_map_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyrinexListMapFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bmapView;
      MapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.tv_qualification_info;
      TextView tvQualificationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvQualificationInfo == null) {
        break missingId;
      }

      // Cast to RelativeLayout; passing a root of another type, such as a LinearLayout, throws
      // ClassCastException here.
      return new SyrinexListMapFragmentBinding((RelativeLayout) rootView, bmapView,
          tvQualificationInfo);
    }
    // id holds whichever of the two ids was being checked when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
