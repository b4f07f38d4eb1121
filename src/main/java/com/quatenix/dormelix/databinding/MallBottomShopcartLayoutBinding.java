/*
 * Holds typed, final references to the RelativeLayout root and eight child views of the
 * mall_bottom_shopcart_layout layout. Either inflate overload inflates the layout and hands its
 * root to bind. bind resolves each child by ID in a fixed order and throws a NullPointerException
 * naming the first ID it cannot find. An instance therefore exists only when all eight children
 * were found and the root is a RelativeLayout.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.Classes.mall.goods.widget.GoodsDetailBottomButtons;
import com.quatenix.dormelix.R;

public final class MallBottomShopcartLayoutBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, typed as the layout's root class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView kefuImage;

  @NonNull
  public final ImageView shopcartImage;

  @NonNull
  public final GoodsDetailBottomButtons bottomButtons;

  @NonNull
  public final ConstraintLayout kefuLayout;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final TextView myCartText;

  @NonNull
  public final RoundTextView tipNumberText;

  @NonNull
  public final TextView titleNoticeText;

  /**
   * Private, so the only way to build an instance is through bind, after every child has been
   * checked for null.
   */
  private MallBottomShopcartLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView kefuImage, @NonNull ImageView shopcartImage,
      @NonNull GoodsDetailBottomButtons bottomButtons, @NonNull ConstraintLayout kefuLayout,
      @NonNull ConstraintLayout rightLayout, @NonNull TextView myCartText,
      @NonNull RoundTextView tipNumberText, @NonNull TextView titleNoticeText) {
    this.rootView = rootView;
    this.kefuImage = kefuImage;
    this.shopcartImage = shopcartImage;
    this.bottomButtons = bottomButtons;
    this.kefuLayout = kefuLayout;
    this.rightLayout = rightLayout;
    this.myCartText = myCartText;
    this.tipNumberText = tipNumberText;
    this.titleNoticeText = titleNoticeText;
  }

  /**
   * Returns the root as a RelativeLayout rather than a plain View, so no cast is needed.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallBottomShopcartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the returned root is unattached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallBottomShopcartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because an attaching inflate returns the parent and
    // bind would then search the wrong view. A non-null parent is still passed so the root gets
    // fitting layout params.
    View root = inflater.inflate(R.layout.mall_bottom_shopcart_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallBottomShopcartLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out of this block to the error path below. At that point id names the
    // view that was not found.
    missingId: {
      id = R.id.iv_kefu;
      ImageView kefuImage = ViewBindings.findChildViewById(rootView, id);
      if (kefuImage == null) {
        break missingId;
      }

      id = R.id.iv_shopcart;
      ImageView shopcartImage = ViewBindings.findChildViewById(rootView, id);
      if (shopcartImage == null) {
        break missingId;
      }

      // The lookup's result type follows the variable, so a view of another class under this ID
      // fails with ClassCastException instead of the missing-view error.
      id = R.id.ll_goods_detail_bottom_buttons;
      GoodsDetailBottomButtons bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.mall_detail_kefu_layout;
      ConstraintLayout kefuLayout = ViewBindings.findChildViewById(rootView, id);
      if (kefuLayout == null) {
        break missingId;
      }

      id = R.id.mall_detail_right_layout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.mall_my_cart;
      TextView myCartText = ViewBindings.findChildViewById(rootView, id);
      if (myCartText == null) {
        break missingId;
      }

      id = R.id.tipNumberView;
      RoundTextView tipNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tipNumberText == null) {
        break missingId;
      }

      id = R.id.title_notice_id;
      TextView titleNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (titleNoticeText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view. The cast fails if rootView is not a
      // RelativeLayout.
      return new MallBottomShopcartLayoutBinding((RelativeLayout) rootView, kefuImage, shopcartImage,
          bottomButtons, kefuLayout, rightLayout, myCartText, tipNumberText, titleNoticeText);
    }
    // For example, a layout without tipNumberView leaves id at R.id.tipNumberView. The thrown
    // message then carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
