/*
 * Binds a popup layout rooted at a RelativeLayout. It covers the product image and name, current
 * and original prices, a quantity control, a RecyclerView, a freebie tip, a coupon price label and
 * a confirm button. bind checks fifteen ids in a fixed order inside a labeled block and breaks on
 * the first null, so the shared id names the missing view in the failure message. Three of them,
 * frame_top_close, iv_freebie_tip and product_img_frame, must exist but are not kept. The other
 * twelve go to the constructor, which stores several of them under field names that differ from
 * their ids.
 */
package app.binding;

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

import errors.Failures;
import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;
import com.welrinix.widget.PlusMinusView;
import com.ruffian.library.widget.RTextView;

import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class MallGoodsPricePopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the view found under id btnOk.
   */
  @NonNull
  public final RTextView confirmButton;

  /**
   * Holds the view found under id iv_close.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final PlusMinusView plusMinusView;

  /**
   * Holds the view found under id product_img.
   */
  @NonNull
  public final SimpleDraweeViewEx productImage;

  /**
   * Holds the view found under id product_name.
   */
  @NonNull
  public final TextView productNameText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the view found under id rl_change_goods_num.
   */
  @NonNull
  public final RelativeLayout changeGoodsNumLayout;

  /**
   * Holds the view found under id rl_freebie_tip.
   */
  @NonNull
  public final RelativeLayout freebieTipLayout;

  @NonNull
  public final ShapeTextView stvUseCouponPrice;

  /**
   * Holds the view found under id tv_freebie_tip_des.
   */
  @NonNull
  public final TextView freebieTipDesText;

  /**
   * Holds tv_now_price, while originalPriceText below holds tv_original_price; both are plain
   * TextViews, so swapping them would compile.
   */
  @NonNull
  public final TextView nowPriceText;

  @NonNull
  public final TextView originalPriceText;

  /**
   * Parameter names follow the layout ids while the fields use longer names. The mapping is purely
   * positional, so the bind call must pass views in exactly this order.
   */
  public MallGoodsPricePopupBinding(@NonNull RelativeLayout rootView, @NonNull RTextView btnOk,
      @NonNull ImageView ivClose, @NonNull PlusMinusView plusMinusView,
      @NonNull SimpleDraweeViewEx productImg, @NonNull TextView productName,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlChangeGoodsNum,
      @NonNull RelativeLayout rlFreebieTip, @NonNull ShapeTextView stvUseCouponPrice,
      @NonNull TextView tvFreebieTipDes, @NonNull TextView tvNowPrice,
      @NonNull TextView tvOriginalPrice) {
    this.rootView = rootView;
    this.confirmButton = btnOk;
    this.closeIcon = ivClose;
    this.plusMinusView = plusMinusView;
    this.productImage = productImg;
    this.productNameText = productName;
    this.recyclerView = recyclerView;
    this.changeGoodsNumLayout = rlChangeGoodsNum;
    this.freebieTipLayout = rlFreebieTip;
    this.stvUseCouponPrice = stvUseCouponPrice;
    this.freebieTipDesText = tvFreebieTipDes;
    this.nowPriceText = tvNowPrice;
    this.originalPriceText = tvOriginalPrice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsPricePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsPricePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, so attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.mall_goods_price_type_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsPricePopupBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that the failure code can name it after a break.
    int id;
    missingId: {
      id = R.id.btnOk;
      RTextView btnOk = (RTextView) ViewFinder.findChildViewById(id, rootView);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.frame_top_close;
      // Checked for presence only; the local is not stored.
      RelativeLayout frameTopClose = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
      if (frameTopClose == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_freebie_tip;
      // Also required but not stored, like frame_top_close and product_img_frame.
      ImageView ivFreebieTip = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivFreebieTip == null) {
        break missingId;
      }

      id = R.id.plus_minus_view;
      PlusMinusView plusMinusView = (PlusMinusView) ViewFinder.findChildViewById(id, rootView);
      if (plusMinusView == null) {
        break missingId;
      }

      id = R.id.product_img;
      SimpleDraweeViewEx productImg = (SimpleDraweeViewEx) ViewFinder.findChildViewById(id, rootView);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.product_img_frame;
      // Presence check only; nothing keeps a reference to this frame.
      FrameLayout productImgFrame = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (productImgFrame == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (productName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_change_goods_num;
      RelativeLayout rlChangeGoodsNum = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
      if (rlChangeGoodsNum == null) {
        break missingId;
      }

      id = R.id.rl_freebie_tip;
      RelativeLayout rlFreebieTip = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
      if (rlFreebieTip == null) {
        break missingId;
      }

      id = R.id.stv_use_coupon_price;
      ShapeTextView stvUseCouponPrice = (ShapeTextView) ViewFinder.findChildViewById(id, rootView);
      if (stvUseCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_freebie_tip_des;
      TextView tvFreebieTipDes = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvFreebieTipDes == null) {
        break missingId;
      }

      id = R.id.tv_now_price;
      TextView tvNowPrice = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      // Only the twelve kept views are passed on. The root is cast here, after every lookup, so a
      // wrongly typed root throws ClassCastException only once all children were found.
      return new MallGoodsPricePopupBinding((RelativeLayout) rootView, btnOk, ivClose, plusMinusView,
          productImg, productName, recyclerView, rlChangeGoodsNum, rlFreebieTip, stvUseCouponPrice,
          tvFreebieTipDes, tvNowPrice, tvOriginalPrice);
    }
    // Example: if rl_freebie_tip is missing, the ten lookups before it pass and id holds
    // R.id.rl_freebie_tip. That name is reported even when later views are missing too, because
    // the block stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    // Null is returned only if Failures.fail returns normally.
    return null;
  }
}
