/*
 * Wraps the homepage_v3_card_banner_ad_01_item_layout layout, whose ConstraintLayout root holds a
 * single image view exposed as itemImage. inflate inflates the layout and hands the root to bind,
 * which looks up the image and builds the instance; bind can also be called on a root inflated
 * elsewhere.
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

import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

public final class HomepageV3CardBannerAd01ItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeViewEx itemImage;

  private HomepageV3CardBannerAd01ItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeViewEx itemImage) {
    this.rootView = rootView;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageV3CardBannerAd01ItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageV3CardBannerAd01ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.homepage_v3_card_banner_ad_01_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageV3CardBannerAd01ItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_image;
      SimpleDraweeViewEx itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      return new HomepageV3CardBannerAd01ItemLayoutBinding((ConstraintLayout) rootView, itemImage);
    }
    // Reached only when the image lookup returned null; the thrown message carries the resource
    // name of R.id.item_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
