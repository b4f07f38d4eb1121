/*
 * Binds fishfarm_map_nav_fragment: a LinearLayout root with two TextViews, fishfarm_address and
 * fishfarm_title, and a Button nav_map. inflate produces the root and hands it to bind, which
 * looks the three children up in that order and constructs the holder only once all are found, so
 * every public field is set to a non-null view.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class FishfarmMapNavFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fishfarmAddress;

  @NonNull
  public final TextView fishfarmTitle;

  @NonNull
  public final Button navMap;

  private FishfarmMapNavFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fishfarmAddress, @NonNull TextView fishfarmTitle, @NonNull Button navMap) {
    this.rootView = rootView;
    this.fishfarmAddress = fishfarmAddress;
    this.fishfarmTitle = fishfarmTitle;
    this.navMap = navMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishfarmMapNavFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the inflater returns the layout root; adding it to parent is
   * done afterwards, before bind runs, so a failed lookup leaves the view already attached.
   */
  @NonNull
  public static FishfarmMapNavFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fishfarm_map_nav_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishfarmMapNavFragmentBinding bind(@NonNull View rootView) {
    // The label lets each failed lookup jump past the constructor call with id still holding the
    // missing view's ID, which is then resolved to its resource name for the exception message.
    int id;
    missingId: {
      id = R.id.fishfarm_address;
      TextView fishfarmAddress = ViewBindings.findChildViewById(rootView, id);
      if (fishfarmAddress == null) {
        break missingId;
      }

      id = R.id.fishfarm_title;
      TextView fishfarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (fishfarmTitle == null) {
        break missingId;
      }

      id = R.id.nav_map;
      Button navMap = ViewBindings.findChildViewById(rootView, id);
      if (navMap == null) {
        break missingId;
      }

      return new FishfarmMapNavFragmentBinding((LinearLayout) rootView, fishfarmAddress, fishfarmTitle, navMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
