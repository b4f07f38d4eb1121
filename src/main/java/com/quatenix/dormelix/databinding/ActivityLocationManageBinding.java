/*
 * Builds one object that holds the views of the location-management screen, whose root is a
 * ConstraintLayout. Either inflate method turns the layout resource into a view tree and hands it
 * to bind. bind finds thirteen child views by id in a fixed order and passes them, with the root,
 * to the private constructor. Callers keep the returned object and read its final public fields or
 * call getRoot, and no state is shared between instances. If the layout lacks any listed id, bind
 * throws rather than return a partly filled object.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.weather.view.toolbar.WeatherToolbar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Only bind creates instances, and it first checks every looked-up view, so each field of a
 * constructed object is non-null.
 */
public final class ActivityLocationManageBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as ConstraintLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView addBtn;

  @NonNull
  public final TextView cityBtn;

  @NonNull
  public final View cityView;

  @NonNull
  public final TextView fishBtn;

  @NonNull
  public final View fishView;

  /**
   * This field is read from R.id.ll_location, and tabLayout below from R.id.ll_tab, so the field
   * names do not match the layout ids; renaming an id means changing the matching lookup in bind.
   */
  @NonNull
  public final ShapeRelativeLayout locationLayout;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final SwipeMenuRecyclerView mRecyclerView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView weatherCity;

  @NonNull
  public final ImageView weatherImg;

  @NonNull
  public final View weatherLine;

  @NonNull
  public final WeatherToolbar weatherToolBar;

  /**
   * Stores the views exactly as bind found them; the constructor does no checks of its own,
   * because bind has already rejected nulls.
   */
  private ActivityLocationManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView addBtn, @NonNull TextView cityBtn, @NonNull View cityView,
      @NonNull TextView fishBtn, @NonNull View fishView,
      @NonNull ShapeRelativeLayout locationLayout, @NonNull LinearLayout tabLayout,
      @NonNull SwipeMenuRecyclerView mRecyclerView, @NonNull View statusBarView,
      @NonNull TextView weatherCity, @NonNull ImageView weatherImg, @NonNull View weatherLine,
      @NonNull WeatherToolbar weatherToolBar) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.cityBtn = cityBtn;
    this.cityView = cityView;
    this.fishBtn = fishBtn;
    this.fishView = fishView;
    this.locationLayout = locationLayout;
    this.tabLayout = tabLayout;
    this.mRecyclerView = mRecyclerView;
    this.statusBarView = statusBarView;
    this.weatherCity = weatherCity;
    this.weatherImg = weatherImg;
    this.weatherLine = weatherLine;
    this.weatherToolBar = weatherToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static ActivityLocationManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater only so the root gets layout params for that parent's
   * type; attaching is always left off there and done by hand below. When attachToParent is true,
   * parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityLocationManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching, so a break carries the id that failed. For
   * example, if the layout has addBtn and cityBtn but not cityView, id ends as R.id.cityView, the
   * remaining ten lookups never run, and the exception names cityView.
   */
  @NonNull
  public static ActivityLocationManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addBtn;
      ShapeTextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.cityBtn;
      TextView cityBtn = ViewBindings.findChildViewById(rootView, id);
      if (cityBtn == null) {
        break missingId;
      }

      id = R.id.cityView;
      View cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.fishBtn;
      TextView fishBtn = ViewBindings.findChildViewById(rootView, id);
      if (fishBtn == null) {
        break missingId;
      }

      id = R.id.fishView;
      View fishView = ViewBindings.findChildViewById(rootView, id);
      if (fishView == null) {
        break missingId;
      }

      id = R.id.ll_location;
      ShapeRelativeLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      SwipeMenuRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.weather_city;
      TextView weatherCity = ViewBindings.findChildViewById(rootView, id);
      if (weatherCity == null) {
        break missingId;
      }

      id = R.id.weather_img;
      ImageView weatherImg = ViewBindings.findChildViewById(rootView, id);
      if (weatherImg == null) {
        break missingId;
      }

      id = R.id.weather_line;
      View weatherLine = ViewBindings.findChildViewById(rootView, id);
      if (weatherLine == null) {
        break missingId;
      }

      id = R.id.weatherToolBar;
      WeatherToolbar weatherToolBar = ViewBindings.findChildViewById(rootView, id);
      if (weatherToolBar == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all thirteen lookups have passed.
      return new ActivityLocationManageBinding((ConstraintLayout) rootView, addBtn, cityBtn,
          cityView, fishBtn, fishView, locationLayout, tabLayout, mRecyclerView, statusBarView,
          weatherCity, weatherImg, weatherLine, weatherToolBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
