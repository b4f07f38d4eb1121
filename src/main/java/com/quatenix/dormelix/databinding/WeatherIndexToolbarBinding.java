/*
 * Binds the weather index toolbar layout. It mirrors the home toolbar binding, minus the add-city
 * image, with five required children under a RelativeLayout root. inflate creates the tree from
 * R.layout.weather_index_toolbar and hands the root to bind. bind either returns a binding with
 * every child set or throws NullPointerException naming the first missing id.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class WeatherIndexToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout homeAddCity;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHomeShare;

  @NonNull
  public final ImageView locationImg;

  @NonNull
  public final TextView tvTitle;

  private WeatherIndexToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout homeAddCity, @NonNull ImageView ivBack, @NonNull ImageView ivHomeShare,
      @NonNull ImageView locationImg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.homeAddCity = homeAddCity;
    this.ivBack = ivBack;
    this.ivHomeShare = ivHomeShare;
    this.locationImg = locationImg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherIndexToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherIndexToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the manual addView below keeps bind working on the layout
    // root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.weather_index_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherIndexToolbarBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when the block is left early, it identifies which child
    // was missing.
    int id;
    missingId: {
      id = R.id.homeAddCity;
      LinearLayout homeAddCity = ViewBindings.findChildViewById(rootView, id);
      if (homeAddCity == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHomeShare;
      ImageView ivHomeShare = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeShare == null) {
        break missingId;
      }

      id = R.id.locationImg;
      ImageView locationImg = ViewBindings.findChildViewById(rootView, id);
      if (locationImg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Returned only after all five lookups succeed. rootView must actually be a RelativeLayout
      // for this cast to pass.
      return new WeatherIndexToolbarBinding((RelativeLayout) rootView, homeAddCity, ivBack,
          ivHomeShare, locationImg, tvTitle);
    }
    // Lookups run in declaration order: homeAddCity, ivBack, ivHomeShare, locationImg, tvTitle. So
    // if both locationImg and tvTitle are missing, only locationImg is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
