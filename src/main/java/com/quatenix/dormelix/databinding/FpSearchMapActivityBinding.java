/*
 * Wraps the fp_search_map_activity layout tree and exposes eight of its children as typed final
 * fields, so callers look each one up only once. Both inflate overloads pass the new tree to bind.
 * bind looks up every child by id in a fixed order and builds the instance only when all eight are
 * present. Otherwise it throws and names the first absent id. The root must be a ConstraintLayout,
 * because bind casts it to one.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.baidu.mapapi.map.MapView;
import com.quatenix.dormelix.R;

public final class FpSearchMapActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMyLoc;

  @NonNull
  public final ShapeLinearLayout llSearch;

  @NonNull
  public final FrameLayout mapParentLayout;

  /**
   * Typed as the imported map library's MapView; the binding only keeps the reference and makes no
   * lifecycle calls on it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvQualificationInfo;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FpSearchMapActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flHeader, @NonNull ImageView ivBack, @NonNull ImageView ivMyLoc,
      @NonNull ShapeLinearLayout llSearch, @NonNull FrameLayout mapParentLayout,
      @NonNull MapView mapView, @NonNull TextView tvQualificationInfo,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.flHeader = flHeader;
    this.ivBack = ivBack;
    this.ivMyLoc = ivMyLoc;
    this.llSearch = llSearch;
    this.mapParentLayout = mapParentLayout;
    this.mapView = mapView;
    this.tvQualificationInfo = tvQualificationInfo;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FpSearchMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FpSearchMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by addView below instead, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fp_search_map_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FpSearchMapActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    // Example: if fl_header is found but iv_back is not, control leaves at the second check with
    // id equal to R.id.iv_back, and the six later views are never searched.
    missingId: {
      id = R.id.fl_header;
      // findChildViewById searches below the root rather than the root itself, and returns null
      // instead of throwing when no view has the id.
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_my_loc;
      ImageView ivMyLoc = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLoc == null) {
        break missingId;
      }

      id = R.id.ll_search;
      ShapeLinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.map_parent_layout;
      FrameLayout mapParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapParentLayout == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_qualification_info;
      TextView tvQualificationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvQualificationInfo == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new FpSearchMapActivityBinding((ConstraintLayout) rootView, flHeader, ivBack, ivMyLoc,
          llSearch, mapParentLayout, mapView, tvQualificationInfo, tvSearch);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
