/*
 * Gives typed access to the views of the mall_home_v3_fragment_layout layout, whose root is a
 * SmartRefreshLayout. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up fifteen child views by id in a fixed order, then passes them, together with the root,
 * to the constructor. The first lookup that returns null ends the sequence, and bind reports that
 * id's resource name through Failures.throwNullPointer instead of building a binding. Once built,
 * every field is final and points into the tree that getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.allen.library.shape.ShapeTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quatenix.common.customview.ViewPagerFixed;
import com.quatenix.common.customview.rv.CustomVRecyclerView;
import com.quatenix.dormelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import errors.Failures;
import views.ViewFinder;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FenvaFenBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView brTopImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * This field holds a Banner, not an image view; bind finds it under R.id.iv_tl_logo_long.
   */
  @NonNull
  public final Banner ivTlLogoLong;

  @NonNull
  public final ImageView ivTlLogoShort;

  /**
   * Bound to R.id.iv_tr_kefu, while cartIcon below is bound to R.id.iv_tr_shopping_cart; both are
   * badge-capable image views from the bingoogolapple badge library.
   */
  @NonNull
  public final BGABadgeImageView kefuIcon;

  @NonNull
  public final BGABadgeImageView cartIcon;

  /**
   * This is the same object as rootView: bind casts the root and passes it for both parameters, so
   * no id lookup backs this field and it can never be the missing view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CustomVRecyclerView headerRecycler;

  @NonNull
  public final ShapeTextView searchButton;

  @NonNull
  public final LinearLayout topBarLayout;

  @NonNull
  public final ViewPagerFixed viewPager;

  @NonNull
  public final CoordinatorLayout contentContainer;

  @NonNull
  public final View subBackground;

  @NonNull
  public final TextView titleView;

  /**
   * The parameter order differs from the lookup order in bind: coordinator is looked up third but
   * passed fifteenth. Any new view must be placed by position in both this signature and the call
   * in bind. The two BGABadgeImageView parameters are a swap that would still compile.
   */
  public FenvaFenBinding(@NonNull SmartRefreshLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView brTopImageView, @NonNull CollapsingToolbarLayout ctlLayout,
      @NonNull Banner ivTlLogoLong, @NonNull ImageView ivTlLogoShort,
      @NonNull BGABadgeImageView ivTrKefu, @NonNull BGABadgeImageView ivTrShoppingCart,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull MagicIndicator magicIndicator,
      @NonNull CustomVRecyclerView rvHeader, @NonNull ShapeTextView stvSearch,
      @NonNull LinearLayout topBarLayout, @NonNull ViewPagerFixed viewpager,
      @NonNull CoordinatorLayout coordinator, @NonNull View subBackground,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.appBarLayout = appBar;
    this.brTopImage = brTopImageView;
    this.collapsingToolbar = ctlLayout;
    this.ivTlLogoLong = ivTlLogoLong;
    this.ivTlLogoShort = ivTlLogoShort;
    this.kefuIcon = ivTrKefu;
    this.cartIcon = ivTrShoppingCart;
    this.refreshLayout = refreshLayout;
    this.magicIndicator = magicIndicator;
    this.headerRecycler = rvHeader;
    this.searchButton = stvSearch;
    this.topBarLayout = topBarLayout;
    this.viewPager = viewpager;
    this.contentContainer = coordinator;
    this.subBackground = subBackground;
    this.titleView = titleView;
  }

  /**
   * Returns the SmartRefreshLayout root, which is the same instance as the refreshLayout field.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FenvaFenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenvaFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params for the root, and attaching is
    // done by the explicit addView below. So parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.mall_home_v3_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout that is missing a view has already been added to
    // parent when the failure is reported.
    return bind(root);
  }

  @NonNull
  public static FenvaFenBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    // A null lookup breaks out of this labelled block, skips the return, and falls to the error
    // path with id still holding the failed id. For example, if R.id.appBar and
    // R.id.brTopImageView resolve but R.id.coordinator does not, the later lookups never run and
    // the message names coordinator, even if tv_title is also absent.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewFinder.findChildView(R.id.appBar, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.brTopImageView;
      ImageView brTopImageView = ViewFinder.findChildView(R.id.brTopImageView, rootView);
      if (brTopImageView == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewFinder.findChildView(R.id.coordinator, rootView);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.ctl_layout;
      CollapsingToolbarLayout ctlLayout = ViewFinder.findChildView(R.id.ctl_layout, rootView);
      if (ctlLayout == null) {
        break missingId;
      }

      id = R.id.iv_tl_logo_long;
      Banner ivTlLogoLong = ViewFinder.findChildView(R.id.iv_tl_logo_long, rootView);
      if (ivTlLogoLong == null) {
        break missingId;
      }

      id = R.id.iv_tl_logo_short;
      ImageView ivTlLogoShort = ViewFinder.findChildView(R.id.iv_tl_logo_short, rootView);
      if (ivTlLogoShort == null) {
        break missingId;
      }

      id = R.id.iv_tr_kefu;
      BGABadgeImageView ivTrKefu = ViewFinder.findChildView(R.id.iv_tr_kefu, rootView);
      if (ivTrKefu == null) {
        break missingId;
      }

      id = R.id.iv_tr_shopping_cart;
      BGABadgeImageView ivTrShoppingCart = ViewFinder.findChildView(R.id.iv_tr_shopping_cart, rootView);
      if (ivTrShoppingCart == null) {
        break missingId;
      }

      // The root itself serves as the refresh layout. This cast throws ClassCastException for a
      // root of another type, and it runs only after the eight lookups above have succeeded.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewFinder.findChildView(R.id.magic_indicator, rootView);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rv_header;
      CustomVRecyclerView rvHeader = ViewFinder.findChildView(R.id.rv_header, rootView);
      if (rvHeader == null) {
        break missingId;
      }

      id = R.id.stv_search;
      ShapeTextView stvSearch = ViewFinder.findChildView(R.id.stv_search, rootView);
      if (stvSearch == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      LinearLayout topBarLayout = ViewFinder.findChildView(R.id.topBarLayout, rootView);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPagerFixed viewpager = ViewFinder.findChildView(R.id.viewpager, rootView);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.sub_background;
      View subBackground = ViewFinder.findChildView(R.id.sub_background, rootView);
      if (subBackground == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = ViewFinder.findChildView(R.id.tv_title, rootView);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts yield the one instance stored in rootView
      // and refreshLayout.
      return new FenvaFenBinding((SmartRefreshLayout) rootView, appBar, brTopImageView, ctlLayout,
          ivTlLogoLong, ivTlLogoShort, ivTrKefu, ivTrShoppingCart, refreshLayout, magicIndicator,
          rvHeader, stvSearch, topBarLayout, viewpager, coordinator, subBackground, titleView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in something like ":id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
