/*
 * Gives typed access to the fishingpond_activity_add_layout resource, a NestedScrollView root,
 * through twenty-two required children: six EditText fields, five LinearLayout containers, a
 * RadioGroup and two RadioButtons, an ImageView, a RoundTextView, a RecyclerView, four TextViews
 * and one included sub-layout held as its own binding. Both inflate overloads end in bind, which
 * resolves the ids in a fixed order, binds the included tree through
 * FishingpondAddIncludeTipsBinding.bind, and passes everything to the private constructor. A
 * missing id stops binding with an exception naming that id; every field is final once built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;

public final class FishingpondActivityAddLayoutBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootScrollView;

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
  public final EditText etRule;

  @NonNull
  public final ImageView ivMapLoc;

  /**
   * Bound from the id ll_eidt_phone, whose spelling differs from the field name, so edits to the
   * layout must keep that exact id.
   */
  @NonNull
  public final LinearLayout llEditPhone;

  @NonNull
  public final LinearLayout llEtDesc;

  @NonNull
  public final LinearLayout llEtRule;

  @NonNull
  public final LinearLayout llSelectIdentity;

  @NonNull
  public final LinearLayout llSelectPhoto;

  /**
   * The two RadioButtons and rgSelectIdentity are bound as separate fields; bind does not check
   * that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton rbIdentityBoss;

  @NonNull
  public final RadioButton rbIdentityUser;

  @NonNull
  public final RadioGroup rgSelectIdentity;

  @NonNull
  public final RoundTextView rtvSearchName;

  @NonNull
  public final RecyclerView rvPhoto;

  /**
   * Holds a nested binding object rather than a View; bind builds it from the view found under
   * tips_layout.
   */
  @NonNull
  public final FishingpondAddIncludeTipsBinding tipsLayout;

  @NonNull
  public final TextView tvChargeType;

  @NonNull
  public final TextView tvFishType;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPondType;

  /**
   * Receives the tips binding already built, so the constructor only stores references and
   * performs no lookups.
   */
  private FishingpondActivityAddLayoutBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull EditText etAddrDetail, @NonNull EditText etAddrLoc, @NonNull EditText etDesc,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull EditText etRule,
      @NonNull ImageView ivMapLoc, @NonNull LinearLayout llEditPhone,
      @NonNull LinearLayout llEtDesc, @NonNull LinearLayout llEtRule,
      @NonNull LinearLayout llSelectIdentity, @NonNull LinearLayout llSelectPhoto,
      @NonNull RadioButton rbIdentityBoss, @NonNull RadioButton rbIdentityUser,
      @NonNull RadioGroup rgSelectIdentity, @NonNull RoundTextView rtvSearchName,
      @NonNull RecyclerView rvPhoto, @NonNull FishingpondAddIncludeTipsBinding tipsLayout,
      @NonNull TextView tvChargeType, @NonNull TextView tvFishType, @NonNull TextView tvPhone,
      @NonNull TextView tvPondType) {
    this.rootScrollView = rootScrollView;
    this.etAddrDetail = etAddrDetail;
    this.etAddrLoc = etAddrLoc;
    this.etDesc = etDesc;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etRule = etRule;
    this.ivMapLoc = ivMapLoc;
    this.llEditPhone = llEditPhone;
    this.llEtDesc = llEtDesc;
    this.llEtRule = llEtRule;
    this.llSelectIdentity = llSelectIdentity;
    this.llSelectPhoto = llSelectPhoto;
    this.rbIdentityBoss = rbIdentityBoss;
    this.rbIdentityUser = rbIdentityUser;
    this.rgSelectIdentity = rgSelectIdentity;
    this.rtvSearchName = rtvSearchName;
    this.rvPhoto = rvPhoto;
    this.tipsLayout = tipsLayout;
    this.tvChargeType = tvChargeType;
    this.tvFishType = tvFishType;
    this.tvPhone = tvPhone;
    this.tvPondType = tvPondType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static FishingpondActivityAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root element's layout_ attributes produce no layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingpondActivityAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout's own root; a non-null parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fishingpond_activity_add_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child id throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FishingpondActivityAddLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each id is stored before its lookup, so the break leaves the failing one behind; for
    // example, if the six EditText ids resolve but iv_map_loc does not, id holds R.id.iv_map_loc.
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

      id = R.id.et_rule;
      EditText etRule = ViewBindings.findChildViewById(rootView, id);
      if (etRule == null) {
        break missingId;
      }

      id = R.id.iv_map_loc;
      ImageView ivMapLoc = ViewBindings.findChildViewById(rootView, id);
      if (ivMapLoc == null) {
        break missingId;
      }

      id = R.id.ll_eidt_phone;
      LinearLayout llEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (llEditPhone == null) {
        break missingId;
      }

      id = R.id.ll_et_desc;
      LinearLayout llEtDesc = ViewBindings.findChildViewById(rootView, id);
      if (llEtDesc == null) {
        break missingId;
      }

      id = R.id.ll_et_rule;
      LinearLayout llEtRule = ViewBindings.findChildViewById(rootView, id);
      if (llEtRule == null) {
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

      id = R.id.rtv_search_name;
      // The generic lookup result is cast on assignment, so a view of another type under
      // rtv_search_name throws ClassCastException here instead of leaving the block.
      RoundTextView rtvSearchName = ViewBindings.findChildViewById(rootView, id);
      if (rtvSearchName == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      // Looked up as plain View because only its presence is checked here; typed access comes from
      // the nested binding built next.
      View tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }
      // Runs before the last four lookups, so any exception from the nested bind leaves this
      // method directly and never reaches the missing-id message below.
      FishingpondAddIncludeTipsBinding binding_tipsLayout = FishingpondAddIncludeTipsBinding.bind(tipsLayout);

      id = R.id.tv_charge_type;
      TextView tvChargeType = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeType == null) {
        break missingId;
      }

      id = R.id.tv_fish_type;
      TextView tvFishType = ViewBindings.findChildViewById(rootView, id);
      if (tvFishType == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_pond_type;
      TextView tvPondType = ViewBindings.findChildViewById(rootView, id);
      if (tvPondType == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups and the nested bind succeeded; the cast throws
      // ClassCastException if the root is not a NestedScrollView.
      return new FishingpondActivityAddLayoutBinding((NestedScrollView) rootView, etAddrDetail,
          etAddrLoc, etDesc, etName, etPhone, etRule, ivMapLoc, llEditPhone, llEtDesc, llEtRule,
          llSelectIdentity, llSelectPhoto, rbIdentityBoss, rbIdentityUser, rgSelectIdentity,
          rtvSearchName, rvPhoto, binding_tipsLayout, tvChargeType, tvFishType, tvPhone,
          tvPondType);
    }
    // The numeric id is turned into its resource name, so in the example above the message ends in
    // id/iv_map_loc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
