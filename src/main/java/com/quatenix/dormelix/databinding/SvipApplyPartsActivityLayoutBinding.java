/*
 * Gives typed access to the views of the svip_apply_parts_activity_layout resource. inflate builds
 * the view tree and passes its root to bind. bind looks up each required child by id in a fixed
 * order and hands the root plus all of them to the private constructor. If any lookup comes back
 * null, bind stops at that id and throws a NullPointerException that names it, so an instance
 * exists only when every field has been found. Callers add getRoot() to a screen and reach child
 * views through the public fields.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

/**
 * Holds the root RelativeLayout and 41 child views, one per constructor parameter. Each reference
 * points into the same tree, so changing a field's view changes what is shown under getRoot().
 */
public final class SvipApplyPartsActivityLayoutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is typed RelativeLayout because bind casts the
   * given root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is final and assigned once in the constructor. It is never
   * null, because bind passes only views that survived its null checks.
   */
  @NonNull
  public final ConstraintLayout ctlSectionAddress;

  @NonNull
  public final ConstraintLayout ctlSectionAddressItem;

  /**
   * Both EditText fields are handed over exactly as found, and nothing in this class reads, fills
   * or clears their text.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etExpress;

  @NonNull
  public final ImageView icArrowRight;

  @NonNull
  public final ImageView imgExpressNumber;

  @NonNull
  public final ImageView imgExpressNumberTip;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llApplyExplain;

  @NonNull
  public final LinearLayout llSectionPrice;

  /**
   * Only located here: nothing in this class gives it an adapter or a layout manager, so a caller
   * must attach both before it can show items.
   */
  @NonNull
  public final RecyclerView mPhotoRecycler;

  @NonNull
  public final ShapeLinearLayout rlAddress;

  @NonNull
  public final RelativeLayout rlExpress;

  @NonNull
  public final RelativeLayout rlGoodsInfo;

  @NonNull
  public final RelativeLayout rlSectionName;

  @NonNull
  public final RelativeLayout rlSubmit;

  @NonNull
  public final SimpleDraweeViewEx sdvExamplePhoto;

  @NonNull
  public final SimpleDraweeViewEx sdvItemBg;

  @NonNull
  public final ShapeLinearLayout sllViewSectionAddressUp;

  @NonNull
  public final SuperTextView stvAddress;

  @NonNull
  public final SuperTextView stvDelivery;

  @NonNull
  public final SuperTextView stvExpressPrice;

  @NonNull
  public final RelativeLayout stvFishSection;

  @NonNull
  public final SuperTextView stvGoodsPrice;

  @NonNull
  public final SuperTextView stvGoodsTotalPrice;

  @NonNull
  public final ShapeTextView stvSubmit;

  @NonNull
  public final SuperTextView stvViewSectionAddressDown;

  @NonNull
  public final SuperTextView stvViewSectionAddressUp;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvAddressInfo;

  @NonNull
  public final TextView tvDefaultAddr;

  @NonNull
  public final TextView tvDeliverPriceTip;

  @NonNull
  public final ShapeTextView tvExamplePhoto;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPurchaser;

  @NonNull
  public final TextView tvSectionDesc;

  @NonNull
  public final TextView tvSectionName;

  @NonNull
  public final TextView tvSectionPayTips;

  @NonNull
  public final TextView tvSectionPrice;

  /**
   * Private, so bind is the only way to build an instance. It stores each argument as given with
   * no checks of its own and relies on bind having rejected nulls.
   */
  private SvipApplyPartsActivityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout ctlSectionAddress, @NonNull ConstraintLayout ctlSectionAddressItem,
      @NonNull EditText etContent, @NonNull EditText etExpress, @NonNull ImageView icArrowRight,
      @NonNull ImageView imgExpressNumber, @NonNull ImageView imgExpressNumberTip,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llApplyExplain,
      @NonNull LinearLayout llSectionPrice, @NonNull RecyclerView mPhotoRecycler,
      @NonNull ShapeLinearLayout rlAddress, @NonNull RelativeLayout rlExpress,
      @NonNull RelativeLayout rlGoodsInfo, @NonNull RelativeLayout rlSectionName,
      @NonNull RelativeLayout rlSubmit, @NonNull SimpleDraweeViewEx sdvExamplePhoto,
      @NonNull SimpleDraweeViewEx sdvItemBg,
      @NonNull ShapeLinearLayout sllViewSectionAddressUp, @NonNull SuperTextView stvAddress,
      @NonNull SuperTextView stvDelivery, @NonNull SuperTextView stvExpressPrice,
      @NonNull RelativeLayout stvFishSection, @NonNull SuperTextView stvGoodsPrice,
      @NonNull SuperTextView stvGoodsTotalPrice, @NonNull ShapeTextView stvSubmit,
      @NonNull SuperTextView stvViewSectionAddressDown,
      @NonNull SuperTextView stvViewSectionAddressUp, @NonNull TextView tvAddr,
      @NonNull TextView tvAddressInfo, @NonNull TextView tvDefaultAddr,
      @NonNull TextView tvDeliverPriceTip, @NonNull ShapeTextView tvExamplePhoto,
      @NonNull TextView tvGoodsName, @NonNull TextView tvName, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvPurchaser, @NonNull TextView tvSectionDesc, @NonNull TextView tvSectionName,
      @NonNull TextView tvSectionPayTips, @NonNull TextView tvSectionPrice) {
    this.rootView = rootView;
    this.ctlSectionAddress = ctlSectionAddress;
    this.ctlSectionAddressItem = ctlSectionAddressItem;
    this.etContent = etContent;
    this.etExpress = etExpress;
    this.icArrowRight = icArrowRight;
    this.imgExpressNumber = imgExpressNumber;
    this.imgExpressNumberTip = imgExpressNumberTip;
    this.llAddress = llAddress;
    this.llApplyExplain = llApplyExplain;
    this.llSectionPrice = llSectionPrice;
    this.mPhotoRecycler = mPhotoRecycler;
    this.rlAddress = rlAddress;
    this.rlExpress = rlExpress;
    this.rlGoodsInfo = rlGoodsInfo;
    this.rlSectionName = rlSectionName;
    this.rlSubmit = rlSubmit;
    this.sdvExamplePhoto = sdvExamplePhoto;
    this.sdvItemBg = sdvItemBg;
    this.sllViewSectionAddressUp = sllViewSectionAddressUp;
    this.stvAddress = stvAddress;
    this.stvDelivery = stvDelivery;
    this.stvExpressPrice = stvExpressPrice;
    this.stvFishSection = stvFishSection;
    this.stvGoodsPrice = stvGoodsPrice;
    this.stvGoodsTotalPrice = stvGoodsTotalPrice;
    this.stvSubmit = stvSubmit;
    this.stvViewSectionAddressDown = stvViewSectionAddressDown;
    this.stvViewSectionAddressUp = stvViewSectionAddressUp;
    this.tvAddr = tvAddr;
    this.tvAddressInfo = tvAddressInfo;
    this.tvDefaultAddr = tvDefaultAddr;
    this.tvDeliverPriceTip = tvDeliverPriceTip;
    this.tvExamplePhoto = tvExamplePhoto;
    this.tvGoodsName = tvGoodsName;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPurchaser = tvPurchaser;
    this.tvSectionDesc = tvSectionDesc;
    this.tvSectionName = tvSectionName;
    this.tvSectionPayTips = tvSectionPayTips;
    this.tvSectionPrice = tvSectionPrice;
  }

  /**
   * Returns the exact view that was passed to bind, so after inflate it is the freshly inflated
   * layout root, not the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams. Whoever
   * later adds getRoot() to a container has to supply them.
   */
  @NonNull
  public static SvipApplyPartsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SvipApplyPartsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root's layout_ attributes become
    // LayoutParams suited to the parent's type, while inflate still returns the layout root itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.svip_apply_parts_activity_layout, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException. The view is added before bind runs, so if bind then throws, the
    // inflated tree stays attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SvipApplyPartsActivityLayoutBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it names the view that was
    // not found.
    int id;
    // A null from any lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw. Because the lookups run in the order written, the first missing id is
    // the one reported even when several are absent.
    missingId: {
      id = R.id.ctl_section_address;
      // findChildViewById searches beneath rootView and returns null when no descendant has the
      // id. If a view with this id exists but is not a ConstraintLayout, the assignment throws
      // ClassCastException instead of the named NullPointerException, and the same holds for each
      // typed lookup below.
      ConstraintLayout ctlSectionAddress = ViewBindings.findChildViewById(rootView, id);
      if (ctlSectionAddress == null) {
        break missingId;
      }

      id = R.id.ctl_section_address_item;
      ConstraintLayout ctlSectionAddressItem = ViewBindings.findChildViewById(rootView, id);
      if (ctlSectionAddressItem == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_express;
      EditText etExpress = ViewBindings.findChildViewById(rootView, id);
      if (etExpress == null) {
        break missingId;
      }

      id = R.id.ic_arrow_right;
      ImageView icArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (icArrowRight == null) {
        break missingId;
      }

      id = R.id.img_express_number;
      ImageView imgExpressNumber = ViewBindings.findChildViewById(rootView, id);
      if (imgExpressNumber == null) {
        break missingId;
      }

      id = R.id.img_express_number_tip;
      ImageView imgExpressNumberTip = ViewBindings.findChildViewById(rootView, id);
      if (imgExpressNumberTip == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_apply_explain;
      LinearLayout llApplyExplain = ViewBindings.findChildViewById(rootView, id);
      if (llApplyExplain == null) {
        break missingId;
      }

      id = R.id.ll_section_price;
      LinearLayout llSectionPrice = ViewBindings.findChildViewById(rootView, id);
      if (llSectionPrice == null) {
        break missingId;
      }

      id = R.id.mPhotoRecycler;
      RecyclerView mPhotoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mPhotoRecycler == null) {
        break missingId;
      }

      id = R.id.rl_address;
      // Typed ShapeLinearLayout, so the view under rl_address must be that class, or the
      // assignment fails with ClassCastException.
      ShapeLinearLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_express;
      RelativeLayout rlExpress = ViewBindings.findChildViewById(rootView, id);
      if (rlExpress == null) {
        break missingId;
      }

      id = R.id.rl_goods_info;
      RelativeLayout rlGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsInfo == null) {
        break missingId;
      }

      id = R.id.rl_section_name;
      RelativeLayout rlSectionName = ViewBindings.findChildViewById(rootView, id);
      if (rlSectionName == null) {
        break missingId;
      }

      id = R.id.rl_submit;
      RelativeLayout rlSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rlSubmit == null) {
        break missingId;
      }

      id = R.id.sdv_example_photo;
      SimpleDraweeViewEx sdvExamplePhoto = ViewBindings.findChildViewById(rootView, id);
      if (sdvExamplePhoto == null) {
        break missingId;
      }

      id = R.id.sdv_item_bg;
      SimpleDraweeViewEx sdvItemBg = ViewBindings.findChildViewById(rootView, id);
      if (sdvItemBg == null) {
        break missingId;
      }

      id = R.id.sll_view_section_address_up;
      ShapeLinearLayout sllViewSectionAddressUp = ViewBindings.findChildViewById(rootView, id);
      if (sllViewSectionAddressUp == null) {
        break missingId;
      }

      id = R.id.stv_address;
      SuperTextView stvAddress = ViewBindings.findChildViewById(rootView, id);
      if (stvAddress == null) {
        break missingId;
      }

      id = R.id.stv_delivery;
      SuperTextView stvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (stvDelivery == null) {
        break missingId;
      }

      id = R.id.stv_express_price;
      SuperTextView stvExpressPrice = ViewBindings.findChildViewById(rootView, id);
      if (stvExpressPrice == null) {
        break missingId;
      }

      id = R.id.stv_fish_section;
      // Typed RelativeLayout, so the view under stv_fish_section must be a RelativeLayout for this
      // assignment to succeed.
      RelativeLayout stvFishSection = ViewBindings.findChildViewById(rootView, id);
      if (stvFishSection == null) {
        break missingId;
      }

      id = R.id.stv_goods_price;
      SuperTextView stvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (stvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.stv_goods_total_price;
      SuperTextView stvGoodsTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (stvGoodsTotalPrice == null) {
        break missingId;
      }

      id = R.id.stv_submit;
      ShapeTextView stvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (stvSubmit == null) {
        break missingId;
      }

      id = R.id.stv_view_section_address_down;
      SuperTextView stvViewSectionAddressDown = ViewBindings.findChildViewById(rootView, id);
      if (stvViewSectionAddressDown == null) {
        break missingId;
      }

      id = R.id.stv_view_section_address_up;
      SuperTextView stvViewSectionAddressUp = ViewBindings.findChildViewById(rootView, id);
      if (stvViewSectionAddressUp == null) {
        break missingId;
      }

      id = R.id.tvAddr;
      TextView tvAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_address_info;
      TextView tvAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInfo == null) {
        break missingId;
      }

      id = R.id.tvDefaultAddr;
      TextView tvDefaultAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultAddr == null) {
        break missingId;
      }

      id = R.id.tv_deliver_price_tip;
      TextView tvDeliverPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverPriceTip == null) {
        break missingId;
      }

      id = R.id.tv_example_photo;
      ShapeTextView tvExamplePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvExamplePhoto == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPurchaser;
      TextView tvPurchaser = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaser == null) {
        break missingId;
      }

      id = R.id.tv_section_desc;
      TextView tvSectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionDesc == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      id = R.id.tv_section_pay_tips;
      TextView tvSectionPayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionPayTips == null) {
        break missingId;
      }

      id = R.id.tv_section_price;
      TextView tvSectionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionPrice == null) {
        break missingId;
      }

      // Reached only when all 41 lookups returned non-null. The cast throws ClassCastException if
      // rootView is not a RelativeLayout, even when every child id was found.
      return new SvipApplyPartsActivityLayoutBinding((RelativeLayout) rootView,
          ctlSectionAddress, ctlSectionAddressItem, etContent, etExpress, icArrowRight,
          imgExpressNumber, imgExpressNumberTip, llAddress, llApplyExplain, llSectionPrice,
          mPhotoRecycler, rlAddress, rlExpress, rlGoodsInfo, rlSectionName, rlSubmit,
          sdvExamplePhoto, sdvItemBg, sllViewSectionAddressUp, stvAddress, stvDelivery,
          stvExpressPrice, stvFishSection, stvGoodsPrice, stvGoodsTotalPrice, stvSubmit,
          stvViewSectionAddressDown, stvViewSectionAddressUp, tvAddr, tvAddressInfo,
          tvDefaultAddr, tvDeliverPriceTip, tvExamplePhoto, tvGoodsName, tvName, tvPhoneNumber,
          tvPurchaser, tvSectionDesc, tvSectionName, tvSectionPayTips, tvSectionPrice);
    }
    // Example: if the first seven lookups succeed and ll_address is absent, id still equals
    // R.id.ll_address here. getResourceName then returns its full package:type/entry name ending
    // in id/ll_address.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the only failure this method raises itself; callers cannot tell a
    // missing view from other nulls except by the message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
