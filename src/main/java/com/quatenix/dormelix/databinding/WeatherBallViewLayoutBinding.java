/*
 * Binds the weather-ball layout: a ConstraintLayout root with two text views, ids tv_weather_score
 * and tv_weather_score_sign, and a custom WeatherBallView. The inflate overloads create the tree
 * and pass its root to bind, which looks up the three children in that order and returns a binding
 * holding them. If any is missing, bind throws a NullPointerException naming the first absent ID;
 * the root is exposed only through getRoot.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.local.view.WeatherBallView;

public final class WeatherBallViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView scoreSignText;

  @NonNull
  public final WeatherBallView ballView;

  private WeatherBallViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView scoreText, @NonNull TextView scoreSignText,
      @NonNull WeatherBallView ballView) {
    this.rootView = rootView;
    this.scoreText = scoreText;
    this.scoreSignText = scoreSignText;
    this.ballView = ballView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherBallViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherBallViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ConstraintLayout itself, which bind casts;
    // parent, when given, only shapes layout params until addView runs.
    View root = inflater.inflate(R.layout.weather_ball_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherBallViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Example: with both score text views present but no weather_ball_view, id holds
    // R.id.weather_ball_view at the break and the message names that entry.
    missingId: {
      id = R.id.tv_weather_score;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tv_weather_score_sign;
      TextView scoreSignText = ViewBindings.findChildViewById(rootView, id);
      if (scoreSignText == null) {
        break missingId;
      }

      id = R.id.weather_ball_view;
      WeatherBallView ballView = ViewBindings.findChildViewById(rootView, id);
      if (ballView == null) {
        break missingId;
      }

      return new WeatherBallViewLayoutBinding((ConstraintLayout) rootView, scoreText, scoreSignText,
          ballView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
