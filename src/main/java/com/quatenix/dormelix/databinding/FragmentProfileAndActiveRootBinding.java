/*
 * Gives typed access to the views of the fragment_profile_and_active_root layout, whose root is a
 * CoordinatorLayout. Both inflate methods end in bind, and a caller that already holds an inflated
 * root can call bind directly. bind looks up each required child by id in a fixed order and throws
 * at the first one it cannot find, so every field of any instance is set. The header area is
 * exposed as a nested LayoutProfileHeaderInner2Binding built from its own subtree, not as a plain
 * view.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quatenix.dormelix.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentProfileAndActiveRootBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivEditUserInfo;

  @NonNull
  public final ImageView ivTipsEdit;

  @NonNull
  public final AppBarLayout otpAppbar;

  @NonNull
  public final CollapsingToolbarLayout otpCollapsing;

  @NonNull
  public final Toolbar otpToolbar;

  @NonNull
  public final ViewPager otpViewpager;

  @NonNull
  public final MagicIndicator tabLayout;

  /**
   * Nested binding for the view with id user_header_layout; the header's inner views are reached
   * through it, not through fields of this class.
   */
  @NonNull
  public final LayoutProfileHeaderInner2Binding userHeaderLayout;

  private FragmentProfileAndActiveRootBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivEditUserInfo, @NonNull ImageView ivTipsEdit,
      @NonNull AppBarLayout otpAppbar, @NonNull CollapsingToolbarLayout otpCollapsing,
      @NonNull Toolbar otpToolbar, @NonNull ViewPager otpViewpager,
      @NonNull MagicIndicator tabLayout, @NonNull LayoutProfileHeaderInner2Binding userHeaderLayout) {
    this.rootView = rootView;
    this.ivEditUserInfo = ivEditUserInfo;
    this.ivTipsEdit = ivTipsEdit;
    this.otpAppbar = otpAppbar;
    this.otpCollapsing = otpCollapsing;
    this.otpToolbar = otpToolbar;
    this.otpViewpager = otpViewpager;
    this.tabLayout = tabLayout;
    this.userHeaderLayout = userHeaderLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileAndActiveRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container until some
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAndActiveRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params, then attaches by
    // hand if asked; when attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile_and_active_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileAndActiveRootBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the missing view; only
    // the first missing id in this order is reported.
    missingId: {
      id = R.id.iv_edit_user_info;
      // findChildViewById searches only the views below rootView, not rootView itself, and the
      // result is cast to the declared type on assignment, so a view with this id but another
      // class throws ClassCastException instead of breaking out.
      ImageView ivEditUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivEditUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_tips_edit;
      ImageView ivTipsEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsEdit == null) {
        break missingId;
      }

      id = R.id.otp_appbar;
      AppBarLayout otpAppbar = ViewBindings.findChildViewById(rootView, id);
      if (otpAppbar == null) {
        break missingId;
      }

      id = R.id.otp_collapsing;
      CollapsingToolbarLayout otpCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (otpCollapsing == null) {
        break missingId;
      }

      id = R.id.otp_toolbar;
      Toolbar otpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (otpToolbar == null) {
        break missingId;
      }

      id = R.id.otp_viewpager;
      ViewPager otpViewpager = ViewBindings.findChildViewById(rootView, id);
      if (otpViewpager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.user_header_layout;
      // Found as a plain View, then handed to LayoutProfileHeaderInner2Binding.bind to build the
      // nested binding from that subtree.
      View userHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (userHeaderLayout == null) {
        break missingId;
      }
      LayoutProfileHeaderInner2Binding binding_userHeaderLayout = LayoutProfileHeaderInner2Binding.bind(userHeaderLayout);

      // The cast requires the root passed in to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new FragmentProfileAndActiveRootBinding((CoordinatorLayout) rootView, ivEditUserInfo,
          ivTipsEdit, otpAppbar, otpCollapsing, otpToolbar, otpViewpager, tabLayout,
          binding_userHeaderLayout);
    }
    // Reached only by a break; getResourceName turns the int id into a name such as
    // com.quatenix.dormelix:id/otp_toolbar, so the message points at the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
