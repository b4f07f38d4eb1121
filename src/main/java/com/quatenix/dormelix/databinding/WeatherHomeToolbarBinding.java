/*
 * Binds the weather home toolbar layout, a RelativeLayout root with six required children. The
 * inflate overloads create the view tree from R.layout.weather_home_toolbar and pass it to bind.
 * bind resolves each child by id in a fixed order and returns a binding holding all of them. If
 * any one is absent, it throws NullPointerException naming that id. Callers reach the views
 * through the public final fields and the root through getRoot.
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

public final class WeatherHomeToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addCityImg;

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

  private WeatherHomeToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addCityImg,
      @NonNull LinearLayout homeAddCity, @NonNull ImageView ivBack, @NonNull ImageView ivHomeShare,
      @NonNull ImageView locationImg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addCityImg = addCityImg;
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
  public static WeatherHomeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherHomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false even when attachment is requested, then added
    // with addView. This keeps the returned root equal to the inflated layout root, which bind
    // requires. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.weather_home_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherHomeToolbarBinding bind(@NonNull View rootView) {
    // Holds the last id tried. The labelled block below breaks out on the first null lookup, so
    // this value is the one reported in the exception.
    int id;
    missingId: {
      id = R.id.addCityImg;
      ImageView addCityImg = ViewBindings.findChildViewById(rootView, id);
      if (addCityImg == null) {
        break missingId;
      }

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

      // The cast requires the view passed to bind to be a RelativeLayout. Passing a view of
      // another type fails here with ClassCastException, after all children were found.
      return new WeatherHomeToolbarBinding((RelativeLayout) rootView, addCityImg, homeAddCity,
          ivBack, ivHomeShare, locationImg, tvTitle);
    }
    // Only a failed lookup reaches this line. For example, if ivBack is absent, addCityImg and
    // homeAddCity were found, id equals R.id.ivBack, and its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
