/*
 * Exposes the goods-price layout through a LinearLayout root and nine typed child views: an OK
 * button, a close icon, a PlusMinusView, an image inside a FrameLayout, a name and two price
 * TextViews, and a TagFlowLayout. Callers get an instance from inflate, which inflates the
 * resource and then calls bind, or from bind directly when they already hold the root view. bind
 * checks every child before building the binding, so a returned binding has all nine fields set.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.common.customview.flowlayout.TagFlowLayout;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;
import com.welrinix.widget.PlusMinusView;

public final class GrouponProductGoodsPricesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PlusMinusView plusMinusView;

  @NonNull
  public final SimpleDraweeViewEx productImg;

  @NonNull
  public final FrameLayout productImgFrame;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TagFlowLayout productTypeFlowlayout;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  /**
   * Only bind calls this, and never with a null view, since each lookup is checked first.
   */
  private GrouponProductGoodsPricesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOk, @NonNull ImageView ivClose, @NonNull PlusMinusView plusMinusView,
      @NonNull SimpleDraweeViewEx productImg, @NonNull FrameLayout productImgFrame,
      @NonNull TextView productName, @NonNull TagFlowLayout productTypeFlowlayout,
      @NonNull TextView tvNowPrice, @NonNull TextView tvOriginalPrice) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.plusMinusView = plusMinusView;
    this.productImg = productImg;
    this.productImgFrame = productImgFrame;
    this.productName = productName;
    this.productTypeFlowlayout = productTypeFlowlayout;
    this.tvNowPrice = tvNowPrice;
    this.tvOriginalPrice = tvOriginalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrouponProductGoodsPricesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params come only from the layout resource itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrouponProductGoodsPricesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so this call returns the LinearLayout root. With true, the inflater
    // would return the parent, and bind's cast would then apply to the wrong view.
    View root = inflater.inflate(R.layout.groupon_product_goods_prices_layout, parent, false);
    // Adding by hand after inflating gives the same attached result while still handing the root
    // to bind. A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrouponProductGoodsPricesLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being searched so the throw below can name it after a break.
    int id;
    missingId: {
      // The btnOk ID is checked first and tv_original_price last. This sequence fixes which ID is
      // named when more than one view is absent.
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.plus_minus_view;
      PlusMinusView plusMinusView = ViewBindings.findChildViewById(rootView, id);
      if (plusMinusView == null) {
        break missingId;
      }

      id = R.id.product_img;
      SimpleDraweeViewEx productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.product_img_frame;
      FrameLayout productImgFrame = ViewBindings.findChildViewById(rootView, id);
      if (productImgFrame == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_type_flowlayout;
      TagFlowLayout productTypeFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (productTypeFlowlayout == null) {
        break missingId;
      }

      id = R.id.tv_now_price;
      TextView tvNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast. Otherwise a ClassCastException is
      // raised instead of the missing-view error.
      return new GrouponProductGoodsPricesLayoutBinding((LinearLayout) rootView, btnOk, ivClose,
          plusMinusView, productImg, productImgFrame, productName, productTypeFlowlayout,
          tvNowPrice, tvOriginalPrice);
    }
    // Converts the failing ID into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
