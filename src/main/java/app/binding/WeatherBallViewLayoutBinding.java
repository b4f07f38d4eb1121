/*
 * Binds the weather ball layout inflated from R.layout.weather_ball_view_layout and exposes only
 * its ConstraintLayout root. bind checks that tv_weather_score, tv_weather_score_sign and
 * weather_ball_view are present, in that order. It reports the first absent one by resource name
 * through Failures.throwNullPointer. The children it finds are not kept, so the root is the only
 * view reachable through the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.local.view.WeatherBallView;

import errors.Failures;
import views.ViewFinder;

public final class WeatherBallViewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public WeatherBallViewLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherBallViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherBallViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attachment is deferred; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.weather_ball_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherBallViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so if both score texts exist but weather_ball_view does
    // not, id ends as R.id.weather_ball_view.
    missingId: {
      id = R.id.tv_weather_score;
      TextView tvWeatherScore = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvWeatherScore == null) {
        break missingId;
      }

      id = R.id.tv_weather_score_sign;
      TextView tvWeatherScoreSign = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvWeatherScoreSign == null) {
        break missingId;
      }

      id = R.id.weather_ball_view;
      WeatherBallView weatherBallView = (WeatherBallView) ViewFinder.findChildViewById(id, rootView);
      if (weatherBallView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found, so a root of
      // another type throws ClassCastException here.
      return new WeatherBallViewLayoutBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
