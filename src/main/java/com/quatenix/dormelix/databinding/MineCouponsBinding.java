/*
 * Binds the mine_coupons layout: a LinearLayout root with a ViewPager and a CommonTabLayout,
 * reachable through final fields. Either inflate overload hands the new tree to bind, which
 * resolves both ids and throws naming the first one it cannot find.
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

import com.flyco.tablayout.CommonTabLayout;
import com.quatenix.dormelix.R;

public final class MineCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the ViewPager with id container; the root is the separate private rootView field.
   */
  @NonNull
  public final ViewPager container;

  @NonNull
  public final CommonTabLayout tabLayout;

  private MineCouponsBinding(@NonNull LinearLayout rootView, @NonNull ViewPager container,
      @NonNull CommonTabLayout tabLayout) {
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
  public static MineCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; attaching is done separately and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineCouponsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the error after the block can name whichever view was
    // absent.
    missingId: {
      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; any other type throws ClassCastException.
      return new MineCouponsBinding((LinearLayout) rootView, container, tabLayout);
    }
    // A missing tab layout, for example, gives a message ending in id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
