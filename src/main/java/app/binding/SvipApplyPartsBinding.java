/*
 * Binds the views of R.layout.svip_apply_parts_activity_layout into one holder of typed
 * references, so callers can reach each child without repeated lookups. Either inflate overload
 * creates the layout and hands its root to bind, and bind can also be called directly on a tree
 * that is already inflated. bind looks up each child by ID in a fixed order and builds the binding
 * only when every lookup returns a view. Otherwise the first missing ID's resource name goes to
 * Failures.fail. All fields are final and set once in the constructor.
 */
package app.binding;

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

import com.allen.library.SuperTextView;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

import androidx.viewbinding.ViewBinding;
import errors.Failures;
import views.ViewFinder;

public final class SvipApplyPartsBinding implements ViewBinding {
  /**
   * The inflated layout's root view. bind casts it to RelativeLayout and getRoot returns it, and
   * every other field is found under it by ID.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ConstraintLayout ctlSectionAddress;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etExpress;

  @NonNull
  public final ImageView imgExpressNumberTip;

  /**
   * Bound from R.id.mPhotoRecycler; the field name drops the leading m of the ID.
   */
  @NonNull
  public final RecyclerView photoRecycler;

  /**
   * Typed ShapeLinearLayout although its ID is R.id.rl_address, so code that treats it as a
   * RelativeLayout will not compile.
   */
  @NonNull
  public final ShapeLinearLayout rlAddress;

  @NonNull
  public final RelativeLayout rlExpress;

  @NonNull
  public final RelativeLayout rlGoodsInfo;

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

  /**
   * Bound from R.id.stv_fish_section but typed RelativeLayout, unlike the other stv fields, which
   * are SuperTextView or ShapeTextView.
   */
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

  /**
   * Bound from R.id.tvAddr; the field name drops the tv prefix that tvPhoneNumber and tvPurchaser
   * keep.
   */
  @NonNull
  public final TextView addr;

  @NonNull
  public final TextView tvAddressInfo;

  @NonNull
  public final TextView tvDefaultAddr;

  @NonNull
  public final TextView tvDeliverPriceTip;

  @NonNull
  public final TextView tvGoodsName;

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

  public SvipApplyPartsBinding(@NonNull RelativeLayout root,
      @NonNull ConstraintLayout ctlSectionAddress, @NonNull EditText etContent,
      @NonNull EditText etExpress, @NonNull ImageView imgExpressNumberTip,
      @NonNull RecyclerView photoRecycler, @NonNull ShapeLinearLayout rlAddress,
      @NonNull RelativeLayout rlExpress, @NonNull RelativeLayout rlGoodsInfo,
      @NonNull SimpleDraweeViewEx sdvExamplePhoto, @NonNull SimpleDraweeViewEx sdvItemBg,
      @NonNull ShapeLinearLayout sllViewSectionAddressUp, @NonNull SuperTextView stvAddress,
      @NonNull SuperTextView stvDelivery, @NonNull SuperTextView stvExpressPrice,
      @NonNull RelativeLayout stvFishSection, @NonNull SuperTextView stvGoodsPrice,
      @NonNull SuperTextView stvGoodsTotalPrice, @NonNull ShapeTextView stvSubmit,
      @NonNull SuperTextView stvViewSectionAddressDown,
      @NonNull SuperTextView stvViewSectionAddressUp, @NonNull TextView addr,
      @NonNull TextView tvAddressInfo, @NonNull TextView tvDefaultAddr,
      @NonNull TextView tvDeliverPriceTip, @NonNull TextView tvGoodsName,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvPurchaser,
      @NonNull TextView tvSectionDesc, @NonNull TextView tvSectionName,
      @NonNull TextView tvSectionPayTips, @NonNull TextView tvSectionPrice) {
    this.root = root;
    this.ctlSectionAddress = ctlSectionAddress;
    this.etContent = etContent;
    this.etExpress = etExpress;
    this.imgExpressNumberTip = imgExpressNumberTip;
    this.photoRecycler = photoRecycler;
    this.rlAddress = rlAddress;
    this.rlExpress = rlExpress;
    this.rlGoodsInfo = rlGoodsInfo;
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
    this.addr = addr;
    this.tvAddressInfo = tvAddressInfo;
    this.tvDefaultAddr = tvDefaultAddr;
    this.tvDeliverPriceTip = tvDeliverPriceTip;
    this.tvGoodsName = tvGoodsName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPurchaser = tvPurchaser;
    this.tvSectionDesc = tvSectionDesc;
    this.tvSectionName = tvSectionName;
    this.tvSectionPayTips = tvSectionPayTips;
    this.tvSectionPrice = tvSectionPrice;
  }

  /**
   * Meets the ViewBinding contract by returning the RelativeLayout root, widened to View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /**
   * Passes a null parent, so LayoutInflater has no container from which to create layout params
   * for the root, and the root is left unattached.
   */
  @NonNull
  public static SvipApplyPartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, the root is added to parent
   * after inflation and before bind runs.
   */
  @NonNull
  public static SvipApplyPartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build the root's layout params from parent
    // without attaching it. The addView below therefore happens at most once, and bind sees the
    // same root either way.
    View root = inflater.inflate(R.layout.svip_apply_parts_activity_layout, parent, false);
    // attachToParent true needs a non-null parent, because parent.addView is called directly. The
    // one-argument overload always passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an existing view tree. rootView must itself be a RelativeLayout,
   * because the constructor call casts it, and each required ID must be present under it.
   */
  @NonNull
  public static SvipApplyPartsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. Execution then falls
    // to the failure code below with id still set to the ID just tried, and the assignment before
    // each lookup is what keeps id in step.
    missingId: {
      id = R.id.ctl_section_address;
      // Lookups run in the order of this block, so when several views are missing, the one
      // reported is whichever comes first here; for example, ctl_section_address is reported
      // before et_content.
      ConstraintLayout ctlSectionAddress = ViewFinder.findChildViewById(R.id.ctl_section_address, rootView);
      if (ctlSectionAddress == null) {
        break missingId;
      }

      // Looked up only to require its presence, and passed to no constructor parameter. The same
      // holds for ic_arrow_right, img_express_number, ll_address, ll_apply_explain,
      // ll_section_price, rl_section_name, rl_submit, tv_example_photo and tv_name, so any of
      // these ten being absent still fails bind.
      id = R.id.ctl_section_address_item;
      ConstraintLayout ctlSectionAddressItem = ViewFinder.findChildViewById(R.id.ctl_section_address_item, rootView);
      if (ctlSectionAddressItem == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewFinder.findChildViewById(R.id.et_content, rootView);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_express;
      EditText etExpress = ViewFinder.findChildViewById(R.id.et_express, rootView);
      if (etExpress == null) {
        break missingId;
      }

      id = R.id.ic_arrow_right;
      ImageView icArrowRight = ViewFinder.findChildViewById(R.id.ic_arrow_right, rootView);
      if (icArrowRight == null) {
        break missingId;
      }

      // img_express_number is only checked, while img_express_number_tip right after it becomes
      // the imgExpressNumberTip field.
      id = R.id.img_express_number;
      ImageView imgExpressNumber = ViewFinder.findChildViewById(R.id.img_express_number, rootView);
      if (imgExpressNumber == null) {
        break missingId;
      }

      id = R.id.img_express_number_tip;
      ImageView imgExpressNumberTip = ViewFinder.findChildViewById(R.id.img_express_number_tip, rootView);
      if (imgExpressNumberTip == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewFinder.findChildViewById(R.id.ll_address, rootView);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_apply_explain;
      LinearLayout llApplyExplain = ViewFinder.findChildViewById(R.id.ll_apply_explain, rootView);
      if (llApplyExplain == null) {
        break missingId;
      }

      id = R.id.ll_section_price;
      LinearLayout llSectionPrice = ViewFinder.findChildViewById(R.id.ll_section_price, rootView);
      if (llSectionPrice == null) {
        break missingId;
      }

      id = R.id.mPhotoRecycler;
      RecyclerView photoRecycler = ViewFinder.findChildViewById(R.id.mPhotoRecycler, rootView);
      if (photoRecycler == null) {
        break missingId;
      }

      id = R.id.rl_address;
      ShapeLinearLayout rlAddress = ViewFinder.findChildViewById(R.id.rl_address, rootView);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_express;
      RelativeLayout rlExpress = ViewFinder.findChildViewById(R.id.rl_express, rootView);
      if (rlExpress == null) {
        break missingId;
      }

      id = R.id.rl_goods_info;
      RelativeLayout rlGoodsInfo = ViewFinder.findChildViewById(R.id.rl_goods_info, rootView);
      if (rlGoodsInfo == null) {
        break missingId;
      }

      id = R.id.rl_section_name;
      RelativeLayout rlSectionName = ViewFinder.findChildViewById(R.id.rl_section_name, rootView);
      if (rlSectionName == null) {
        break missingId;
      }

      id = R.id.rl_submit;
      RelativeLayout rlSubmit = ViewFinder.findChildViewById(R.id.rl_submit, rootView);
      if (rlSubmit == null) {
        break missingId;
      }

      id = R.id.sdv_example_photo;
      SimpleDraweeViewEx sdvExamplePhoto = ViewFinder.findChildViewById(R.id.sdv_example_photo, rootView);
      if (sdvExamplePhoto == null) {
        break missingId;
      }

      id = R.id.sdv_item_bg;
      SimpleDraweeViewEx sdvItemBg = ViewFinder.findChildViewById(R.id.sdv_item_bg, rootView);
      if (sdvItemBg == null) {
        break missingId;
      }

      id = R.id.sll_view_section_address_up;
      ShapeLinearLayout sllViewSectionAddressUp = ViewFinder.findChildViewById(R.id.sll_view_section_address_up, rootView);
      if (sllViewSectionAddressUp == null) {
        break missingId;
      }

      id = R.id.stv_address;
      SuperTextView stvAddress = ViewFinder.findChildViewById(R.id.stv_address, rootView);
      if (stvAddress == null) {
        break missingId;
      }

      id = R.id.stv_delivery;
      SuperTextView stvDelivery = ViewFinder.findChildViewById(R.id.stv_delivery, rootView);
      if (stvDelivery == null) {
        break missingId;
      }

      id = R.id.stv_express_price;
      SuperTextView stvExpressPrice = ViewFinder.findChildViewById(R.id.stv_express_price, rootView);
      if (stvExpressPrice == null) {
        break missingId;
      }

      id = R.id.stv_fish_section;
      RelativeLayout stvFishSection = ViewFinder.findChildViewById(R.id.stv_fish_section, rootView);
      if (stvFishSection == null) {
        break missingId;
      }

      id = R.id.stv_goods_price;
      SuperTextView stvGoodsPrice = ViewFinder.findChildViewById(R.id.stv_goods_price, rootView);
      if (stvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.stv_goods_total_price;
      SuperTextView stvGoodsTotalPrice = ViewFinder.findChildViewById(R.id.stv_goods_total_price, rootView);
      if (stvGoodsTotalPrice == null) {
        break missingId;
      }

      id = R.id.stv_submit;
      ShapeTextView stvSubmit = ViewFinder.findChildViewById(R.id.stv_submit, rootView);
      if (stvSubmit == null) {
        break missingId;
      }

      id = R.id.stv_view_section_address_down;
      SuperTextView stvViewSectionAddressDown = ViewFinder.findChildViewById(R.id.stv_view_section_address_down, rootView);
      if (stvViewSectionAddressDown == null) {
        break missingId;
      }

      id = R.id.stv_view_section_address_up;
      SuperTextView stvViewSectionAddressUp = ViewFinder.findChildViewById(R.id.stv_view_section_address_up, rootView);
      if (stvViewSectionAddressUp == null) {
        break missingId;
      }

      id = R.id.tvAddr;
      TextView addr = ViewFinder.findChildViewById(R.id.tvAddr, rootView);
      if (addr == null) {
        break missingId;
      }

      id = R.id.tv_address_info;
      TextView tvAddressInfo = ViewFinder.findChildViewById(R.id.tv_address_info, rootView);
      if (tvAddressInfo == null) {
        break missingId;
      }

      id = R.id.tvDefaultAddr;
      TextView tvDefaultAddr = ViewFinder.findChildViewById(R.id.tvDefaultAddr, rootView);
      if (tvDefaultAddr == null) {
        break missingId;
      }

      id = R.id.tv_deliver_price_tip;
      TextView tvDeliverPriceTip = ViewFinder.findChildViewById(R.id.tv_deliver_price_tip, rootView);
      if (tvDeliverPriceTip == null) {
        break missingId;
      }

      // Required to be present as a ShapeTextView, but like the other unkept lookups it is not
      // stored.
      id = R.id.tv_example_photo;
      ShapeTextView tvExamplePhoto = ViewFinder.findChildViewById(R.id.tv_example_photo, rootView);
      if (tvExamplePhoto == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewFinder.findChildViewById(R.id.tv_goods_name, rootView);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewFinder.findChildViewById(R.id.tv_name, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewFinder.findChildViewById(R.id.tvPhoneNumber, rootView);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPurchaser;
      TextView tvPurchaser = ViewFinder.findChildViewById(R.id.tvPurchaser, rootView);
      if (tvPurchaser == null) {
        break missingId;
      }

      id = R.id.tv_section_desc;
      TextView tvSectionDesc = ViewFinder.findChildViewById(R.id.tv_section_desc, rootView);
      if (tvSectionDesc == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextView tvSectionName = ViewFinder.findChildViewById(R.id.tv_section_name, rootView);
      if (tvSectionName == null) {
        break missingId;
      }

      id = R.id.tv_section_pay_tips;
      TextView tvSectionPayTips = ViewFinder.findChildViewById(R.id.tv_section_pay_tips, rootView);
      if (tvSectionPayTips == null) {
        break missingId;
      }

      id = R.id.tv_section_price;
      TextView tvSectionPrice = ViewFinder.findChildViewById(R.id.tv_section_price, rootView);
      if (tvSectionPrice == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. The cast throws ClassCastException if
      // rootView is not a RelativeLayout. The arguments must follow the constructor's parameter
      // order, because many share a type and a swap would still compile.
      return new SvipApplyPartsBinding((RelativeLayout) rootView, ctlSectionAddress, etContent,
          etExpress, imgExpressNumberTip, photoRecycler, rlAddress, rlExpress, rlGoodsInfo,
          sdvExamplePhoto, sdvItemBg, sllViewSectionAddressUp, stvAddress, stvDelivery,
          stvExpressPrice, stvFishSection, stvGoodsPrice, stvGoodsTotalPrice, stvSubmit,
          stvViewSectionAddressDown, stvViewSectionAddressUp, addr, tvAddressInfo, tvDefaultAddr,
          tvDeliverPriceTip, tvGoodsName, tvPhoneNumber, tvPurchaser, tvSectionDesc, tvSectionName,
          tvSectionPayTips, tvSectionPrice);
    }
    // For example, if et_express were missing, id holds R.id.et_express and getResourceName
    // returns a name of the form package:id/et_express, which makes the message clearer than the
    // raw integer would.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name. The null return below is
    // reached only if this call returns.
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
