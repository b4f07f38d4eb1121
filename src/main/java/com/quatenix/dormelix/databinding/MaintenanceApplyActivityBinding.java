/*
 * Gives typed, final references to the ConstraintLayout root and twelve child views of the
 * maintenance_apply_activity layout, so callers need no repeated lookups or casts. Both inflate
 * overloads inflate the layout and pass its root to bind. bind finds each child by its ID in a
 * fixed order and builds the object only when every child is present. Otherwise it throws a
 * NullPointerException that names the first absent ID.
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

import com.allen.library.shape.ShapeButton;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.PhotoPickerView;
import com.welrinix.widget.PlusMinusView2;
import com.xw.repo.XEditText;

public final class MaintenanceApplyActivityBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, already typed as the layout's root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton applyButton;

  @NonNull
  public final XEditText descEditText;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final SimpleDraweeView goodsThumb;

  @NonNull
  public final PhotoPickerView photoPickerView;

  @NonNull
  public final PlusMinusView2 plusMinusView;

  @NonNull
  public final RelativeLayout recAddrLayout;

  @NonNull
  public final TextView addAddrText;

  @NonNull
  public final TextView consigneeText;

  @NonNull
  public final TextView goodsModelText;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final TextView recAddrText;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private MaintenanceApplyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton applyButton, @NonNull XEditText descEditText,
      @NonNull ImageView goodsImage, @NonNull SimpleDraweeView goodsThumb,
      @NonNull PhotoPickerView photoPickerView, @NonNull PlusMinusView2 plusMinusView,
      @NonNull RelativeLayout recAddrLayout, @NonNull TextView addAddrText,
      @NonNull TextView consigneeText, @NonNull TextView goodsModelText,
      @NonNull TextView goodsNameText, @NonNull TextView recAddrText) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.descEditText = descEditText;
    this.goodsImage = goodsImage;
    this.goodsThumb = goodsThumb;
    this.photoPickerView = photoPickerView;
    this.plusMinusView = plusMinusView;
    this.recAddrLayout = recAddrLayout;
    this.addAddrText = addAddrText;
    this.consigneeText = consigneeText;
    this.goodsModelText = goodsModelText;
    this.goodsNameText = goodsNameText;
    this.recAddrText = recAddrText;
  }

  /**
   * Narrows the return type to ConstraintLayout, so callers can use root-specific methods without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceApplyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceApplyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true. The parent serves
    // only to build matching layout params. Attaching by hand below lets bind receive the inflated
    // root itself; an attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.maintenance_apply_activity, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceApplyActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.btn_apply;
      ShapeButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.et_desc;
      XEditText descEditText = ViewBindings.findChildViewById(rootView, id);
      if (descEditText == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.iv_goods_thumb;
      SimpleDraweeView goodsThumb = ViewBindings.findChildViewById(rootView, id);
      if (goodsThumb == null) {
        break missingId;
      }

      id = R.id.photo_picker_view;
      PhotoPickerView photoPickerView = ViewBindings.findChildViewById(rootView, id);
      if (photoPickerView == null) {
        break missingId;
      }

      id = R.id.pmv_num;
      PlusMinusView2 plusMinusView = ViewBindings.findChildViewById(rootView, id);
      if (plusMinusView == null) {
        break missingId;
      }

      id = R.id.rl_rec_addr;
      RelativeLayout recAddrLayout = ViewBindings.findChildViewById(rootView, id);
      if (recAddrLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_addr;
      TextView addAddrText = ViewBindings.findChildViewById(rootView, id);
      if (addAddrText == null) {
        break missingId;
      }

      id = R.id.tv_consignee;
      TextView consigneeText = ViewBindings.findChildViewById(rootView, id);
      if (consigneeText == null) {
        break missingId;
      }

      id = R.id.tv_goods_model;
      TextView goodsModelText = ViewBindings.findChildViewById(rootView, id);
      if (goodsModelText == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView goodsNameText = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameText == null) {
        break missingId;
      }

      id = R.id.tv_rec_addr;
      TextView recAddrText = ViewBindings.findChildViewById(rootView, id);
      if (recAddrText == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new MaintenanceApplyActivityBinding((ConstraintLayout) rootView, applyButton,
          descEditText, goodsImage, goodsThumb, photoPickerView, plusMinusView, recAddrLayout,
          addAddrText, consigneeText, goodsModelText, goodsNameText, recAddrText);
    }
    // Example: if tv_consignee is absent, id holds R.id.tv_consignee here. The message then ends
    // with its full resource name in package:id/tv_consignee form. Lookups stop at the first miss,
    // so a layout also lacking tv_rec_addr still reports only tv_consignee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
