/*
 * Binds the life index panel's views so callers can fill in four description texts and reach three
 * plain View fields by name. inflate inflates the panel layout and hands the root to bind. bind
 * checks seventeen IDs in a fixed order and returns a binding only when every one is found. Only
 * seven of those views, plus the root, are kept as fields. The titles, icons and two item
 * containers must still exist for bind to succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quatenix.dormelix.R;

import errors.Failures;

public final class LifeIndexBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this ID satisfies bind; callers can use only View
   * methods on it without a cast.
   */
  @NonNull
  public final View horizontalLine;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  /**
   * The four description TextViews are the only text fields exposed. The matching title TextViews
   * and icon ImageViews that bind checks get no field.
   */
  @NonNull
  public final TextView weatherCarDes;

  @NonNull
  public final TextView weatherColdRiskDes;

  @NonNull
  public final TextView weatherDressDes;

  @NonNull
  public final TextView weatherUltraDes;

  /**
   * Takes the root plus seven views in field order; bind passes exactly this list, leaving out the
   * ten other views it checks.
   */
  public LifeIndexBinding(@NonNull ConstraintLayout rootView, @NonNull View horizontalLine,
      @NonNull View lineView, @NonNull View lineView2, @NonNull TextView weatherCarDes,
      @NonNull TextView weatherColdRiskDes, @NonNull TextView weatherDressDes,
      @NonNull TextView weatherUltraDes) {
    this.rootView = rootView;
    this.horizontalLine = horizontalLine;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.weatherCarDes = weatherCarDes;
    this.weatherColdRiskDes = weatherColdRiskDes;
    this.weatherDressDes = weatherDressDes;
    this.weatherUltraDes = weatherUltraDes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies none of the root's layout_ attributes until the caller
    // adds the panel to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params. Attaching is done separately below,
    // so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.life_index_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeIndexBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out with id holding the failing ID, and later checks are skipped.
    // Worked example: if both weather_car_icon and weather_ultra_title were absent, the message
    // names weather_car_icon, because it is checked earlier.
    missingId: {
      id = R.id.horizontalLine;
      View horizontalLine = views.ViewFinder.findChildViewById(id, rootView);
      if (horizontalLine == null) {
        break missingId;
      }

      // left_top_item and right_top_item are required here but are not passed to the constructor.
      id = R.id.left_top_item;
      ConstraintLayout leftTopItem = views.ViewFinder.findChildViewById(id, rootView);
      if (leftTopItem == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = views.ViewFinder.findChildViewById(id, rootView);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.lineView2;
      View lineView2 = views.ViewFinder.findChildViewById(id, rootView);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.right_top_item;
      ConstraintLayout rightTopItem = views.ViewFinder.findChildViewById(id, rootView);
      if (rightTopItem == null) {
        break missingId;
      }

      id = R.id.weather_car_des;
      TextView weatherCarDes = views.ViewFinder.findChildViewById(id, rootView);
      if (weatherCarDes == null) {
        break missingId;
      }

      id = R.id.weather_car_icon;
      ImageView weatherCarIcon = views.ViewFinder.findChildViewById(id, rootView);
      if (weatherCarIcon == null) {
        break missingId;
      }

      id = R.id.weather_car_title;
      TextView weatherCarTitle = views.ViewFinder.findChildViewById(id, rootView);
      if (weatherCarTitle == null) {
        break missingId;
      }

      id = R.id.weather_cold_risk_des;
      TextView weatherColdRiskDes = views.ViewFinder.findChildViewById(id, rootView);
      if (weatherColdRiskDes == null) {
        break missingId;
      }

      id = R.id.weather_cold_risk_icon;
      ImageView weatherColdRiskIcon = views.ViewFinder.findChildViewById(id, rootView);
      if (weatherColdRiskIcon == null) {
        break missingId;
      }

      id = R.id.weather_cold_risk_title;
      TextView weatherColdRiskTitle = views.ViewFinder.findChildViewById(id, rootView);
      if (weatherColdRiskTitle == null) {
        break missingId;
      }

      id = R.id.weather_dress_des;
      TextView weatherDressDes = views.ViewFinder.findChildViewById(id, rootView);
      if (weatherDressDes == null) {
        break missingId;
      }

      id = R.id.weather_dress_icon;
      ImageView weatherDressIcon = views.ViewFinder.findChildViewById(id, rootView);
      if (weatherDressIcon == null) {
        break missingId;
      }

      id = R.id.weather_dress_title;
      TextView weatherDressTitle = views.ViewFinder.findChildViewById(id, rootView);
      if (weatherDressTitle == null) {
        break missingId;
      }

      id = R.id.weather_ultra_des;
      TextView weatherUltraDes = views.ViewFinder.findChildViewById(id, rootView);
      if (weatherUltraDes == null) {
        break missingId;
      }

      id = R.id.weather_ultra_icon;
      ImageView weatherUltraIcon = views.ViewFinder.findChildViewById(id, rootView);
      if (weatherUltraIcon == null) {
        break missingId;
      }

      id = R.id.weather_ultra_title;
      TextView weatherUltraTitle = views.ViewFinder.findChildViewById(id, rootView);
      if (weatherUltraTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, otherwise ClassCastException. The four
      // descriptions are passed in car, cold risk, dress, ultra order, which matches the
      // constructor's parameters.
      return new LifeIndexBinding((ConstraintLayout) rootView, horizontalLine, lineView, lineView2,
          weatherCarDes, weatherColdRiskDes, weatherDressDes, weatherUltraDes);
    }
    // Builds a readable name such as one ending in id/weather_dress_des, instead of reporting the
    // raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
