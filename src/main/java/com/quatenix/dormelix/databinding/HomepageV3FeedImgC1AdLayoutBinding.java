/*
 * Binds the homepage_v3_feed_img_c1_ad_layout layout: a SimpleDraweeView image and a FeedTitleView
 * under a ConstraintLayout root. inflate inflates the layout and passes its root to bind. bind
 * finds the image first and the title view second, and builds the instance only if both are found.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.homepage3.tab.community.view.FeedTitleView;

public final class HomepageV3FeedImgC1AdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView itemImg1;

  /**
   * This FeedTitleView is the class from the ui.homepage3.tab.community.view package, not the one
   * from common.view.feedview used by HomepageV3FeedImgL2ButtonLayoutBinding, so the view under
   * R.id.title_view must be of this class.
   */
  @NonNull
  public final FeedTitleView titleView;

  private HomepageV3FeedImgC1AdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView itemImg1, @NonNull FeedTitleView titleView) {
    this.rootView = rootView;
    this.itemImg1 = itemImg1;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageV3FeedImgC1AdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageV3FeedImgC1AdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is then added to it by
    // addView.
    View root = inflater.inflate(R.layout.homepage_v3_feed_img_c1_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageV3FeedImgC1AdLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_img_1;
      SimpleDraweeView itemImg1 = ViewBindings.findChildViewById(rootView, id);
      if (itemImg1 == null) {
        break missingId;
      }

      id = R.id.title_view;
      FeedTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new HomepageV3FeedImgC1AdLayoutBinding((ConstraintLayout) rootView, itemImg1, titleView);
    }
    // Reached after the first failed lookup; getResourceName turns the saved int id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
