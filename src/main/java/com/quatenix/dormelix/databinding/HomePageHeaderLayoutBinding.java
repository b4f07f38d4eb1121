/*
 * Exposes eight children of the home_page_header_layout layout, which has a RelativeLayout root,
 * as typed final fields. Either inflate overload builds the view tree and delegates to bind. bind
 * is the only path to the private constructor. It finds each child by id in alphabetical order of
 * the id names. It then returns a fully populated binding, or it throws and names the first id it
 * could not find.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;

public final class HomePageHeaderLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the children, the root has no public field in this class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView homePageSearchId;

  @NonNull
  public final LinearLayout llGoTop;

  @NonNull
  public final LinearLayout llTopMenu;

  @NonNull
  public final TextView tvSymbolTemperature;

  @NonNull
  public final TextView tvWeatherDesc;

  @NonNull
  public final TextView tvWeatherTemperature;

  @NonNull
  public final TextView tvWeatherText;

  @NonNull
  public final LinearLayout weatherLayout;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private HomePageHeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView homePageSearchId, @NonNull LinearLayout llGoTop,
      @NonNull LinearLayout llTopMenu, @NonNull TextView tvSymbolTemperature,
      @NonNull TextView tvWeatherDesc, @NonNull TextView tvWeatherTemperature,
      @NonNull TextView tvWeatherText, @NonNull LinearLayout weatherLayout) {
    this.rootView = rootView;
    this.homePageSearchId = homePageSearchId;
    this.llGoTop = llGoTop;
    this.llTopMenu = llTopMenu;
    this.tvSymbolTemperature = tvSymbolTemperature;
    this.tvWeatherDesc = tvWeatherDesc;
    this.tvWeatherTemperature = tvWeatherTemperature;
    this.tvWeatherText = tvWeatherText;
    this.weatherLayout = weatherLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater reads layout params from parent but does not attach; attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_page_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageHeaderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if tv_weather_desc and weather_layout are both absent, the lookups stop at
    // tv_weather_desc and only that id appears in the message, since later lookups never run.
    missingId: {
      // The found view is assigned to the declared type, so a view with this id but an
      // incompatible class fails with ClassCastException rather than the missing-view error.
      id = R.id.home_page_search_id;
      RoundTextView homePageSearchId = ViewBindings.findChildViewById(rootView, id);
      if (homePageSearchId == null) {
        break missingId;
      }

      id = R.id.ll_go_top;
      LinearLayout llGoTop = ViewBindings.findChildViewById(rootView, id);
      if (llGoTop == null) {
        break missingId;
      }

      id = R.id.ll_top_menu;
      LinearLayout llTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (llTopMenu == null) {
        break missingId;
      }

      id = R.id.tv_symbol_temperature;
      TextView tvSymbolTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolTemperature == null) {
        break missingId;
      }

      id = R.id.tv_weather_desc;
      TextView tvWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDesc == null) {
        break missingId;
      }

      id = R.id.tv_weather_temperature;
      TextView tvWeatherTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTemperature == null) {
        break missingId;
      }

      id = R.id.tv_weather_text;
      TextView tvWeatherText = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherText == null) {
        break missingId;
      }

      id = R.id.weather_layout;
      LinearLayout weatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherLayout == null) {
        break missingId;
      }

      // Casting the root after all lookups means a wrong root type surfaces only once every child
      // has been found.
      return new HomePageHeaderLayoutBinding((RelativeLayout) rootView, homePageSearchId,
          llGoTop, llTopMenu, tvSymbolTemperature, tvWeatherDesc, tvWeatherTemperature,
          tvWeatherText, weatherLayout);
    }
    // getResourceName maps the stored numeric id back to a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
