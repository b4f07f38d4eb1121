/*
 * Holds the views of the main screen layout, whose root is a ConstraintLayout, in one object. The
 * two inflate methods create the view tree from the layout resource and pass it to bind. bind
 * looks up six child views by id, in a fixed order, and hands them with the root to the private
 * constructor. If any id is missing, bind throws an exception naming that id instead of returning.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.main.view.MainTabSnatchGuideView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView footerTipClose;

  @NonNull
  public final TextView footerTipView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Filled from R.id.home_bottom_guide_rl_id, an id that differs from the field name, so this
   * mapping lives only in bind.
   */
  @NonNull
  public final RelativeLayout homeBottomGuideLayout;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final MainTabSnatchGuideView tabSnatchGuideView;

  /**
   * Private, with bind as its caller; bind has already null-checked every view it passes in.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView footerTipClose, @NonNull TextView footerTipView,
      @NonNull FrameLayout fragmentContainer, @NonNull RelativeLayout homeBottomGuideLayout,
      @NonNull MagicIndicator tabIndicator, @NonNull MainTabSnatchGuideView tabSnatchGuideView) {
    this.rootView = rootView;
    this.footerTipClose = footerTipClose;
    this.footerTipView = footerTipView;
    this.fragmentContainer = fragmentContainer;
    this.homeBottomGuideLayout = homeBottomGuideLayout;
    this.tabIndicator = tabIndicator;
    this.tabSnatchGuideView = tabSnatchGuideView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; a non-null parent only supplies layout params, and the
   * explicit addView below does the attaching, which needs a non-null parent when attachToParent
   * is true.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in declaration order, starting with footer_tip_close. If the layout lacks
   * tab_indicator, four lookups succeed, id then holds R.id.tab_indicator at the break,
   * tab_snatch_guide_view is never checked, and the exception names tab_indicator.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.footer_tip_close;
      ImageView footerTipClose = ViewBindings.findChildViewById(rootView, id);
      if (footerTipClose == null) {
        break missingId;
      }

      id = R.id.footer_tip_view;
      TextView footerTipView = ViewBindings.findChildViewById(rootView, id);
      if (footerTipView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.home_bottom_guide_rl_id;
      RelativeLayout homeBottomGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomGuideLayout == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tab_snatch_guide_view;
      MainTabSnatchGuideView tabSnatchGuideView = ViewBindings.findChildViewById(rootView, id);
      if (tabSnatchGuideView == null) {
        break missingId;
      }

      // This cast needs the root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, footerTipClose, footerTipView,
          fragmentContainer, homeBottomGuideLayout, tabIndicator, tabSnatchGuideView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
