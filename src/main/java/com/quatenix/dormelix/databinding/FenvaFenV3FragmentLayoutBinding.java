/*
 * Inflates the mall_home_v3_fragment_layout resource and resolves thirteen child views, plus the
 * root itself, into final fields so callers can reach them without repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind, which can also be called directly on a view
 * inflated elsewhere. bind finds the views one at a time in a fixed order and records each id
 * before its lookup. At the first view that is absent it leaves the labelled block and throws,
 * naming that id. The root must be a SmartRefreshLayout, and the same instance is returned by
 * getRoot and held in the public mRefreshLayout field.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.allen.library.shape.ShapeTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quatenix.common.customview.ViewPagerFixed;
import com.quatenix.common.customview.rv.CustomVRecyclerView;
import com.quatenix.dormelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FenvaFenV3FragmentLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it with the narrower
   * SmartRefreshLayout type.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView brTopImageView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CollapsingToolbarLayout ctlLayout;

  @NonNull
  public final Banner ivTlLogoLong;

  @NonNull
  public final ImageView ivTlLogoShort;

  @NonNull
  public final BGABadgeImageView ivTrKefu;

  @NonNull
  public final BGABadgeImageView ivTrShoppingCart;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by searching for a child.
   */
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CustomVRecyclerView rvHeader;

  @NonNull
  public final ShapeTextView stvSearch;

  @NonNull
  public final LinearLayout topBarLayout;

  @NonNull
  public final ViewPagerFixed viewpager;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FenvaFenV3FragmentLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView brTopImageView,
      @NonNull CoordinatorLayout coordinator, @NonNull CollapsingToolbarLayout ctlLayout,
      @NonNull Banner ivTlLogoLong, @NonNull ImageView ivTlLogoShort,
      @NonNull BGABadgeImageView ivTrKefu, @NonNull BGABadgeImageView ivTrShoppingCart,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull MagicIndicator magicIndicator,
      @NonNull CustomVRecyclerView rvHeader, @NonNull ShapeTextView stvSearch,
      @NonNull LinearLayout topBarLayout, @NonNull ViewPagerFixed viewpager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.brTopImageView = brTopImageView;
    this.coordinator = coordinator;
    this.ctlLayout = ctlLayout;
    this.ivTlLogoLong = ivTlLogoLong;
    this.ivTlLogoShort = ivTlLogoShort;
    this.ivTrKefu = ivTrKefu;
    this.ivTrShoppingCart = ivTrShoppingCart;
    this.mRefreshLayout = mRefreshLayout;
    this.magicIndicator = magicIndicator;
    this.rvHeader = rvHeader;
    this.stvSearch = stvSearch;
    this.topBarLayout = topBarLayout;
    this.viewpager = viewpager;
  }

  /**
   * Overrides ViewBinding.getRoot with the covariant SmartRefreshLayout return type, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FenvaFenV3FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FenvaFenV3FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, but leaves attaching to the explicit addView below, so the inflated root itself
    // is returned.
    View root = inflater.inflate(R.layout.mall_home_v3_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. A root of another type fails at the cast
   * further down with ClassCastException, unless an earlier lookup has already failed.
   */
  @NonNull
  public static FenvaFenV3FragmentLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Every successful path returns from inside this block, so reaching the code after it means id
    // holds the lookup that failed.
    missingId: {
      // id is set before each lookup so the error below names the absent view. For example, if the
      // layout lacks ctl_layout, the block is left with id still equal to R.id.ctl_layout after
      // appBar, brTopImageView and coordinator were found.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.brTopImageView;
      ImageView brTopImageView = ViewBindings.findChildViewById(rootView, id);
      if (brTopImageView == null) {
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

      id = R.id.iv_tl_logo_long;
      Banner ivTlLogoLong = ViewBindings.findChildViewById(rootView, id);
      if (ivTlLogoLong == null) {
        break missingId;
      }

      id = R.id.iv_tl_logo_short;
      ImageView ivTlLogoShort = ViewBindings.findChildViewById(rootView, id);
      if (ivTlLogoShort == null) {
        break missingId;
      }

      id = R.id.iv_tr_kefu;
      BGABadgeImageView ivTrKefu = ViewBindings.findChildViewById(rootView, id);
      if (ivTrKefu == null) {
        break missingId;
      }

      id = R.id.iv_tr_shopping_cart;
      BGABadgeImageView ivTrShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (ivTrShoppingCart == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // descendants, not the root itself.
      SmartRefreshLayout mRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rv_header;
      CustomVRecyclerView rvHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvHeader == null) {
        break missingId;
      }

      id = R.id.stv_search;
      ShapeTextView stvSearch = ViewBindings.findChildViewById(rootView, id);
      if (stvSearch == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      LinearLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPagerFixed viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Casts rootView again for the private field, so rootView and mRefreshLayout hold one and
      // the same instance.
      return new FenvaFenV3FragmentLayoutBinding((SmartRefreshLayout) rootView, appBar,
          brTopImageView, coordinator, ctlLayout, ivTlLogoLong, ivTlLogoShort, ivTrKefu,
          ivTrShoppingCart, mRefreshLayout, magicIndicator, rvHeader, stvSearch, topBarLayout,
          viewpager);
    }
    // getResourceName turns the failed integer id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets the exception instead of a binding, so no partly filled binding ever
    // escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
