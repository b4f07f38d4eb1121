/*
 * Binds the fragment_modify_mobile_view layout, rooted in a RelativeLayout, to nine typed public
 * fields: two buttons, two ClearEditText fields, three TextViews, a LinearLayout and a nested
 * RelativeLayout. Callers either inflate the layout through one of the inflate overloads, which
 * hand the new root to bind, or call bind on a view that already exists. bind looks the children
 * up in a fixed order and builds the object only when each one is present; otherwise it throws,
 * naming the first id that was absent.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.common.customview.ClearEditText;
import com.quatenix.dormelix.R;

public final class FragmentModifyMobileViewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as RelativeLayout, the same class that bind casts
   * the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSend;

  /**
   * Typed as ClearEditText, so the views under et_phone and et_verify_code must be of that class
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final ClearEditText etVerifyCode;

  @NonNull
  public final TextView mobileAreaCode;

  @NonNull
  public final LinearLayout registerForgetMobileLayout;

  @NonNull
  public final RelativeLayout rlForgetPwdOption;

  @NonNull
  public final TextView tvForgetAccount;

  @NonNull
  public final TextView tvPhoneNumberDeactivated;

  private FragmentModifyMobileViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNext, @NonNull Button btnSend, @NonNull ClearEditText etPhone,
      @NonNull ClearEditText etVerifyCode, @NonNull TextView mobileAreaCode,
      @NonNull LinearLayout registerForgetMobileLayout, @NonNull RelativeLayout rlForgetPwdOption,
      @NonNull TextView tvForgetAccount, @NonNull TextView tvPhoneNumberDeactivated) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSend = btnSend;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.mobileAreaCode = mobileAreaCode;
    this.registerForgetMobileLayout = registerForgetMobileLayout;
    this.rlForgetPwdOption = rlForgetPwdOption;
    this.tvForgetAccount = tvForgetAccount;
    this.tvPhoneNumberDeactivated = tvPhoneNumberDeactivated;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModifyMobileViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyMobileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_modify_mobile_view, parent, false);
    if (attachToParent) {
      // Done after inflating without attaching so that the value returned is still the layout
      // root; a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyMobileViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_phone;
      // findChildViewById is generic, so the cast to ClearEditText happens at this assignment; a
      // view of another class under this id throws ClassCastException instead of taking the
      // missing-view path.
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      ClearEditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.mobile_area_code;
      TextView mobileAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (mobileAreaCode == null) {
        break missingId;
      }

      id = R.id.register_forget_mobile_layout;
      LinearLayout registerForgetMobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerForgetMobileLayout == null) {
        break missingId;
      }

      id = R.id.rl_forget_pwd_option;
      RelativeLayout rlForgetPwdOption = ViewBindings.findChildViewById(rootView, id);
      if (rlForgetPwdOption == null) {
        break missingId;
      }

      id = R.id.tv_forget_account;
      TextView tvForgetAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetAccount == null) {
        break missingId;
      }

      id = R.id.tv_phone_number_deactivated;
      TextView tvPhoneNumberDeactivated = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberDeactivated == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // view passed to bind is not a RelativeLayout.
      return new FragmentModifyMobileViewBinding((RelativeLayout) rootView, btnNext, btnSend,
          etPhone, etVerifyCode, mobileAreaCode, registerForgetMobileLayout, rlForgetPwdOption,
          tvForgetAccount, tvPhoneNumberDeactivated);
    }
    // getResourceName returns the full package:type/entry name, so if only btn_send is missing, id
    // still holds R.id.btn_send and the message ends in id/btn_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
