/*
 * Binds the mall_v3_goods_cate_list_activity_layout layout, whose LinearLayout root contains a
 * FrameLayout, a MagicIndicator, a RelativeLayout and a ViewPager that callers reach through final
 * fields. inflate builds the tree and calls bind, which resolves the four ids in a fixed order and
 * throws as soon as one is absent, so a returned binding never holds a null view.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quatenix.dormelix.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MallV3GoodsCateListActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name differs from its layout id: bind fills it from R.id.fl_show_cate_popup.
   */
  @NonNull
  public final FrameLayout showCatePopup;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Filled from R.id.rl_tab_layout, not from an id named tabLayout.
   */
  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private MallV3GoodsCateListActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout showCatePopup, @NonNull MagicIndicator magicIndicator,
      @NonNull RelativeLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.showCatePopup = showCatePopup;
    this.magicIndicator = magicIndicator;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallV3GoodsCateListActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallV3GoodsCateListActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root; the parent, if
    // given, only supplies layout params at this step.
    View root = inflater.inflate(R.layout.mall_v3_goods_cate_list_activity_layout, parent, false);
    // Passing a null parent together with attachToParent true makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallV3GoodsCateListActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed, and the code after the block turns that id
    // into the error message.
    missingId: {
      id = R.id.fl_show_cate_popup;
      FrameLayout showCatePopup = ViewBindings.findChildViewById(rootView, id);
      if (showCatePopup == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_tab_layout;
      RelativeLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MallV3GoodsCateListActivityLayoutBinding((LinearLayout) rootView, showCatePopup,
          magicIndicator, tabLayout, viewPager);
    }
    // An absent pager, for example, yields a message ending in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
