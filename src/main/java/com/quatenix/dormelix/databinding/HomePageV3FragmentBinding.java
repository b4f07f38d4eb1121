/*
 * Holds typed references to the views of the home_page_v3_fragment layout. Callers either use one
 * of the inflate methods, which inflate the layout and then call bind, or call bind on a root
 * inflated elsewhere. bind looks up ten children in a fixed order and passes them to the private
 * constructor, so each field is set once, from a successful lookup, and is never reassigned. A
 * missing child makes bind throw instead of returning a partial binding.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quatenix.common.customview.ViewPagerFixed;
import com.quatenix.dormelix.Classes.ad.AdBottomView;
import com.quatenix.dormelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class HomePageV3FragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to RelativeLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdBottomView adBottomView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CollapsingToolbarLayout ctlLayout;

  /**
   * A nested binding rather than a view, built from the view found under R.id.ffl_title_bar.
   */
  @NonNull
  public final HomePageHeaderLayout2Binding fflTitleBar;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPagerFixed viewpager;

  private HomePageV3FragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AdBottomView adBottomView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinator, @NonNull CollapsingToolbarLayout ctlLayout,
      @NonNull HomePageHeaderLayout2Binding fflTitleBar,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull MagicIndicator magicIndicator,
      @NonNull RecyclerView rvCards, @NonNull Toolbar toolbar,
      @NonNull ViewPagerFixed viewpager) {
    this.rootView = rootView;
    this.adBottomView = adBottomView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.ctlLayout = ctlLayout;
    this.fflTitleBar = fflTitleBar;
    this.mRefreshLayout = mRefreshLayout;
    this.magicIndicator = magicIndicator;
    this.rvCards = rvCards;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageV3FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageV3FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; passing true would
    // make inflate return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.home_page_v3_fragment, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageV3FragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, with id still holding
    // the id that failed; only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.adBottomView;
      // A null result means no view with the id was found; a view of the wrong class throws
      // ClassCastException instead of taking the break.
      AdBottomView adBottomView = ViewBindings.findChildViewById(rootView, id);
      if (adBottomView == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.ctl_layout;
      CollapsingToolbarLayout ctlLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctlLayout == null) {
        break missingId;
      }

      id = R.id.ffl_title_bar;
      // Looked up as a plain View because the header is exposed through its own binding.
      View fflTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (fflTitleBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so this nested bind happens even when a later view
      // turns out to be missing.
      HomePageHeaderLayout2Binding binding_fflTitleBar = HomePageHeaderLayout2Binding.bind(fflTitleBar);

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rv_cards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPagerFixed viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new HomePageV3FragmentBinding((RelativeLayout) rootView, adBottomView, appBar,
          coordinator, ctlLayout, binding_fflTitleBar, mRefreshLayout, magicIndicator, rvCards,
          toolbar, viewpager);
    }
    // For example, with adBottomView and appBar found but the coordinator absent, id is
    // R.id.coordinator here and getResourceName gives its readable name for the message. The
    // String may share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
