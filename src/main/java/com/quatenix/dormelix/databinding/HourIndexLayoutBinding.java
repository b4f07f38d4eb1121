/*
 * Holds typed references to the eighteen child views of the hour_index_layout resource under a
 * LinearLayout root, in six groups of description text, icon and title. Callers either inflate the
 * resource through one of the inflate overloads, which both end in bind, or pass an already
 * inflated view to bind directly. bind looks up every required child by ID in a fixed order and
 * either returns a fully populated instance or throws, so no instance ever holds a null field. All
 * fields are final and set once in the private constructor, so a binding stays tied to the one
 * view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class HourIndexLayoutBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cloudyDes;

  @NonNull
  public final ImageView cloudyIcon;

  @NonNull
  public final TextView cloudyTitle;

  @NonNull
  public final TextView humidityDes;

  @NonNull
  public final ImageView humidityIcon;

  @NonNull
  public final TextView humidityTitle;

  @NonNull
  public final TextView pressDes;

  @NonNull
  public final ImageView pressIcon;

  @NonNull
  public final TextView pressTitle;

  @NonNull
  public final TextView tempDes;

  @NonNull
  public final ImageView tempIcon;

  @NonNull
  public final TextView tempTitle;

  @NonNull
  public final TextView weatherDes;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TextView weatherTitle;

  @NonNull
  public final TextView windDes;

  @NonNull
  public final ImageView windIcon;

  @NonNull
  public final TextView windTitle;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, which is what
   * keeps every field non-null.
   */
  private HourIndexLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cloudyDes,
      @NonNull ImageView cloudyIcon, @NonNull TextView cloudyTitle, @NonNull TextView humidityDes,
      @NonNull ImageView humidityIcon, @NonNull TextView humidityTitle, @NonNull TextView pressDes,
      @NonNull ImageView pressIcon, @NonNull TextView pressTitle, @NonNull TextView tempDes,
      @NonNull ImageView tempIcon, @NonNull TextView tempTitle, @NonNull TextView weatherDes,
      @NonNull ImageView weatherIcon, @NonNull TextView weatherTitle, @NonNull TextView windDes,
      @NonNull ImageView windIcon, @NonNull TextView windTitle) {
    this.rootView = rootView;
    this.cloudyDes = cloudyDes;
    this.cloudyIcon = cloudyIcon;
    this.cloudyTitle = cloudyTitle;
    this.humidityDes = humidityDes;
    this.humidityIcon = humidityIcon;
    this.humidityTitle = humidityTitle;
    this.pressDes = pressDes;
    this.pressIcon = pressIcon;
    this.pressTitle = pressTitle;
    this.tempDes = tempDes;
    this.tempIcon = tempIcon;
    this.tempTitle = tempTitle;
    this.weatherDes = weatherDes;
    this.weatherIcon = weatherIcon;
    this.weatherTitle = weatherTitle;
    this.windDes = windDes;
    this.windIcon = windIcon;
    this.windTitle = windTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourIndexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourIndexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but
    // attachment is always false here. Attaching is done separately below because the inflater
    // returns the parent, not the inflated root, when it attaches itself, and bind needs the
    // inflated root.
    View root = inflater.inflate(R.layout.hour_index_layout, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourIndexLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being tried, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below; reaching the
    // return at its end means all eighteen views were found. Lookups run in declaration order, so
    // if both home_index_cloudy_des and home_index_wind_title are absent, the error names
    // home_index_cloudy_des.
    missingId: {
      id = R.id.home_index_cloudy_des;
      // ViewBindings.findChildViewById searches only the descendants of rootView, not rootView
      // itself, and returns null when rootView is not a ViewGroup, so then this first lookup
      // already fails. The result type is inferred from the variable, so a view with this ID but
      // of another class throws ClassCastException here instead of returning null.
      TextView cloudyDes = ViewBindings.findChildViewById(rootView, id);
      if (cloudyDes == null) {
        break missingId;
      }

      id = R.id.home_index_cloudy_icon;
      ImageView cloudyIcon = ViewBindings.findChildViewById(rootView, id);
      if (cloudyIcon == null) {
        break missingId;
      }

      id = R.id.home_index_cloudy_title;
      TextView cloudyTitle = ViewBindings.findChildViewById(rootView, id);
      if (cloudyTitle == null) {
        break missingId;
      }

      id = R.id.home_index_humidity_des;
      TextView humidityDes = ViewBindings.findChildViewById(rootView, id);
      if (humidityDes == null) {
        break missingId;
      }

      id = R.id.home_index_humidity_icon;
      ImageView humidityIcon = ViewBindings.findChildViewById(rootView, id);
      if (humidityIcon == null) {
        break missingId;
      }

      id = R.id.home_index_humidity_title;
      TextView humidityTitle = ViewBindings.findChildViewById(rootView, id);
      if (humidityTitle == null) {
        break missingId;
      }

      id = R.id.home_index_press_des;
      TextView pressDes = ViewBindings.findChildViewById(rootView, id);
      if (pressDes == null) {
        break missingId;
      }

      id = R.id.home_index_press_icon;
      ImageView pressIcon = ViewBindings.findChildViewById(rootView, id);
      if (pressIcon == null) {
        break missingId;
      }

      id = R.id.home_index_press_title;
      TextView pressTitle = ViewBindings.findChildViewById(rootView, id);
      if (pressTitle == null) {
        break missingId;
      }

      id = R.id.home_index_temp_des;
      TextView tempDes = ViewBindings.findChildViewById(rootView, id);
      if (tempDes == null) {
        break missingId;
      }

      id = R.id.home_index_temp_icon;
      ImageView tempIcon = ViewBindings.findChildViewById(rootView, id);
      if (tempIcon == null) {
        break missingId;
      }

      id = R.id.home_index_temp_title;
      TextView tempTitle = ViewBindings.findChildViewById(rootView, id);
      if (tempTitle == null) {
        break missingId;
      }

      id = R.id.home_index_weather_des;
      TextView weatherDes = ViewBindings.findChildViewById(rootView, id);
      if (weatherDes == null) {
        break missingId;
      }

      id = R.id.home_index_weather_icon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.home_index_weather_title;
      TextView weatherTitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherTitle == null) {
        break missingId;
      }

      id = R.id.home_index_wind_des;
      TextView windDes = ViewBindings.findChildViewById(rootView, id);
      if (windDes == null) {
        break missingId;
      }

      id = R.id.home_index_wind_icon;
      ImageView windIcon = ViewBindings.findChildViewById(rootView, id);
      if (windIcon == null) {
        break missingId;
      }

      id = R.id.home_index_wind_title;
      TextView windTitle = ViewBindings.findChildViewById(rootView, id);
      if (windTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup has succeeded; a root of another
      // ViewGroup type that contains all eighteen children fails here with ClassCastException, not
      // with the missing-view error.
      return new HourIndexLayoutBinding((LinearLayout) rootView, cloudyDes, cloudyIcon,
          cloudyTitle, humidityDes, humidityIcon, humidityTitle, pressDes, pressIcon, pressTitle,
          tempDes, tempIcon, tempTitle, weatherDes, weatherIcon, weatherTitle, windDes, windIcon,
          windTitle);
    }
    // Converts the numeric ID to its resource name for the message, for example
    // "com.quatenix.dormelix:id/home_index_wind_title".
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so a layout that lost or renamed one child can be
    // identified from the exception alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
