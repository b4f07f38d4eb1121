/*
 * Collects the home page's views in one object: an ad view, app bar, collapsing toolbar, refresh
 * layout, tab indicator, card list, toolbar and pager, plus a nested binding for the title bar.
 * inflate inflates the home page layout and calls bind. bind checks ten IDs in a fixed order and
 * stops at the first one missing, passing its resource name to Failures.fail. getRoot returns the
 * RelativeLayout that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quatenix.common.customview.ViewPagerFixed;
import com.quatenix.dormelix.Classes.ad.AdBottomView;
import com.quatenix.dormelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import errors.Failures;

public final class HomePageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AdBottomView adBottomView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Unlike the other fields, this holds a binding object rather than a view. bind builds it from
   * the view whose ID is ffl_title_bar.
   */
  @NonNull
  public final HomePageHeaderBinding titleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPagerFixed viewPager;

  /**
   * Parameters follow the field order, but bind's local names differ: ctlLayout becomes
   * collapsingToolbar, mRefreshLayout becomes refreshLayout, and viewpager becomes viewPager.
   */
  public HomePageBinding(@NonNull RelativeLayout rootView, @NonNull AdBottomView adBottomView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull HomePageHeaderBinding titleBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull MagicIndicator magicIndicator, @NonNull RecyclerView rvCards,
      @NonNull Toolbar toolbar, @NonNull ViewPagerFixed viewPager) {
    this.rootView = rootView;
    this.adBottomView = adBottomView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.titleBar = titleBar;
    this.refreshLayout = refreshLayout;
    this.magicIndicator = magicIndicator;
    this.rvCards = rvCards;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes are ignored until a caller adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. The root is attached separately below,
    // so the value passed to bind is always the inflated RelativeLayout and never the parent.
    View root = inflater.inflate(R.layout.home_page_v3_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks to the error path with id left on the ID that failed. Because the
    // checks run in this order, an absent adBottomView is reported ahead of anything listed later.
    // The coordinator must exist even though the binding stores no field for it.
    missingId: {
      id = R.id.adBottomView;
      AdBottomView adBottomView = views.ViewFinder.findChildViewById(id, rootView);
      if (adBottomView == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = views.ViewFinder.findChildViewById(id, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = views.ViewFinder.findChildViewById(id, rootView);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.ctl_layout;
      CollapsingToolbarLayout ctlLayout = views.ViewFinder.findChildViewById(id, rootView);
      if (ctlLayout == null) {
        break missingId;
      }

      id = R.id.ffl_title_bar;
      // Only the ID is checked here, so the view is fetched as a plain View; typed access comes
      // from the nested binding built next.
      View fflTitleBar = views.ViewFinder.findChildViewById(id, rootView);
      if (fflTitleBar == null) {
        break missingId;
      }
      // This runs only after the null check above, so the nested bind never receives a null view.
      HomePageHeaderBinding titleBar = HomePageHeaderBinding.bind(fflTitleBar);

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = views.ViewFinder.findChildViewById(id, rootView);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = views.ViewFinder.findChildViewById(id, rootView);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rv_cards;
      RecyclerView rvCards = views.ViewFinder.findChildViewById(id, rootView);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = views.ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPagerFixed viewpager = views.ViewFinder.findChildViewById(id, rootView);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; binding a view of another type
      // raises ClassCastException.
      return new HomePageBinding((RelativeLayout) rootView, adBottomView, appBar,
          ctlLayout, titleBar, mRefreshLayout, magicIndicator, rvCards, toolbar, viewpager);
    }
    // getResourceName gives the full name, ending in id/ plus the entry, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
