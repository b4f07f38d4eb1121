/*
 * Typed view binding for the activity_main_fragment layout. It holds the root RelativeLayout, its
 * required child views and a nested MainBottomTabLayoutBinding for the tab bar. inflate creates
 * the views and hands them to bind. bind looks up each id in a fixed order and either returns a
 * complete binding or throws, naming the first id it could not find. A binding is never returned
 * with a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.main.view.MainTabSnatchGuideView;

public final class ActivityMainFragmentBinding implements ViewBinding {
  /**
   * This is the same object as rootLayout. The two fields exist because the layout root carries
   * its own id.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView footerTipClose;

  @NonNull
  public final TextView footerTipView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout homeBottomGuideLayout;

  @NonNull
  public final MainBottomTabLayoutBinding tabLayout;

  @NonNull
  public final MainTabSnatchGuideView tabSnatchGuideView;

  private ActivityMainFragmentBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView footerTipClose,
      @NonNull TextView footerTipView, @NonNull FrameLayout fragmentContainer,
      @NonNull RelativeLayout homeBottomGuideLayout, @NonNull MainBottomTabLayoutBinding tabLayout,
      @NonNull MainTabSnatchGuideView tabSnatchGuideView) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.footerTipClose = footerTipClose;
    this.footerTipView = footerTipView;
    this.fragmentContainer = fragmentContainer;
    this.homeBottomGuideLayout = homeBottomGuideLayout;
    this.tabLayout = tabLayout;
    this.tabSnatchGuideView = tabSnatchGuideView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand when attachToParent is true. In
    // that case parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id being
    // searched, which lets the code after the block report it.
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing id can be reported.
      RelativeLayout rootLayout = (RelativeLayout) rootView;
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

      id = R.id.tab_layout;
      // tab_layout is looked up as a plain View and then bound. The nested bind throws on its own
      // if any of the tab layout's children are missing.
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      MainBottomTabLayoutBinding binding_tabLayout = MainBottomTabLayoutBinding.bind(tabLayout);

      id = R.id.tab_snatch_guide_view;
      MainTabSnatchGuideView tabSnatchGuideView = ViewBindings.findChildViewById(rootView, id);
      if (tabSnatchGuideView == null) {
        break missingId;
      }

      return new ActivityMainFragmentBinding((RelativeLayout) rootView, rootLayout, footerTipClose,
          footerTipView, fragmentContainer, homeBottomGuideLayout, binding_tabLayout,
          tabSnatchGuideView);
    }
    // getResourceName returns the full package:type/entry name. For example, a missing
    // footer_tip_view ends the message with the name of R.id.footer_tip_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
