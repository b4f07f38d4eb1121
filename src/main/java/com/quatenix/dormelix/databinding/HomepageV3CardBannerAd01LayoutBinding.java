/*
 * Binds the homepage_v3_card_banner_ad_01_layout layout, giving typed access to a Banner and a
 * ShapeTextView under its ConstraintLayout root. The inflate overloads inflate the layout and pass
 * the root to bind. bind finds the banner first, then the background view, and builds the instance
 * only when both exist.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;
import com.youth.banner.Banner;

public final class HomepageV3CardBannerAd01LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Found under R.id.item_bg; because it is held as a ShapeTextView, the view with that id must be
   * of that class or bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeTextView itemBg;

  private HomepageV3CardBannerAd01LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull ShapeTextView itemBg) {
    this.rootView = rootView;
    this.banner = banner;
    this.itemBg = itemBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageV3CardBannerAd01LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageV3CardBannerAd01LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.homepage_v3_card_banner_ad_01_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageV3CardBannerAd01LayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it still names the lookup that failed; if
    // the banner is missing, the item_bg lookup is never tried.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.item_bg;
      ShapeTextView itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      return new HomepageV3CardBannerAd01LayoutBinding((ConstraintLayout) rootView, banner, itemBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
