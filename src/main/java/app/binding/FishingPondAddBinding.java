/*
 * Gives typed access to the views of the layout R.layout.fishingpond_activity_add_layout, so
 * callers can reach them without repeated lookups. Either inflate overload inflates that layout
 * and hands its root to bind. bind looks up each required child by id in a fixed order and builds
 * the binding only when all of them are found. The included tips section is wrapped in its own
 * FishingpondAddIncludeTipsBinding rather than kept as a bare view. Every field is final and set
 * once by the constructor, so a binding never changes after bind returns.
 */
package app.binding;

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

import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;

import errors.Failures;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class FishingPondAddBinding implements ViewBinding {
  /**
   * Root of the hierarchy; bind casts the passed view to NestedScrollView, so the layout's top
   * element must be of that type.
   */
  public final NestedScrollView rootView;

  public final EditText etAddrDetail;

  public final EditText etAddrLoc;

  public final EditText etDesc;

  public final EditText etName;

  public final EditText etPhone;

  public final EditText etRule;

  public final ImageView ivMapLoc;

  public final LinearLayout llEidtPhone;

  public final LinearLayout llEtDesc;

  public final LinearLayout llEtRule;

  public final LinearLayout llSelectIdentity;

  public final LinearLayout llSelectPhoto;

  public final RadioButton rbIdentityBoss;

  public final RadioButton rbIdentityUser;

  public final RadioGroup rgSelectIdentity;

  public final RoundTextView rtvSearchName;

  public final RecyclerView rvPhoto;

  /**
   * Wraps the included tips section in a nested binding, so its inner views are reached through
   * tipsLayout rather than through fields of this class.
   */
  public final FishingpondAddIncludeTipsBinding tipsLayout;

  public final TextView tvChargeType;

  public final TextView tvFishType;

  public final TextView tvPhone;

  public final TextView tvPondType;

  /**
   * Takes every view already resolved by bind. The argument order must match the parameter list
   * exactly, because neighbouring parameters share types, six of them EditTexts, and a swap would
   * still compile.
   */
  public FishingPondAddBinding(NestedScrollView rootView, EditText etAddrDetail,
      EditText etAddrLoc, EditText etDesc, EditText etName,
      EditText etPhone, EditText etRule, ImageView ivMapLoc,
      LinearLayout llEidtPhone, LinearLayout llEtDesc,
      LinearLayout llEtRule, LinearLayout llSelectIdentity,
      LinearLayout llSelectPhoto, RadioButton rbIdentityBoss,
      RadioButton rbIdentityUser, RadioGroup rgSelectIdentity,
      RoundTextView rtvSearchName, RecyclerView rvPhoto,
      FishingpondAddIncludeTipsBinding tipsLayout, TextView tvChargeType,
      TextView tvFishType, TextView tvPhone, TextView tvPondType) {
    this.rootView = rootView;
    this.etAddrDetail = etAddrDetail;
    this.etAddrLoc = etAddrLoc;
    this.etDesc = etDesc;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etRule = etRule;
    this.ivMapLoc = ivMapLoc;
    this.llEidtPhone = llEidtPhone;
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
  public final View getRoot() {
    // Returns the cast root given to the constructor, which is the top of the whole bound
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static FishingPondAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingPondAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, when given, only supplies layout params.
    // Attaching is done by hand below, so bind always receives the inflated root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.fishingpond_activity_add_layout, parent, false);
    // A true flag needs a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingPondAddBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named.
    int id;
    // The first failed lookup leaves this labelled block early, which skips the return and reaches
    // the error path with id still naming the view that failed. Lookups run in field order, so
    // when several views are missing only the first is reported. For example, with et_name and
    // et_phone both absent, the message names et_name.
    missingId: {
      id = R.id.et_addr_detail;
      EditText etAddrDetail = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (etAddrDetail == null) {
        break missingId;
      }

      id = R.id.et_addr_loc;
      EditText etAddrLoc = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (etAddrLoc == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_rule;
      EditText etRule = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (etRule == null) {
        break missingId;
      }

      id = R.id.iv_map_loc;
      ImageView ivMapLoc = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivMapLoc == null) {
        break missingId;
      }

      id = R.id.ll_eidt_phone;
      LinearLayout llEidtPhone = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (llEidtPhone == null) {
        break missingId;
      }

      id = R.id.ll_et_desc;
      LinearLayout llEtDesc = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (llEtDesc == null) {
        break missingId;
      }

      id = R.id.ll_et_rule;
      LinearLayout llEtRule = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (llEtRule == null) {
        break missingId;
      }

      id = R.id.ll_select_identity;
      LinearLayout llSelectIdentity = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (llSelectIdentity == null) {
        break missingId;
      }

      id = R.id.ll_select_photo;
      LinearLayout llSelectPhoto = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (llSelectPhoto == null) {
        break missingId;
      }

      id = R.id.rb_identity_boss;
      RadioButton rbIdentityBoss = (RadioButton) ViewFinder.findChildViewById(id, rootView);
      if (rbIdentityBoss == null) {
        break missingId;
      }

      id = R.id.rb_identity_user;
      RadioButton rbIdentityUser = (RadioButton) ViewFinder.findChildViewById(id, rootView);
      if (rbIdentityUser == null) {
        break missingId;
      }

      id = R.id.rg_select_identity;
      RadioGroup rgSelectIdentity = (RadioGroup) ViewFinder.findChildViewById(id, rootView);
      if (rgSelectIdentity == null) {
        break missingId;
      }

      id = R.id.rtv_search_name;
      RoundTextView rtvSearchName = (RoundTextView) ViewFinder.findChildViewById(id, rootView);
      if (rtvSearchName == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      // Found as a plain View because it is only handed to the nested binding's bind, which builds
      // the nested binding from it.
      View tipsLayout = ViewFinder.findChildViewById(id, rootView);
      if (tipsLayout == null) {
        break missingId;
      }
      FishingpondAddIncludeTipsBinding binding_tipsLayout =
          FishingpondAddIncludeTipsBinding.bind(tipsLayout);

      id = R.id.tv_charge_type;
      TextView tvChargeType = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvChargeType == null) {
        break missingId;
      }

      id = R.id.tv_fish_type;
      TextView tvFishType = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvFishType == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_pond_type;
      TextView tvPondType = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvPondType == null) {
        break missingId;
      }

      // Reached only when all 22 lookups have succeeded. The root is cast last, so a root of the
      // wrong type surfaces here as a ClassCastException rather than as a missing-id error.
      return new FishingPondAddBinding((NestedScrollView) rootView, etAddrDetail, etAddrLoc, etDesc,
          etName, etPhone, etRule, ivMapLoc, llEidtPhone, llEtDesc, llEtRule, llSelectIdentity,
          llSelectPhoto, rbIdentityBoss, rbIdentityUser, rgSelectIdentity, rtvSearchName, rvPhoto,
          binding_tipsLayout, tvChargeType, tvFishType, tvPhone, tvPondType);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting goes through Failures.throwNullPointer; the return null below is reached only if
    // that call returns normally.
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
