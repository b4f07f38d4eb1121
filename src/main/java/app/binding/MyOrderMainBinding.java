/*
 * Binds an order-list screen under a LinearLayout root: an app bar with back, customer-service and
 * more icons and a search box, then a tab indicator and a ViewPager. Callers use an inflate
 * overload, which hands the new root to bind, or call bind on a root they already hold. bind
 * resolves the eight child ids in field order. It either builds the binding from all of them or
 * reports the resource name of the first absent id through Failures.fail. Pairing tabIndicator
 * with viewPager is left to callers; nothing here connects them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.shape.ShapeLinearLayout;
import com.quatenix.dormelix.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import errors.Failures;

public final class MyOrderMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout flAppbarRootLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ShapeLinearLayout llSearchLayout;

  @NonNull
  public final RelativeLayout rlAppbarContentLayout;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Every argument is stored as is, with no checks or lookups, so building an instance directly
   * skips the id checks that bind performs.
   */
  public MyOrderMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flAppbarRootLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivCustomerService, @NonNull ImageView ivMore,
      @NonNull ShapeLinearLayout llSearchLayout,
      @NonNull RelativeLayout rlAppbarContentLayout, @NonNull MagicIndicator tabIndicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.flAppbarRootLayout = flAppbarRootLayout;
    this.ivBack = ivBack;
    this.ivCustomerService = ivCustomerService;
    this.ivMore = ivMore;
    this.llSearchLayout = llSearchLayout;
    this.rlAppbarContentLayout = rlAppbarContentLayout;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is left to addView below, because inflating
    // with attach set to true would return parent, not the new root, and bind would search from
    // the wrong view.
    View root = inflater.inflate(R.layout.mall_myorder_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderMainBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in `id`.
    int id;
    // If iv_more and view_pager are both missing, only iv_more is named, since the first miss ends
    // the block.
    missingId: {
      id = R.id.fl_appbar_root_layout;
      LinearLayout flAppbarRootLayout = views.ViewFinder.findChildViewById(R.id.fl_appbar_root_layout, rootView);
      if (flAppbarRootLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = views.ViewFinder.findChildViewById(R.id.iv_back, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_customer_service;
      ImageView ivCustomerService = views.ViewFinder.findChildViewById(R.id.iv_customer_service, rootView);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = views.ViewFinder.findChildViewById(R.id.iv_more, rootView);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_search_layout;
      ShapeLinearLayout llSearchLayout = views.ViewFinder.findChildViewById(R.id.ll_search_layout, rootView);
      if (llSearchLayout == null) {
        break missingId;
      }

      id = R.id.rl_appbar_content_layout;
      RelativeLayout rlAppbarContentLayout = views.ViewFinder.findChildViewById(R.id.rl_appbar_content_layout, rootView);
      if (rlAppbarContentLayout == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      MagicIndicator tabIndicator = views.ViewFinder.findChildViewById(R.id.tab_indicator, rootView);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = views.ViewFinder.findChildViewById(R.id.view_pager, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MyOrderMainBinding((LinearLayout) rootView, flAppbarRootLayout, ivBack,
          ivCustomerService, ivMore, llSearchLayout, rlAppbarContentLayout, tabIndicator,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
