/*
 * Binds the order-state list layout, a LinearLayout root holding a ViewPager and a MagicIndicator,
 * to two final fields. inflate builds the tree and bind resolves the two children by ID. If either
 * is missing, bind throws NullPointerException with its resource name.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quatenix.dormelix.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class GrouponOrderStateListFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final MagicIndicator tabLayout;

  /**
   * Reached only from bind, once both children are known to exist.
   */
  private GrouponOrderStateListFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager container, @NonNull MagicIndicator tabLayout) {
    this.rootView = rootView;
    this.container = container;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrouponOrderStateListFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrouponOrderStateListFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the LinearLayout root that bind casts; the parent
    // serves only for layout params.
    View root = inflater.inflate(R.layout.groupon_order_state_list_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrouponOrderStateListFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // container is looked up before tabLayout. If both are missing, container is the one reported.
    missingId: {
      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new GrouponOrderStateListFragmentLayoutBinding((LinearLayout) rootView, container,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
