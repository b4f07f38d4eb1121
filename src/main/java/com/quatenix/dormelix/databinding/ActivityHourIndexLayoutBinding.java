/*
 * View binding for a RelativeLayout screen with a sliding tab layout, a pager, two layouts, a
 * plain view and an included toolbar, which gets its own WeatherIndexToolbarBinding. inflate
 * creates the hierarchy unattached and hands it to bind. bind finds each child in order and throws
 * on the first missing id. The toolbar is first found as a plain view and then bound, so its own
 * children are looked up as well.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.quatenix.common.customview.ViewPagerFixed;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.weather.view.tablayout.SlidingTabLayout;

public final class ActivityHourIndexLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SlidingTabLayout hourTabLayout;

  @NonNull
  public final ViewPagerFixed hourViewPager;

  @NonNull
  public final ShapeLinearLayout line;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final View statusBarView;

  /**
   * Holds a nested binding and not a view; the toolbar's views are reached through toolBar's
   * fields and its root through toolBar.getRoot().
   */
  @NonNull
  public final WeatherIndexToolbarBinding toolBar;

  private ActivityHourIndexLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SlidingTabLayout hourTabLayout, @NonNull ViewPagerFixed hourViewPager,
      @NonNull ShapeLinearLayout line, @NonNull LinearLayout llTab, @NonNull View statusBarView,
      @NonNull WeatherIndexToolbarBinding toolBar) {
    this.rootView = rootView;
    this.hourTabLayout = hourTabLayout;
    this.hourViewPager = hourViewPager;
    this.line = line;
    this.llTab = llTab;
    this.statusBarView = statusBarView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHourIndexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHourIndexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent but left unattached; attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_hour_index_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHourIndexLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.hourTabLayout;
      SlidingTabLayout hourTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourTabLayout == null) {
        break missingId;
      }

      id = R.id.hourViewPager;
      ViewPagerFixed hourViewPager = ViewBindings.findChildViewById(rootView, id);
      if (hourViewPager == null) {
        break missingId;
      }

      id = R.id.line;
      ShapeLinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // id is not updated for the toolbar's children, so any failure inside this nested bind
      // leaves that call directly and does not pass through the break and message below.
      WeatherIndexToolbarBinding binding_toolBar = WeatherIndexToolbarBinding.bind(toolBar);

      // The cast assumes the layout root is a RelativeLayout; another root type throws
      // ClassCastException.
      return new ActivityHourIndexLayoutBinding((RelativeLayout) rootView, hourTabLayout,
          hourViewPager, line, llTab, statusBarView, binding_toolBar);
    }
    // For example, if hourViewPager is missing, id still holds R.id.hourViewPager, and
    // getResourceName returns its full name in the package:id/hourViewPager form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
