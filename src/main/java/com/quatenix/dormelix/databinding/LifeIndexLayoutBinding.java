/*
 * Binds the life_index_layout layout: a ConstraintLayout root with views named for car, cold risk,
 * dress and ultra, each as a title, a description and an icon. The layout also holds two top item
 * containers and three divider views. Callers inflate through either inflate overload or bind an
 * existing view. bind checks 17 child ids in a fixed order and returns a binding only when all of
 * them are present; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class LifeIndexLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout lifeIndexRoot;

  /**
   * The three divider views are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View horizontalLine;

  /**
   * The left and right top items are ConstraintLayout containers found by id, separate from the
   * root ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout leftTopItem;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  @NonNull
  public final ConstraintLayout rightTopItem;

  @NonNull
  public final TextView weatherCarDes;

  @NonNull
  public final ImageView weatherCarIcon;

  @NonNull
  public final TextView weatherCarTitle;

  @NonNull
  public final TextView weatherColdRiskDes;

  @NonNull
  public final ImageView weatherColdRiskIcon;

  @NonNull
  public final TextView weatherColdRiskTitle;

  @NonNull
  public final TextView weatherDressDes;

  @NonNull
  public final ImageView weatherDressIcon;

  @NonNull
  public final TextView weatherDressTitle;

  @NonNull
  public final TextView weatherUltraDes;

  @NonNull
  public final ImageView weatherUltraIcon;

  @NonNull
  public final TextView weatherUltraTitle;

  /**
   * Private, so instances exist only after bind has confirmed that none of the 17 children is
   * null.
   */
  private LifeIndexLayoutBinding(@NonNull ConstraintLayout lifeIndexRoot,
      @NonNull View horizontalLine, @NonNull ConstraintLayout leftTopItem, @NonNull View lineView,
      @NonNull View lineView2, @NonNull ConstraintLayout rightTopItem,
      @NonNull TextView weatherCarDes, @NonNull ImageView weatherCarIcon,
      @NonNull TextView weatherCarTitle, @NonNull TextView weatherColdRiskDes,
      @NonNull ImageView weatherColdRiskIcon, @NonNull TextView weatherColdRiskTitle,
      @NonNull TextView weatherDressDes, @NonNull ImageView weatherDressIcon,
      @NonNull TextView weatherDressTitle, @NonNull TextView weatherUltraDes,
      @NonNull ImageView weatherUltraIcon, @NonNull TextView weatherUltraTitle) {
    this.lifeIndexRoot = lifeIndexRoot;
    this.horizontalLine = horizontalLine;
    this.leftTopItem = leftTopItem;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.rightTopItem = rightTopItem;
    this.weatherCarDes = weatherCarDes;
    this.weatherCarIcon = weatherCarIcon;
    this.weatherCarTitle = weatherCarTitle;
    this.weatherColdRiskDes = weatherColdRiskDes;
    this.weatherColdRiskIcon = weatherColdRiskIcon;
    this.weatherColdRiskTitle = weatherColdRiskTitle;
    this.weatherDressDes = weatherDressDes;
    this.weatherDressIcon = weatherDressIcon;
    this.weatherDressTitle = weatherDressTitle;
    this.weatherUltraDes = weatherUltraDes;
    this.weatherUltraIcon = weatherUltraIcon;
    this.weatherUltraTitle = weatherUltraTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return lifeIndexRoot;
  }

  @NonNull
  public static LifeIndexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeIndexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root that bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.life_index_layout, parent, false);
    // If attachToParent is true with a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeIndexLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup. When a break happens, it still holds the id that failed.
    int id;
    // Any break jumps past the return at the end of this block straight to the error path.
    missingId: {
      id = R.id.horizontalLine;
      // Returns null if rootView has no descendant with this id. A null result stops the checks,
      // so views later in the order are never looked up.
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.left_top_item;
      ConstraintLayout leftTopItem = ViewBindings.findChildViewById(rootView, id);
      if (leftTopItem == null) {
        break missingId;
      }

      // lineView and lineView2 use ids spelled exactly like their fields, unlike the snake_case
      // ids used elsewhere here.
      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.lineView2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.right_top_item;
      ConstraintLayout rightTopItem = ViewBindings.findChildViewById(rootView, id);
      if (rightTopItem == null) {
        break missingId;
      }

      id = R.id.weather_car_des;
      TextView weatherCarDes = ViewBindings.findChildViewById(rootView, id);
      if (weatherCarDes == null) {
        break missingId;
      }

      id = R.id.weather_car_icon;
      ImageView weatherCarIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherCarIcon == null) {
        break missingId;
      }

      id = R.id.weather_car_title;
      TextView weatherCarTitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherCarTitle == null) {
        break missingId;
      }

      id = R.id.weather_cold_risk_des;
      TextView weatherColdRiskDes = ViewBindings.findChildViewById(rootView, id);
      if (weatherColdRiskDes == null) {
        break missingId;
      }

      id = R.id.weather_cold_risk_icon;
      ImageView weatherColdRiskIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherColdRiskIcon == null) {
        break missingId;
      }

      id = R.id.weather_cold_risk_title;
      TextView weatherColdRiskTitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherColdRiskTitle == null) {
        break missingId;
      }

      id = R.id.weather_dress_des;
      TextView weatherDressDes = ViewBindings.findChildViewById(rootView, id);
      if (weatherDressDes == null) {
        break missingId;
      }

      id = R.id.weather_dress_icon;
      ImageView weatherDressIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherDressIcon == null) {
        break missingId;
      }

      id = R.id.weather_dress_title;
      TextView weatherDressTitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherDressTitle == null) {
        break missingId;
      }

      id = R.id.weather_ultra_des;
      TextView weatherUltraDes = ViewBindings.findChildViewById(rootView, id);
      if (weatherUltraDes == null) {
        break missingId;
      }

      id = R.id.weather_ultra_icon;
      ImageView weatherUltraIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherUltraIcon == null) {
        break missingId;
      }

      id = R.id.weather_ultra_title;
      TextView weatherUltraTitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherUltraTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new LifeIndexLayoutBinding((ConstraintLayout) rootView, horizontalLine, leftTopItem,
          lineView, lineView2, rightTopItem, weatherCarDes, weatherCarIcon, weatherCarTitle,
          weatherColdRiskDes, weatherColdRiskIcon, weatherColdRiskTitle, weatherDressDes,
          weatherDressIcon, weatherDressTitle, weatherUltraDes, weatherUltraIcon, weatherUltraTitle);
    }
    // Converts the numeric id into its full resource name so that the message shows a readable
    // entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
