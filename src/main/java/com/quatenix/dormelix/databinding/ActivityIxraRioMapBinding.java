/*
 * View binding for a RelativeLayout screen with a map view, a back image and three text views,
 * built from the activity_fish_shop_map layout. inflate creates that layout unattached and passes
 * it to bind, which looks up the five children in order and throws NullPointerException naming the
 * first absent id. After that the fields give direct access to each view.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.quatenix.dormelix.R;

public final class ActivityIxraRioMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The map view from the Baidu map SDK; the binding only keeps the reference.
   */
  @NonNull
  public final MapView bmapView;

  @NonNull
  public final ImageView mapBackBtn;

  /**
   * Both fields ending in Img are TextView, so ImageView methods are not available on them.
   */
  @NonNull
  public final TextView mapNormalImg;

  @NonNull
  public final TextView mapSatelliteImg;

  @NonNull
  public final TextView tvQualificationInfo;

  private ActivityIxraRioMapBinding(@NonNull RelativeLayout rootView, @NonNull MapView bmapView,
      @NonNull ImageView mapBackBtn, @NonNull TextView mapNormalImg,
      @NonNull TextView mapSatelliteImg, @NonNull TextView tvQualificationInfo) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.mapBackBtn = mapBackBtn;
    this.mapNormalImg = mapNormalImg;
    this.mapSatelliteImg = mapSatelliteImg;
    this.tvQualificationInfo = tvQualificationInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIxraRioMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIxraRioMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name differs from the class name; the ids looked up in bind must exist in this
    // layout.
    View root = inflater.inflate(R.layout.activity_fish_shop_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIxraRioMapBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // For example, with map_back_btn absent, the block exits after the second check, and the
    // message names that id even if later views are also missing.
    missingId: {
      id = R.id.bmapView;
      MapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.map_back_btn;
      ImageView mapBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapBackBtn == null) {
        break missingId;
      }

      id = R.id.map_normal_img;
      TextView mapNormalImg = ViewBindings.findChildViewById(rootView, id);
      if (mapNormalImg == null) {
        break missingId;
      }

      id = R.id.map_satellite_img;
      TextView mapSatelliteImg = ViewBindings.findChildViewById(rootView, id);
      if (mapSatelliteImg == null) {
        break missingId;
      }

      id = R.id.tv_qualification_info;
      TextView tvQualificationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvQualificationInfo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; another root type throws
      // ClassCastException.
      return new ActivityIxraRioMapBinding((RelativeLayout) rootView, bmapView, mapBackBtn,
          mapNormalImg, mapSatelliteImg, tvQualificationInfo);
    }
    // getResourceName throws Resources.NotFoundException if the id is not a known resource, so
    // that exception would replace the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
