/*
 * Binds the price-type popup, a RelativeLayout root with fifteen typed children covering the close
 * controls, product image and name, prices, a freebie tip, a PlusMinusView, a RecyclerView and an
 * OK button. Both inflate overloads pass the inflated tree to bind, which resolves the children in
 * a fixed order and stops at the first one that is missing. Only when all fifteen are found does
 * bind call the private constructor. As a result, every public field of an instance refers to a
 * view below getRoot().
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;
import com.welrinix.widget.PlusMinusView;
import com.ruffian.library.widget.RTextView;

public final class MallGoodsPriceTypePopupBinding implements ViewBinding {
  /**
   * The popup root; getRoot() returns it as a RelativeLayout, the class bind casts it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RTextView btnOk;

  @NonNull
  public final RelativeLayout frameTopClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFreebieTip;

  @NonNull
  public final PlusMinusView plusMinusView;

  @NonNull
  public final SimpleDraweeViewEx productImg;

  @NonNull
  public final FrameLayout productImgFrame;

  @NonNull
  public final TextView productName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlChangeGoodsNum;

  @NonNull
  public final RelativeLayout rlFreebieTip;

  @NonNull
  public final ShapeTextView stvUseCouponPrice;

  @NonNull
  public final TextView tvFreebieTipDes;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  /**
   * Takes the root followed by the fifteen children in the same order bind looks them up; being
   * private, it is reached only through bind.
   */
  private MallGoodsPriceTypePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RTextView btnOk, @NonNull RelativeLayout frameTopClose, @NonNull ImageView ivClose,
      @NonNull ImageView ivFreebieTip, @NonNull PlusMinusView plusMinusView,
      @NonNull SimpleDraweeViewEx productImg, @NonNull FrameLayout productImgFrame,
      @NonNull TextView productName, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlChangeGoodsNum, @NonNull RelativeLayout rlFreebieTip,
      @NonNull ShapeTextView stvUseCouponPrice, @NonNull TextView tvFreebieTipDes,
      @NonNull TextView tvNowPrice, @NonNull TextView tvOriginalPrice) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.frameTopClose = frameTopClose;
    this.ivClose = ivClose;
    this.ivFreebieTip = ivFreebieTip;
    this.plusMinusView = plusMinusView;
    this.productImg = productImg;
    this.productImgFrame = productImgFrame;
    this.productName = productName;
    this.recyclerView = recyclerView;
    this.rlChangeGoodsNum = rlChangeGoodsNum;
    this.rlFreebieTip = rlFreebieTip;
    this.stvUseCouponPrice = stvUseCouponPrice;
    this.tvFreebieTipDes = tvFreebieTipDes;
    this.tvNowPrice = tvNowPrice;
    this.tvOriginalPrice = tvOriginalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsPriceTypePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached popup tree with no parent layout params; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsPriceTypePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params at this point; whether the root joins it is decided by
    // attachToParent next.
    View root = inflater.inflate(R.layout.mall_goods_price_type_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsPriceTypePopupBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order, beginning with btnOk; each failure jumps past every later
      // lookup, so at most one id ever reaches the message.
      id = R.id.btnOk;
      RTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // frame_top_close is read as a RelativeLayout, so a view with that id of another class
      // throws ClassCastException instead of the missing-view error.
      id = R.id.frame_top_close;
      RelativeLayout frameTopClose = ViewBindings.findChildViewById(rootView, id);
      if (frameTopClose == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_freebie_tip;
      ImageView ivFreebieTip = ViewBindings.findChildViewById(rootView, id);
      if (ivFreebieTip == null) {
        break missingId;
      }

      id = R.id.plus_minus_view;
      PlusMinusView plusMinusView = ViewBindings.findChildViewById(rootView, id);
      if (plusMinusView == null) {
        break missingId;
      }

      // The search covers each child's whole subtree, so a view nested inside another child, such
      // as inside product_img_frame, is still found.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_change_goods_num;
      RelativeLayout rlChangeGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeGoodsNum == null) {
        break missingId;
      }

      id = R.id.rl_freebie_tip;
      RelativeLayout rlFreebieTip = ViewBindings.findChildViewById(rootView, id);
      if (rlFreebieTip == null) {
        break missingId;
      }

      id = R.id.stv_use_coupon_price;
      ShapeTextView stvUseCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (stvUseCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_freebie_tip_des;
      TextView tvFreebieTipDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFreebieTipDes == null) {
        break missingId;
      }

      id = R.id.tv_now_price;
      TextView tvNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPrice == null) {
        break missingId;
      }

      // Last lookup: if, say, tv_now_price and tv_original_price are both missing, the block exits
      // at tv_now_price and tv_original_price is never searched.
      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the RelativeLayout cast still throws
      // ClassCastException for any other root class.
      return new MallGoodsPriceTypePopupBinding((RelativeLayout) rootView, btnOk, frameTopClose,
          ivClose, ivFreebieTip, plusMinusView, productImg, productImgFrame, productName,
          recyclerView, rlChangeGoodsNum, rlFreebieTip, stvUseCouponPrice, tvFreebieTipDes,
          tvNowPrice, tvOriginalPrice);
    }
    // id still holds the first missing view's id, so the message names it as package:id/entry, for
    // example <package>:id/tv_now_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
