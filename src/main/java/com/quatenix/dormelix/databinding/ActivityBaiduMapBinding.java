/*
 * View binding for a layout whose FrameLayout root holds a map view, a top bar, search and refresh
 * controls, location texts and two shape-styled buttons. inflate builds the hierarchy unattached
 * and hands it to bind. bind finds fifteen children by id in a fixed order and throws on the first
 * absent one. The binding holds nothing but those final references, so views are read straight
 * from its fields once bind returns.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.baidu.mapapi.map.MapView;
import com.quatenix.dormelix.R;

public final class ActivityBaiduMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so a view of any class under this id satisfies the binding.
   */
  @NonNull
  public final View hView;

  @NonNull
  public final ShapeLinearLayout llClose;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView locationDes;

  @NonNull
  public final ImageView locationImg;

  /**
   * The map view from the Baidu map SDK; the binding only keeps the reference and forwards no
   * lifecycle calls to it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView refreshLocationImg;

  @NonNull
  public final ShapeRelativeLayout rlRefresh;

  @NonNull
  public final ShapeRelativeLayout rlSearch;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvQualificationInfo;

  @NonNull
  public final ShapeTextView tvSelect;

  /**
   * The constructor is private, so instances come only from bind, after each argument has been
   * found.
   */
  private ActivityBaiduMapBinding(@NonNull FrameLayout rootView, @NonNull View hView,
      @NonNull ShapeLinearLayout llClose, @NonNull LinearLayout llTop,
      @NonNull TextView locationDes, @NonNull ImageView locationImg, @NonNull MapView mapView,
      @NonNull ImageView refreshLocationImg, @NonNull ShapeRelativeLayout rlRefresh,
      @NonNull ShapeRelativeLayout rlSearch, @NonNull ImageView searchImg,
      @NonNull ShapeTextView tvConfirm, @NonNull TextView tvLocation, @NonNull TextView tvModify,
      @NonNull TextView tvQualificationInfo, @NonNull ShapeTextView tvSelect) {
    this.rootView = rootView;
    this.hView = hView;
    this.llClose = llClose;
    this.llTop = llTop;
    this.locationDes = locationDes;
    this.locationImg = locationImg;
    this.mapView = mapView;
    this.refreshLocationImg = refreshLocationImg;
    this.rlRefresh = rlRefresh;
    this.rlSearch = rlSearch;
    this.searchImg = searchImg;
    this.tvConfirm = tvConfirm;
    this.tvLocation = tvLocation;
    this.tvModify = tvModify;
    this.tvQualificationInfo = tvQualificationInfo;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaiduMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaiduMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when not attaching so that the root's layout attributes become params
    // that fit that parent.
    View root = inflater.inflate(R.layout.activity_baidu_map, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps the object passed to bind identical to the layout root; a
      // null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaiduMapBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run in the order listed, so if both ll_top and tv_select are absent, the error names
    // ll_top because it is checked first and the block is left there.
    missingId: {
      id = R.id.hView;
      View hView = ViewBindings.findChildViewById(rootView, id);
      if (hView == null) {
        break missingId;
      }

      id = R.id.ll_close;
      ShapeLinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.location_des;
      TextView locationDes = ViewBindings.findChildViewById(rootView, id);
      if (locationDes == null) {
        break missingId;
      }

      id = R.id.location_img;
      ImageView locationImg = ViewBindings.findChildViewById(rootView, id);
      if (locationImg == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.refresh_location_img;
      ImageView refreshLocationImg = ViewBindings.findChildViewById(rootView, id);
      if (refreshLocationImg == null) {
        break missingId;
      }

      id = R.id.rl_refresh;
      ShapeRelativeLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
        break missingId;
      }

      id = R.id.rl_search;
      ShapeRelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.search_img;
      ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // The lookup's generic result is cast to ShapeTextView at assignment; a view of another
      // class under tv_confirm throws ClassCastException here instead of breaking out.
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_qualification_info;
      TextView tvQualificationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvQualificationInfo == null) {
        break missingId;
      }

      id = R.id.tv_select;
      ShapeTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; another root type throws
      // ClassCastException.
      return new ActivityBaiduMapBinding((FrameLayout) rootView, hView, llClose, llTop, locationDes,
          locationImg, mapView, refreshLocationImg, rlRefresh, rlSearch, searchImg, tvConfirm,
          tvLocation, tvModify, tvQualificationInfo, tvSelect);
    }
    // getResourceName turns the saved id back into its full resource name; for example, a failure
    // at tv_confirm is reported with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
