/*
 * Binds the weather three-day item layout. inflate builds the view tree and passes its root to
 * bind. bind looks up five required children by id and stores them, with the root, in final
 * fields. A binding is returned only when every child is found; otherwise bind throws and no
 * object is created. getRoot exposes the ShapeLinearLayout root so callers can place it in a
 * hierarchy.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

public final class WeatherHomeThreeDaysItemBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView weatherNDay;

  @NonNull
  public final ShapeTextView weatherNDes;

  @NonNull
  public final ImageView weatherNImg;

  @NonNull
  public final TextView weatherNTemp;

  private WeatherHomeThreeDaysItemBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull View lineView, @NonNull TextView weatherNDay, @NonNull ShapeTextView weatherNDes,
      @NonNull ImageView weatherNImg, @NonNull TextView weatherNTemp) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.weatherNDay = weatherNDay;
    this.weatherNDes = weatherNDes;
    this.weatherNImg = weatherNImg;
    this.weatherNTemp = weatherNTemp;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherHomeThreeDaysItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherHomeThreeDaysItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so bind always gets
    // the layout's own root and not the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.weather_home_three_days_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherHomeThreeDaysItemBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up. After a break it still names the first child that
    // was not found, because lookups stop at the first miss.
    int id;
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.weatherNDay;
      TextView weatherNDay = ViewBindings.findChildViewById(rootView, id);
      if (weatherNDay == null) {
        break missingId;
      }

      id = R.id.weatherNDes;
      ShapeTextView weatherNDes = ViewBindings.findChildViewById(rootView, id);
      if (weatherNDes == null) {
        break missingId;
      }

      id = R.id.weatherNImg;
      ImageView weatherNImg = ViewBindings.findChildViewById(rootView, id);
      if (weatherNImg == null) {
        break missingId;
      }

      id = R.id.weatherNTemp;
      TextView weatherNTemp = ViewBindings.findChildViewById(rootView, id);
      if (weatherNTemp == null) {
        break missingId;
      }

      // rootView must be a ShapeLinearLayout, or this cast throws ClassCastException.
      return new WeatherHomeThreeDaysItemBinding((ShapeLinearLayout) rootView, lineView, weatherNDay,
          weatherNDes, weatherNImg, weatherNTemp);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name so the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
