/*
 * Binds the hourpage_fragment_layout resource, whose FrameLayout root holds two text views, a
 * ViewPagerFixed, a SlidingTabLayout, a RadarView and two included sub-layouts. The sub-layouts
 * are not exposed as plain views: bind finds each one's root by ID and wraps it in its own
 * binding, so callers reach the hour index views through hourIndexLayout and the tide card through
 * mTideCardView. Both inflate overloads end in bind, which either returns a complete instance or
 * throws.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.common.customview.ViewPagerFixed;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.weather.view.hourindex.RadarView;
import com.quatenix.dormelix.ui.weather.view.tablayout.SlidingTabLayout;

public final class HourpageFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView fishDes;

  @NonNull
  public final TextView fishTips;

  @NonNull
  public final HourIndexLayoutBinding hourIndexLayout;

  @NonNull
  public final ViewPagerFixed hourPager;

  @NonNull
  public final SlidingTabLayout hourTabLayout;

  @NonNull
  public final WeatherCardTideBinding mTideCardView;

  @NonNull
  public final RadarView radarView;

  private HourpageFragmentLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView fishDes,
      @NonNull TextView fishTips, @NonNull HourIndexLayoutBinding hourIndexLayout,
      @NonNull ViewPagerFixed hourPager, @NonNull SlidingTabLayout hourTabLayout,
      @NonNull WeatherCardTideBinding mTideCardView, @NonNull RadarView radarView) {
    this.rootView = rootView;
    this.fishDes = fishDes;
    this.fishTips = fishTips;
    this.hourIndexLayout = hourIndexLayout;
    this.hourPager = hourPager;
    this.hourTabLayout = hourTabLayout;
    this.mTideCardView = mTideCardView;
    this.radarView = radarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourpageFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourpageFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; when attaching is requested it happens
    // through addView, which needs a non-null parent, so that bind receives the inflated root
    // itself.
    View root = inflater.inflate(R.layout.hourpage_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourpageFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fishDes;
      TextView fishDes = ViewBindings.findChildViewById(rootView, id);
      if (fishDes == null) {
        break missingId;
      }

      id = R.id.fishTips;
      TextView fishTips = ViewBindings.findChildViewById(rootView, id);
      if (fishTips == null) {
        break missingId;
      }

      id = R.id.hour_index_layout;
      // Typed as plain View; the nested bind below does its own lookups and casts on it.
      View hourIndexLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourIndexLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining outer lookups, so a child missing inside the
      // hour index layout throws from HourIndexLayoutBinding with that inner ID, even if hourPager
      // or radarView are also absent. It also throws ClassCastException if this view is not a
      // LinearLayout.
      HourIndexLayoutBinding binding_hourIndexLayout = HourIndexLayoutBinding.bind(hourIndexLayout);

      id = R.id.hourPager;
      ViewPagerFixed hourPager = ViewBindings.findChildViewById(rootView, id);
      if (hourPager == null) {
        break missingId;
      }

      id = R.id.hourTabLayout;
      SlidingTabLayout hourTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourTabLayout == null) {
        break missingId;
      }

      id = R.id.mTideCardView;
      View mTideCardView = ViewBindings.findChildViewById(rootView, id);
      if (mTideCardView == null) {
        break missingId;
      }
      // The found view is passed to WeatherCardTideBinding.bind before the radar lookup runs, so
      // any exception from that call comes first.
      WeatherCardTideBinding binding_mTideCardView = WeatherCardTideBinding.bind(mTideCardView);

      id = R.id.radarView;
      RadarView radarView = ViewBindings.findChildViewById(rootView, id);
      if (radarView == null) {
        break missingId;
      }

      // Reached only when all seven lookups and both nested binds have succeeded; the FrameLayout
      // cast is the last check on the root.
      return new HourpageFragmentLayoutBinding((FrameLayout) rootView, fishDes, fishTips,
          binding_hourIndexLayout, hourPager, hourTabLayout, binding_mTideCardView, radarView);
    }
    // id still holds the failed lookup's ID here, because each break happens right after that ID
    // was assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
