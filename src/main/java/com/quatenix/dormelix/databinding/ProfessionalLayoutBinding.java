/*
 * Maps the professional_layout hierarchy, rooted at a ConstraintLayout, onto fifteen public
 * fields. They are a divider view, two top item containers, and four weather groups (cloudy,
 * humidity, quality, visible), each pairing an icon with a title and a description text. inflate
 * produces the root and hands it to bind, and bind can also wrap a root that already exists. bind
 * fetches the views group by group, each group in des, icon, title order, and fails fast on the
 * first absent id.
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

public final class ProfessionalLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with the ConstraintLayout type
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View horizontalLine;

  /**
   * The weather views are found by searching below the root, not inside leftTopItem or
   * rightTopItem, so where they sit within either container does not affect bind.
   */
  @NonNull
  public final ConstraintLayout leftTopItem;

  @NonNull
  public final ConstraintLayout rightTopItem;

  @NonNull
  public final TextView weatherCloudyDes;

  @NonNull
  public final ImageView weatherCloudyIcon;

  @NonNull
  public final TextView weatherCloudyTitle;

  @NonNull
  public final TextView weatherHumidityDes;

  @NonNull
  public final ImageView weatherHumidityIcon;

  @NonNull
  public final TextView weatherHumidityTitle;

  @NonNull
  public final TextView weatherQualityDes;

  @NonNull
  public final ImageView weatherQualityIcon;

  @NonNull
  public final TextView weatherQualityTitle;

  @NonNull
  public final TextView weatherVisibleDes;

  @NonNull
  public final ImageView weatherVisibleIcon;

  @NonNull
  public final TextView weatherVisibleTitle;

  /**
   * Takes sixteen views in the same order as the fields. Several arguments share a type (eight
   * TextViews, four ImageViews), so a swapped argument would still compile, and the call in bind
   * must keep this order.
   */
  private ProfessionalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View horizontalLine, @NonNull ConstraintLayout leftTopItem,
      @NonNull ConstraintLayout rightTopItem, @NonNull TextView weatherCloudyDes,
      @NonNull ImageView weatherCloudyIcon, @NonNull TextView weatherCloudyTitle,
      @NonNull TextView weatherHumidityDes, @NonNull ImageView weatherHumidityIcon,
      @NonNull TextView weatherHumidityTitle, @NonNull TextView weatherQualityDes,
      @NonNull ImageView weatherQualityIcon, @NonNull TextView weatherQualityTitle,
      @NonNull TextView weatherVisibleDes, @NonNull ImageView weatherVisibleIcon,
      @NonNull TextView weatherVisibleTitle) {
    this.rootView = rootView;
    this.horizontalLine = horizontalLine;
    this.leftTopItem = leftTopItem;
    this.rightTopItem = rightTopItem;
    this.weatherCloudyDes = weatherCloudyDes;
    this.weatherCloudyIcon = weatherCloudyIcon;
    this.weatherCloudyTitle = weatherCloudyTitle;
    this.weatherHumidityDes = weatherHumidityDes;
    this.weatherHumidityIcon = weatherHumidityIcon;
    this.weatherHumidityTitle = weatherHumidityTitle;
    this.weatherQualityDes = weatherQualityDes;
    this.weatherQualityIcon = weatherQualityIcon;
    this.weatherQualityTitle = weatherQualityTitle;
    this.weatherVisibleDes = weatherVisibleDes;
    this.weatherVisibleIcon = weatherVisibleIcon;
    this.weatherVisibleTitle = weatherVisibleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfessionalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays unattached and takes no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfessionalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent is, so inflate returns the layout root itself. When
    // attaching, the explicit addView below uses parent, which then must not be null.
    View root = inflater.inflate(R.layout.professional_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfessionalLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Ids are checked in this fixed order. For example, if weather_cloudy_des and
      // weather_visible_title are both absent, only weather_cloudy_des appears in the exception,
      // and the second shows up only after the first is restored.
      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.left_top_item;
      ConstraintLayout leftTopItem = ViewBindings.findChildViewById(rootView, id);
      if (leftTopItem == null) {
        break missingId;
      }

      id = R.id.right_top_item;
      ConstraintLayout rightTopItem = ViewBindings.findChildViewById(rootView, id);
      if (rightTopItem == null) {
        break missingId;
      }

      id = R.id.weather_cloudy_des;
      TextView weatherCloudyDes = ViewBindings.findChildViewById(rootView, id);
      if (weatherCloudyDes == null) {
        break missingId;
      }

      id = R.id.weather_cloudy_icon;
      ImageView weatherCloudyIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherCloudyIcon == null) {
        break missingId;
      }

      id = R.id.weather_cloudy_title;
      TextView weatherCloudyTitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherCloudyTitle == null) {
        break missingId;
      }

      id = R.id.weather_humidity_des;
      TextView weatherHumidityDes = ViewBindings.findChildViewById(rootView, id);
      if (weatherHumidityDes == null) {
        break missingId;
      }

      id = R.id.weather_humidity_icon;
      ImageView weatherHumidityIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherHumidityIcon == null) {
        break missingId;
      }

      id = R.id.weather_humidity_title;
      TextView weatherHumidityTitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherHumidityTitle == null) {
        break missingId;
      }

      id = R.id.weather_quality_des;
      TextView weatherQualityDes = ViewBindings.findChildViewById(rootView, id);
      if (weatherQualityDes == null) {
        break missingId;
      }

      id = R.id.weather_quality_icon;
      ImageView weatherQualityIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherQualityIcon == null) {
        break missingId;
      }

      id = R.id.weather_quality_title;
      TextView weatherQualityTitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherQualityTitle == null) {
        break missingId;
      }

      id = R.id.weather_visible_des;
      TextView weatherVisibleDes = ViewBindings.findChildViewById(rootView, id);
      if (weatherVisibleDes == null) {
        break missingId;
      }

      id = R.id.weather_visible_icon;
      ImageView weatherVisibleIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherVisibleIcon == null) {
        break missingId;
      }

      id = R.id.weather_visible_title;
      TextView weatherVisibleTitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherVisibleTitle == null) {
        break missingId;
      }

      // Built only once all fifteen children are found. Casting rootView throws ClassCastException
      // if it is not a ConstraintLayout, and that error does not go through the missing-view
      // message.
      return new ProfessionalLayoutBinding((ConstraintLayout) rootView, horizontalLine, leftTopItem,
          rightTopItem, weatherCloudyDes, weatherCloudyIcon, weatherCloudyTitle, weatherHumidityDes,
          weatherHumidityIcon, weatherHumidityTitle, weatherQualityDes, weatherQualityIcon,
          weatherQualityTitle, weatherVisibleDes, weatherVisibleIcon, weatherVisibleTitle);
    }
    // getResourceName turns the last assigned id into its package:type/name form for the message;
    // if the id has no resource name, Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
