/*
 * Binds the list screen, whose FrameLayout root holds an add control and an included
 * pull-to-refresh layout. bind first finds the add control by id. It then finds the include's
 * root, wraps it with LayoutPulltorefreshBinding.bind, and stores that nested binding rather than
 * a plain view. A missing id ends in a NullPointerException naming it.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class FishingpondListActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ivAddPond;

  /**
   * Nested binding for the included layout; the views inside the include are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final LayoutPulltorefreshBinding pullToRefreshLayout;

  private FishingpondListActivityBinding(@NonNull FrameLayout rootView, @NonNull TextView ivAddPond,
      @NonNull LayoutPulltorefreshBinding pullToRefreshLayout) {
    this.rootView = rootView;
    this.ivAddPond = ivAddPond;
    this.pullToRefreshLayout = pullToRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishingpondListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingpondListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fishingpond_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingpondListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_add_pond;
      TextView ivAddPond = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPond == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_layout;
      // Fetched as a plain View because only its presence is checked here; the typed wrapping
      // happens after the null check.
      View pullToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshLayout == null) {
        break missingId;
      }
      LayoutPulltorefreshBinding binding_pullToRefreshLayout = LayoutPulltorefreshBinding.bind(pullToRefreshLayout);

      return new FishingpondListActivityBinding((FrameLayout) rootView, ivAddPond,
          binding_pullToRefreshLayout);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
