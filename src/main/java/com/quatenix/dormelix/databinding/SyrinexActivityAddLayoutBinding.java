/*
 * Binds the add form, whose root is a NestedScrollView. inflate builds syrinex_activity_add_layout
 * and hands the new root to bind. bind resolves fifteen child views by id and passes them with the
 * root to the private constructor. The fields cover text inputs, a map icon, wrapper rows, a photo
 * picker, and a radio group whose two buttons each get their own field. Lookups run in parameter
 * order and stop at the first absent id, which a NullPointerException names, so nothing is built
 * partially.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.PhotoPickerView;

/**
 * Binding for syrinex_activity_add_layout, the scrolling form with name, phone, address,
 * description, identity choice and photos.
 */
public final class SyrinexActivityAddLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to NestedScrollView so
   * callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etAddrDetail;

  @NonNull
  public final EditText etAddrLoc;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivMapLoc;

  @NonNull
  public final LinearLayout llEiditPhone;

  @NonNull
  public final LinearLayout llEtDesc;

  @NonNull
  public final LinearLayout llSelectIdentity;

  @NonNull
  public final LinearLayout llSelectPhoto;

  @NonNull
  public final PhotoPickerView ppvPhotoView;

  /**
   * rbIdentityBoss, rbIdentityUser and rgSelectIdentity are looked up independently, so bind does
   * not check that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton rbIdentityBoss;

  @NonNull
  public final RadioButton rbIdentityUser;

  @NonNull
  public final RadioGroup rgSelectIdentity;

  @NonNull
  public final TextView tvPhone;

  private SyrinexActivityAddLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etAddrDetail, @NonNull EditText etAddrLoc, @NonNull EditText etDesc,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull ImageView ivMapLoc,
      @NonNull LinearLayout llEiditPhone, @NonNull LinearLayout llEtDesc,
      @NonNull LinearLayout llSelectIdentity, @NonNull LinearLayout llSelectPhoto,
      @NonNull PhotoPickerView ppvPhotoView, @NonNull RadioButton rbIdentityBoss,
      @NonNull RadioButton rbIdentityUser, @NonNull RadioGroup rgSelectIdentity,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.etAddrDetail = etAddrDetail;
    this.etAddrLoc = etAddrLoc;
    this.etDesc = etDesc;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivMapLoc = ivMapLoc;
    this.llEiditPhone = llEiditPhone;
    this.llEtDesc = llEtDesc;
    this.llSelectIdentity = llSelectIdentity;
    this.llSelectPhoto = llSelectPhoto;
    this.ppvPhotoView = ppvPhotoView;
    this.rbIdentityBoss = rbIdentityBoss;
    this.rbIdentityUser = rbIdentityUser;
    this.rgSelectIdentity = rgSelectIdentity;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SyrinexActivityAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyrinexActivityAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.syrinex_activity_add_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyrinexActivityAddLayoutBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the view that could not be found.
    int id;
    missingId: {
      id = R.id.et_addr_detail;
      EditText etAddrDetail = ViewBindings.findChildViewById(rootView, id);
      if (etAddrDetail == null) {
        break missingId;
      }

      id = R.id.et_addr_loc;
      EditText etAddrLoc = ViewBindings.findChildViewById(rootView, id);
      if (etAddrLoc == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_map_loc;
      ImageView ivMapLoc = ViewBindings.findChildViewById(rootView, id);
      if (ivMapLoc == null) {
        break missingId;
      }

      // The llEiditPhone field is filled from id ll_eidt_phone, so searching the code for either
      // spelling alone finds only one side.
      id = R.id.ll_eidt_phone;
      LinearLayout llEiditPhone = ViewBindings.findChildViewById(rootView, id);
      if (llEiditPhone == null) {
        break missingId;
      }

      id = R.id.ll_et_desc;
      LinearLayout llEtDesc = ViewBindings.findChildViewById(rootView, id);
      if (llEtDesc == null) {
        break missingId;
      }

      id = R.id.ll_select_identity;
      LinearLayout llSelectIdentity = ViewBindings.findChildViewById(rootView, id);
      if (llSelectIdentity == null) {
        break missingId;
      }

      id = R.id.ll_select_photo;
      LinearLayout llSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llSelectPhoto == null) {
        break missingId;
      }

      id = R.id.ppv_photo_view;
      PhotoPickerView ppvPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (ppvPhotoView == null) {
        break missingId;
      }

      id = R.id.rb_identity_boss;
      RadioButton rbIdentityBoss = ViewBindings.findChildViewById(rootView, id);
      if (rbIdentityBoss == null) {
        break missingId;
      }

      id = R.id.rb_identity_user;
      RadioButton rbIdentityUser = ViewBindings.findChildViewById(rootView, id);
      if (rbIdentityUser == null) {
        break missingId;
      }

      id = R.id.rg_select_identity;
      RadioGroup rgSelectIdentity = ViewBindings.findChildViewById(rootView, id);
      if (rgSelectIdentity == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root is cast only here, after all fifteen lookups. A root of another type therefore
      // surfaces as ClassCastException only when every child was found.
      return new SyrinexActivityAddLayoutBinding((NestedScrollView) rootView, etAddrDetail,
          etAddrLoc, etDesc, etName, etPhone, ivMapLoc, llEiditPhone, llEtDesc, llSelectIdentity,
          llSelectPhoto, ppvPhotoView, rbIdentityBoss, rbIdentityUser, rgSelectIdentity, tvPhone);
    }
    // For example, if et_addr_detail and et_name are both absent, the first check breaks out and
    // only et_addr_detail appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
