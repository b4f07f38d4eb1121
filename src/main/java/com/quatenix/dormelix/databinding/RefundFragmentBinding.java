/*
 * Binds the refund_fragment layout: a ConstraintLayout root containing apply and select-goods
 * buttons, an XEditText for the description, a goods LinearLayout and RecyclerView, a
 * PhotoPickerView, three SuperTextView rows and two text views. Callers get an instance from
 * inflate, which inflates the layout and forwards it to bind, or from bind on an existing root.
 * bind resolves all eleven children in field order and either returns a fully populated holder or
 * throws, naming the first missing id.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.allen.library.shape.ShapeButton;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.PhotoPickerView;
import com.xw.repo.XEditText;

public final class RefundFragmentBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot hands it back with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnApply;

  @NonNull
  public final ShapeButton btnSelectGoods;

  @NonNull
  public final XEditText etDesc;

  @NonNull
  public final LinearLayout llRefundGoods;

  @NonNull
  public final PhotoPickerView photoPickerView;

  /**
   * Only the RecyclerView reference is held; no adapter or layout manager is set by this class, so
   * callers attach them before it can show items.
   */
  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final SuperTextView stvAmount;

  @NonNull
  public final SuperTextView stvReason;

  @NonNull
  public final SuperTextView stvType;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSelectImageTitle;

  /**
   * Several parameters share a type (three SuperTextViews, two ShapeButtons, two TextViews), so
   * the compiler cannot catch a swap; bind passes them in field order.
   */
  private RefundFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton btnApply, @NonNull ShapeButton btnSelectGoods, @NonNull XEditText etDesc,
      @NonNull LinearLayout llRefundGoods, @NonNull PhotoPickerView photoPickerView,
      @NonNull RecyclerView rvGoods, @NonNull SuperTextView stvAmount,
      @NonNull SuperTextView stvReason, @NonNull SuperTextView stvType,
      @NonNull TextView tvNotice, @NonNull TextView tvSelectImageTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnSelectGoods = btnSelectGoods;
    this.etDesc = etDesc;
    this.llRefundGoods = llRefundGoods;
    this.photoPickerView = photoPickerView;
    this.rvGoods = rvGoods;
    this.stvAmount = stvAmount;
    this.stvReason = stvReason;
    this.stvType = stvType;
    this.tvNotice = tvNotice;
    this.tvSelectImageTitle = tvSelectImageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and false, giving a detached root without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root, which bind needs. Attaching is then
    // done by addView, so attachToParent true with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.refund_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btn_apply;
      // This is the first lookup. If btn_apply and tv_notice were both absent, the thrown message
      // would name only btn_apply, because the block is left at the first null.
      ShapeButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_select_goods;
      ShapeButton btnSelectGoods = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectGoods == null) {
        break missingId;
      }

      id = R.id.et_desc;
      XEditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.ll_refund_goods;
      LinearLayout llRefundGoods = ViewBindings.findChildViewById(rootView, id);
      if (llRefundGoods == null) {
        break missingId;
      }

      id = R.id.photo_picker_view;
      PhotoPickerView photoPickerView = ViewBindings.findChildViewById(rootView, id);
      if (photoPickerView == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.stv_amount;
      SuperTextView stvAmount = ViewBindings.findChildViewById(rootView, id);
      if (stvAmount == null) {
        break missingId;
      }

      id = R.id.stv_reason;
      SuperTextView stvReason = ViewBindings.findChildViewById(rootView, id);
      if (stvReason == null) {
        break missingId;
      }

      id = R.id.stv_type;
      SuperTextView stvType = ViewBindings.findChildViewById(rootView, id);
      if (stvType == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_select_image_title;
      TextView tvSelectImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectImageTitle == null) {
        break missingId;
      }

      // Runs once every lookup has returned non-null, so every field of the new instance is set. A
      // root that is not a ConstraintLayout makes the cast throw ClassCastException instead.
      return new RefundFragmentBinding((ConstraintLayout) rootView, btnApply, btnSelectGoods, etDesc,
          llRefundGoods, photoPickerView, rvGoods, stvAmount, stvReason, stvType, tvNotice,
          tvSelectImageTitle);
    }
    // The message joins the fixed prefix with the full resource name of the missing id, as
    // produced by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
