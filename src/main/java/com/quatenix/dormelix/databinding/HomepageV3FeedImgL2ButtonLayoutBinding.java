/*
 * Binds the homepage_v3_feed_img_l2_button_layout layout, giving typed access to a button, two
 * images, a connector icon, a title view and two text views under a ConstraintLayout root. Both
 * inflate overloads end in bind. bind looks up the seven children in a fixed order and constructs
 * the binding only when all are present. Because the fields are final and set only by the private
 * constructor, a binding never holds a null child.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.view.feedview.FeedTitleView;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

public final class HomepageV3FeedImgL2ButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView itemBtn;

  /**
   * itemImg1 and itemImg2 share the SimpleDraweeViewEx type and differ only by id, item_img_1 and
   * item_img_2.
   */
  @NonNull
  public final SimpleDraweeViewEx itemImg1;

  @NonNull
  public final SimpleDraweeViewEx itemImg2;

  @NonNull
  public final ImageView ivConnSymbol;

  /**
   * Uses the FeedTitleView from common.view.feedview, a different class from the one in
   * HomepageV3FeedImgC1AdLayoutBinding even though both are found under R.id.title_view.
   */
  @NonNull
  public final FeedTitleView titleView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private HomepageV3FeedImgL2ButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView itemBtn, @NonNull SimpleDraweeViewEx itemImg1,
      @NonNull SimpleDraweeViewEx itemImg2, @NonNull ImageView ivConnSymbol,
      @NonNull FeedTitleView titleView, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemBtn = itemBtn;
    this.itemImg1 = itemImg1;
    this.itemImg2 = itemImg2;
    this.ivConnSymbol = ivConnSymbol;
    this.titleView = titleView;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageV3FeedImgL2ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageV3FeedImgL2ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself; attaching, when requested, is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.homepage_v3_feed_img_l2_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageV3FeedImgL2ButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. For example, if item_img_2 is absent, item_btn and item_img_1
    // are found, the third lookup breaks with id set to R.id.item_img_2, and the four later
    // lookups never run.
    missingId: {
      id = R.id.item_btn;
      ShapeTextView itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.item_img_1;
      SimpleDraweeViewEx itemImg1 = ViewBindings.findChildViewById(rootView, id);
      if (itemImg1 == null) {
        break missingId;
      }

      id = R.id.item_img_2;
      SimpleDraweeViewEx itemImg2 = ViewBindings.findChildViewById(rootView, id);
      if (itemImg2 == null) {
        break missingId;
      }

      id = R.id.iv_conn_symbol;
      ImageView ivConnSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivConnSymbol == null) {
        break missingId;
      }

      id = R.id.title_view;
      FeedTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only here, after all seven children are found.
      return new HomepageV3FeedImgL2ButtonLayoutBinding((ConstraintLayout) rootView, itemBtn,
          itemImg1, itemImg2, ivConnSymbol, titleView, tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
