/*
 * Binds the tide weather card, a LinearLayout root whose fifteen tracked children include high and
 * low tide text views, a TideView, a SlidingTabLayout with a ViewPager, and a port holder frame.
 * They also include a left and a right port group, each made of a ShapeLinearLayout, an image and
 * a text view. inflate builds the card, and bind resolves every child by ID in declaration order,
 * stopping at the first absent one and throwing with its resource name. Only when all fifteen
 * resolve is the root cast to LinearLayout and a binding built. The instance just holds the
 * references and adds no listeners or state.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.weather.view.dayweather.TideView;

public final class WeatherCardTideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView highTideText;

  @NonNull
  public final ShapeTextView leftLine;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView lowTideText;

  @NonNull
  public final FrameLayout portHolder;

  @NonNull
  public final ShapeLinearLayout leftPortHot;

  @NonNull
  public final ImageView leftPortImage;

  @NonNull
  public final TextView leftPortText;

  @NonNull
  public final ShapeLinearLayout rightPortHot;

  @NonNull
  public final ImageView rightPortImage;

  @NonNull
  public final TextView rightPortText;

  @NonNull
  public final SlidingTabLayout tideTabLayout;

  @NonNull
  public final ViewPager tideVirtualPager;

  @NonNull
  public final TextView tideTitleText;

  @NonNull
  public final TideView tideView;

  /**
   * Parameter order matches the single call in bind; swapping two arguments of the same type, such
   * as leftPortText and rightPortText, would still compile but bind the wrong views.
   */
  private WeatherCardTideBinding(@NonNull LinearLayout rootView, @NonNull TextView highTideText,
      @NonNull ShapeTextView leftLine, @NonNull LinearLayout bottomLayout,
      @NonNull TextView lowTideText, @NonNull FrameLayout portHolder,
      @NonNull ShapeLinearLayout leftPortHot, @NonNull ImageView leftPortImage,
      @NonNull TextView leftPortText, @NonNull ShapeLinearLayout rightPortHot,
      @NonNull ImageView rightPortImage, @NonNull TextView rightPortText,
      @NonNull SlidingTabLayout tideTabLayout, @NonNull ViewPager tideVirtualPager,
      @NonNull TextView tideTitleText, @NonNull TideView tideView) {
    this.rootView = rootView;
    this.highTideText = highTideText;
    this.leftLine = leftLine;
    this.bottomLayout = bottomLayout;
    this.lowTideText = lowTideText;
    this.portHolder = portHolder;
    this.leftPortHot = leftPortHot;
    this.leftPortImage = leftPortImage;
    this.leftPortText = leftPortText;
    this.rightPortHot = rightPortHot;
    this.rightPortImage = rightPortImage;
    this.rightPortText = rightPortText;
    this.tideTabLayout = tideTabLayout;
    this.tideVirtualPager = tideVirtualPager;
    this.tideTitleText = tideTitleText;
    this.tideView = tideView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherCardTideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherCardTideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the card's own LinearLayout instead of parent, so bind can
    // cast it; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.weather_card_tide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherCardTideBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The fifteen lookups run in the order below, each overwriting id first. If the right port
    // image and the title text were both missing, only weather_tide_ports_right_img is reported
    // because it is checked first.
    missingId: {
      id = R.id.high_tide_tv;
      TextView highTideText = ViewBindings.findChildViewById(rootView, id);
      if (highTideText == null) {
        break missingId;
      }

      id = R.id.left_line;
      ShapeTextView leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      // The ID resource is spelled ll_Bottom with a capital B, and this lookup must match the
      // layout's spelling exactly.
      id = R.id.ll_Bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.low_tide_tv;
      TextView lowTideText = ViewBindings.findChildViewById(rootView, id);
      if (lowTideText == null) {
        break missingId;
      }

      id = R.id.weather_tide_port_holder;
      FrameLayout portHolder = ViewBindings.findChildViewById(rootView, id);
      if (portHolder == null) {
        break missingId;
      }

      id = R.id.weather_tide_ports_left_hot;
      ShapeLinearLayout leftPortHot = ViewBindings.findChildViewById(rootView, id);
      if (leftPortHot == null) {
        break missingId;
      }

      id = R.id.weather_tide_ports_left_img;
      ImageView leftPortImage = ViewBindings.findChildViewById(rootView, id);
      if (leftPortImage == null) {
        break missingId;
      }

      id = R.id.weather_tide_ports_left_tv;
      TextView leftPortText = ViewBindings.findChildViewById(rootView, id);
      if (leftPortText == null) {
        break missingId;
      }

      id = R.id.weather_tide_ports_right_hot;
      ShapeLinearLayout rightPortHot = ViewBindings.findChildViewById(rootView, id);
      if (rightPortHot == null) {
        break missingId;
      }

      id = R.id.weather_tide_ports_right_img;
      ImageView rightPortImage = ViewBindings.findChildViewById(rootView, id);
      if (rightPortImage == null) {
        break missingId;
      }

      id = R.id.weather_tide_ports_right_tv;
      TextView rightPortText = ViewBindings.findChildViewById(rootView, id);
      if (rightPortText == null) {
        break missingId;
      }

      // The tab layout and the pager are looked up separately; nothing in this class connects
      // them.
      id = R.id.weather_tide_tabLayout;
      SlidingTabLayout tideTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tideTabLayout == null) {
        break missingId;
      }

      id = R.id.weather_tide_tab_virtual_pager;
      ViewPager tideVirtualPager = ViewBindings.findChildViewById(rootView, id);
      if (tideVirtualPager == null) {
        break missingId;
      }

      id = R.id.weather_tide_title_tv;
      TextView tideTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tideTitleText == null) {
        break missingId;
      }

      id = R.id.weather_tide_view;
      TideView tideView = ViewBindings.findChildViewById(rootView, id);
      if (tideView == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root that is not a
      // LinearLayout fails with ClassCastException instead of the missing-view message.
      return new WeatherCardTideBinding((LinearLayout) rootView, highTideText, leftLine,
          bottomLayout, lowTideText, portHolder, leftPortHot, leftPortImage, leftPortText,
          rightPortHot, rightPortImage, rightPortText, tideTabLayout, tideVirtualPager,
          tideTitleText, tideView);
    }
    // Builds the message from the full resource name of the last ID assigned, for example one
    // ending in id/weather_tide_view when only the TideView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
