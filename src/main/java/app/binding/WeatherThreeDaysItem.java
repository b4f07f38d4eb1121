/*
 * Binds the home weather three-days item layout on a ShapeLinearLayout root: a divider view, a day
 * label, a description ShapeTextView, a weather image and a temperature text. bind finds all five
 * in a fixed order and passes each to the constructor, so every child it checks also becomes a
 * field. The first missing one stops the lookup and is named in the failure message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

/** ViewBinding for {@code weather_home_three_days_item.xml} */
public final class WeatherThreeDaysItem implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  /**
   * Kept as a plain View, since bind does not cast it to a narrower type.
   */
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

  public WeatherThreeDaysItem(@NonNull ShapeLinearLayout rootView, @NonNull View lineView,
      @NonNull TextView weatherNDay, @NonNull ShapeTextView weatherNDes,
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
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherThreeDaysItem inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherThreeDaysItem inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the optional addView below does it, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.weather_home_three_days_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherThreeDaysItem bind(@NonNull View rootView) {
    int id;
    missingId: {
      // line_view is the first id checked, so a layout missing it and later views reports
      // id/line_view.
      id = R.id.line_view;
      // No cast here, unlike the other lookups, so any view type with this id satisfies the check.
      View lineView = ViewFinder.findChildView(id, rootView);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.weatherNDay;
      TextView weatherNDay = (TextView) ViewFinder.findChildView(id, rootView);
      if (weatherNDay == null) {
        break missingId;
      }

      id = R.id.weatherNDes;
      ShapeTextView weatherNDes = (ShapeTextView) ViewFinder.findChildView(id, rootView);
      if (weatherNDes == null) {
        break missingId;
      }

      id = R.id.weatherNImg;
      ImageView weatherNImg = (ImageView) ViewFinder.findChildView(id, rootView);
      if (weatherNImg == null) {
        break missingId;
      }

      id = R.id.weatherNTemp;
      TextView weatherNTemp = (TextView) ViewFinder.findChildView(id, rootView);
      if (weatherNTemp == null) {
        break missingId;
      }

      // The ShapeLinearLayout cast requires the layout's root to be of that type, or
      // ClassCastException follows.
      return new WeatherThreeDaysItem((ShapeLinearLayout) rootView, lineView, weatherNDay,
          weatherNDes, weatherNImg, weatherNTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
