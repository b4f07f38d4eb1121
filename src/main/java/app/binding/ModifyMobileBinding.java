/*
 * Wraps the views of the change-mobile form: two buttons, two ClearEditText inputs, an option row
 * and two text views. inflate inflates the form layout and passes its root to bind. bind checks
 * nine IDs in order and builds the binding only if all are present, reporting the first missing
 * one through Failures.fail. getRoot returns the RelativeLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.common.customview.ClearEditText;
import com.quatenix.dormelix.R;

import errors.Failures;

public final class ModifyMobileBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSend;

  /**
   * etPhone and etVerifyCode are ClearEditText rather than plain EditText, so they expose whatever
   * that class adds on top of text input.
   */
  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final ClearEditText etVerifyCode;

  /**
   * A RelativeLayout field separate from the root; bind finds it by ID under the root.
   */
  @NonNull
  public final RelativeLayout rlForgetPwdOption;

  @NonNull
  public final TextView tvForgetAccount;

  @NonNull
  public final TextView tvPhoneNumberDeactivated;

  /**
   * Parameters follow the field declaration order, and bind passes them in that same order.
   */
  public ModifyMobileBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnSend, @NonNull ClearEditText etPhone, @NonNull ClearEditText etVerifyCode,
      @NonNull RelativeLayout rlForgetPwdOption, @NonNull TextView tvForgetAccount,
      @NonNull TextView tvPhoneNumberDeactivated) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSend = btnSend;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.rlForgetPwdOption = rlForgetPwdOption;
    this.tvForgetAccount = tvForgetAccount;
    this.tvPhoneNumberDeactivated = tvPhoneNumberDeactivated;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied until a caller adds the view to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the form root; when asked, attaching is
    // done by addView below.
    View root = inflater.inflate(R.layout.fragment_modify_mobile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyMobileBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out keeps id on the first failing lookup. For example, if mobile_area_code is
    // absent, the four checks before it pass, and its name is reported even if later IDs are
    // missing too.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = views.ViewFinder.findChildViewById(id, rootView);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = views.ViewFinder.findChildViewById(id, rootView);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearEditText etPhone = views.ViewFinder.findChildViewById(id, rootView);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      ClearEditText etVerifyCode = views.ViewFinder.findChildViewById(id, rootView);
      if (etVerifyCode == null) {
        break missingId;
      }

      // mobile_area_code and register_forget_mobile_layout must be present for bind to succeed,
      // though no field keeps them.
      id = R.id.mobile_area_code;
      TextView mobileAreaCode = views.ViewFinder.findChildViewById(id, rootView);
      if (mobileAreaCode == null) {
        break missingId;
      }

      id = R.id.register_forget_mobile_layout;
      LinearLayout registerForgetMobileLayout = views.ViewFinder.findChildViewById(id, rootView);
      if (registerForgetMobileLayout == null) {
        break missingId;
      }

      id = R.id.rl_forget_pwd_option;
      RelativeLayout rlForgetPwdOption = views.ViewFinder.findChildViewById(id, rootView);
      if (rlForgetPwdOption == null) {
        break missingId;
      }

      id = R.id.tv_forget_account;
      TextView tvForgetAccount = views.ViewFinder.findChildViewById(id, rootView);
      if (tvForgetAccount == null) {
        break missingId;
      }

      id = R.id.tv_phone_number_deactivated;
      TextView tvPhoneNumberDeactivated = views.ViewFinder.findChildViewById(id, rootView);
      if (tvPhoneNumberDeactivated == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a root of another type raises ClassCastException.
      return new ModifyMobileBinding((RelativeLayout) rootView, btnNext, btnSend, etPhone,
          etVerifyCode, rlForgetPwdOption, tvForgetAccount, tvPhoneNumberDeactivated);
    }
    // Converts the stored ID into its resource name, ending in id/ and the entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
