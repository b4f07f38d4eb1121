/*
 * Binds the product list layout: a RelativeLayout root with a FrameLayout content area, a
 * ViewPager, a tab layout and two TextViews. bind looks up five child ids in constructor order;
 * the first one absent stops the lookups and throws with its resource name. Both inflate overloads
 * end in bind, so any instance returned has all five views non-null.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quatenix.common.customview.tab.TabLayout;
import com.quatenix.dormelix.R;

public final class MallProductCoudanListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * FrameLayout found by id common_fragment_content; the binding only holds it and places nothing
   * in it.
   */
  @NonNull
  public final FrameLayout commonFragmentContent;

  @NonNull
  public final ViewPager container;

  /**
   * Typed as com.quatenix.common.customview.tab.TabLayout, so the view with id tabLayout must be
   * that class or a subclass or the assignment fails.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAmountCount;

  @NonNull
  public final TextView tvBaoyouTip;

  private MallProductCoudanListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout commonFragmentContent, @NonNull ViewPager container,
      @NonNull TabLayout tabLayout, @NonNull TextView tvAmountCount,
      @NonNull TextView tvBaoyouTip) {
    this.rootView = rootView;
    this.commonFragmentContent = commonFragmentContent;
    this.container = container;
    this.tabLayout = tabLayout;
    this.tvAmountCount = tvAmountCount;
    this.tvBaoyouTip = tvBaoyouTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallProductCoudanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallProductCoudanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent; with attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.mall_product_coudan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallProductCoudanListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in the order the fields are passed to the constructor; with both
      // common_fragment_content and tv_baoyou_tip absent, only common_fragment_content is
      // reported.
      id = R.id.common_fragment_content;
      FrameLayout commonFragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (commonFragmentContent == null) {
        break missingId;
      }

      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount_count;
      TextView tvAmountCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountCount == null) {
        break missingId;
      }

      id = R.id.tv_baoyou_tip;
      TextView tvBaoyouTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBaoyouTip == null) {
        break missingId;
      }

      // Root cast last; a root that is not a RelativeLayout throws ClassCastException here after
      // all five children are found.
      return new MallProductCoudanListBinding((RelativeLayout) rootView, commonFragmentContent,
          container, tabLayout, tvAmountCount, tvBaoyouTip);
    }
    // Only reached through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
