/*
 * Gives typed access to the views of the activity_location_manage layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and hand its root to bind. bind
 * resolves each required child by id, top to bottom, and builds the binding from the results. The
 * first id that resolves to null stops the sequence, and bind reports that id's resource name
 * through Failures.throwNullPointer instead of returning a binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.weather.view.toolbar.WeatherToolbar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import errors.Failures;
import views.ViewFinder;

public final class LocationManageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView addBtn;

  @NonNull
  public final TextView cityBtn;

  @NonNull
  public final View cityView;

  @NonNull
  public final TextView fishBtn;

  @NonNull
  public final View fishView;

  @NonNull
  public final ShapeRelativeLayout llLocation;

  /**
   * The list is a SwipeMenuRecyclerView from the yanzhenjie recyclerview library, not a plain
   * RecyclerView, and bind finds it under R.id.mRecyclerView.
   */
  @NonNull
  public final SwipeMenuRecyclerView mRecyclerView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final View weatherLine;

  /**
   * WeatherToolbar is an app view type; bind finds it under R.id.weatherToolBar as its last
   * lookup.
   */
  @NonNull
  public final WeatherToolbar weatherToolBar;

  /**
   * The call in bind must pass its arguments in exactly this order. Neighbouring parameters share
   * types: cityBtn and fishBtn are both TextView, and cityView, fishView, statusBarView and
   * weatherLine are all plain View. A swap among them would compile and quietly bind the wrong
   * view.
   */
  public LocationManageBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView addBtn,
      @NonNull TextView cityBtn, @NonNull View cityView, @NonNull TextView fishBtn,
      @NonNull View fishView, @NonNull ShapeRelativeLayout llLocation,
      @NonNull SwipeMenuRecyclerView mRecyclerView, @NonNull View statusBarView,
      @NonNull View weatherLine, @NonNull WeatherToolbar weatherToolBar) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.cityBtn = cityBtn;
    this.cityView = cityView;
    this.fishBtn = fishBtn;
    this.fishView = fishView;
    this.llLocation = llLocation;
    this.mRecyclerView = mRecyclerView;
    this.statusBarView = statusBarView;
    this.weatherLine = weatherLine;
    this.weatherToolBar = weatherToolBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout root, which is the same view bind received.
    return rootView;
  }

  @NonNull
  public static LocationManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. Attaching is done by the addView below,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_location_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationManageBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    // Lookups run in order, and any null breaks out of this block past the return. id then holds
    // the failed id, so with R.id.cityView absent the message names cityView, even if later ids
    // such as weatherToolBar are also missing.
    missingId: {
      id = R.id.addBtn;
      ShapeTextView addBtn = ViewFinder.findChildView(R.id.addBtn, rootView);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.cityBtn;
      TextView cityBtn = ViewFinder.findChildView(R.id.cityBtn, rootView);
      if (cityBtn == null) {
        break missingId;
      }

      id = R.id.cityView;
      View cityView = ViewFinder.findChildView(R.id.cityView, rootView);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.fishBtn;
      TextView fishBtn = ViewFinder.findChildView(R.id.fishBtn, rootView);
      if (fishBtn == null) {
        break missingId;
      }

      id = R.id.fishView;
      View fishView = ViewFinder.findChildView(R.id.fishView, rootView);
      if (fishView == null) {
        break missingId;
      }

      id = R.id.ll_location;
      ShapeRelativeLayout llLocation = ViewFinder.findChildView(R.id.ll_location, rootView);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewFinder.findChildView(R.id.ll_tab, rootView);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      SwipeMenuRecyclerView mRecyclerView = ViewFinder.findChildView(R.id.mRecyclerView, rootView);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewFinder.findChildView(R.id.status_bar_view, rootView);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.weather_city;
      TextView weatherCity = ViewFinder.findChildView(R.id.weather_city, rootView);
      if (weatherCity == null) {
        break missingId;
      }

      id = R.id.weather_img;
      ImageView weatherImg = ViewFinder.findChildView(R.id.weather_img, rootView);
      if (weatherImg == null) {
        break missingId;
      }

      id = R.id.weather_line;
      View weatherLine = ViewFinder.findChildView(R.id.weather_line, rootView);
      if (weatherLine == null) {
        break missingId;
      }

      id = R.id.weatherToolBar;
      WeatherToolbar weatherToolBar = ViewFinder.findChildView(R.id.weatherToolBar, rootView);
      if (weatherToolBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after every lookup has succeeded. A root
      // of another type therefore fails with ClassCastException, not with the missing-view
      // message.
      return new LocationManageBinding((ConstraintLayout) rootView, addBtn, cityBtn, cityView,
          fishBtn, fishView, llLocation, mRecyclerView, statusBarView, weatherLine, weatherToolBar);
    }
    // getResourceName expands the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
