/*
 * Binds the order address editing layout to typed view references, so callers avoid repeated view
 * lookups. Either inflate overload builds the view tree from the layout resource and hands it to
 * bind. bind finds each of the fourteen required child views by id, stops at the first one that is
 * absent, and otherwise passes them all with the root to the private constructor. The resulting
 * object holds only final references, and getRoot returns the top LinearLayout for the caller to
 * install.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.FixedCursorEditText;

public final class ActivityOrderEditAddressBinding implements ViewBinding {
  /**
   * rootView is private and reachable only through getRoot, while the child views are public final
   * fields that the constructor assigns once.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final FixedCursorEditText etDetailAddr;

  @NonNull
  public final FixedCursorEditText etDistrict;

  @NonNull
  public final EditText etZipCode;

  @NonNull
  public final ImageView ivSelectAddress;

  @NonNull
  public final ImageView ivSelectImg;

  @NonNull
  public final FixedCursorEditText phoneNumber;

  @NonNull
  public final FixedCursorEditText purchaser;

  @NonNull
  public final RelativeLayout rlSelectProvince;

  @NonNull
  public final Switch shDefaultAddr;

  @NonNull
  public final TextView tvDetailLoc;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPurchaser;

  @NonNull
  public final TextView tvSelectProvince;

  private ActivityOrderEditAddressBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull FixedCursorEditText etDetailAddr, @NonNull FixedCursorEditText etDistrict,
      @NonNull EditText etZipCode, @NonNull ImageView ivSelectAddress,
      @NonNull ImageView ivSelectImg, @NonNull FixedCursorEditText phoneNumber,
      @NonNull FixedCursorEditText purchaser, @NonNull RelativeLayout rlSelectProvince,
      @NonNull Switch shDefaultAddr, @NonNull TextView tvDetailLoc,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvPurchaser,
      @NonNull TextView tvSelectProvince) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etDetailAddr = etDetailAddr;
    this.etDistrict = etDistrict;
    this.etZipCode = etZipCode;
    this.ivSelectAddress = ivSelectAddress;
    this.ivSelectImg = ivSelectImg;
    this.phoneNumber = phoneNumber;
    this.purchaser = purchaser;
    this.rlSelectProvince = rlSelectProvince;
    this.shDefaultAddr = shDefaultAddr;
    this.tvDetailLoc = tvDetailLoc;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPurchaser = tvPurchaser;
    this.tvSelectProvince = tvSelectProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated without layout params from a parent
    // and is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so parent
    // here only supplies layout params; when attachToParent is true parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_order_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderEditAddressBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed, which the error message below names.
    int id;
    // Each break leaves this labelled block and skips the return, landing at the throw; for
    // example if et_district is absent, btn_save and et_detail_addr are found, id is set to
    // R.id.et_district, and the message reports that name.
    missingId: {
      id = R.id.btn_save;
      // findChildViewById searches the children of rootView rather than rootView itself, so each
      // id must belong to a view inside the root.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_detail_addr;
      FixedCursorEditText etDetailAddr = ViewBindings.findChildViewById(rootView, id);
      if (etDetailAddr == null) {
        break missingId;
      }

      id = R.id.et_district;
      FixedCursorEditText etDistrict = ViewBindings.findChildViewById(rootView, id);
      if (etDistrict == null) {
        break missingId;
      }

      id = R.id.et_zip_code;
      EditText etZipCode = ViewBindings.findChildViewById(rootView, id);
      if (etZipCode == null) {
        break missingId;
      }

      id = R.id.iv_select_address;
      ImageView ivSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAddress == null) {
        break missingId;
      }

      id = R.id.iv_select_img;
      ImageView ivSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImg == null) {
        break missingId;
      }

      id = R.id.phone_number;
      FixedCursorEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.purchaser;
      FixedCursorEditText purchaser = ViewBindings.findChildViewById(rootView, id);
      if (purchaser == null) {
        break missingId;
      }

      id = R.id.rl_select_province;
      RelativeLayout rlSelectProvince = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectProvince == null) {
        break missingId;
      }

      id = R.id.sh_default_addr;
      Switch shDefaultAddr = ViewBindings.findChildViewById(rootView, id);
      if (shDefaultAddr == null) {
        break missingId;
      }

      id = R.id.tv_detail_loc;
      TextView tvDetailLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailLoc == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_purchaser;
      TextView tvPurchaser = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaser == null) {
        break missingId;
      }

      id = R.id.tv_select_province;
      TextView tvSelectProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectProvince == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with
      // ClassCastException even when every child was found.
      return new ActivityOrderEditAddressBinding((LinearLayout) rootView, btnSave, etDetailAddr,
          etDistrict, etZipCode, ivSelectAddress, ivSelectImg, phoneNumber, purchaser,
          rlSelectProvince, shDefaultAddr, tvDetailLoc, tvPhoneNumber, tvPurchaser,
          tvSelectProvince);
    }
    // getResourceName turns the numeric id into its package:type/entry resource name, so the
    // failure names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
