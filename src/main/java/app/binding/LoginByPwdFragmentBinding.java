/*
 * Binds a login screen layout rooted at a ConstraintLayout to ten typed child views: a button, a
 * privacy checkbox, two ClearEditText inputs, a frame, a close icon, two action views and two text
 * links. bind looks up twelve ids in a fixed order inside a labeled block. The first null result
 * breaks out, and the shared id then names that view in the failure message. tv_login_by_other and
 * tv_login_title must exist but are not passed to the constructor, so they have no fields. inflate
 * inflates the layout and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import errors.Failures;
import com.allen.library.shape.ShapeButton;
import com.quatenix.common.customview.ClearEditText;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.ImgTextActionView;

import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class LoginByPwdFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnLogin;

  @NonNull
  public final CheckBox cbAgreePrivacy;

  @NonNull
  public final ClearEditText etAccount;

  @NonNull
  public final ClearEditText etPwd;

  @NonNull
  public final FrameLayout flAppBarLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImgTextActionView loginByPhone;

  @NonNull
  public final ImgTextActionView loginByWechat;

  @NonNull
  public final TextView tvForgetAccount;

  @NonNull
  public final TextView tvForgetPassword;

  /**
   * Argument order matches field order, and bind relies on it positionally. Reordering parameters
   * means updating the bind call, or two ClearEditText or ImgTextActionView arguments could
   * silently swap.
   */
  public LoginByPwdFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton btnLogin, @NonNull CheckBox cbAgreePrivacy,
      @NonNull ClearEditText etAccount, @NonNull ClearEditText etPwd,
      @NonNull FrameLayout flAppBarLayout, @NonNull ImageView ivClose,
      @NonNull ImgTextActionView loginByPhone, @NonNull ImgTextActionView loginByWechat,
      @NonNull TextView tvForgetAccount, @NonNull TextView tvForgetPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbAgreePrivacy = cbAgreePrivacy;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.flAppBarLayout = flAppBarLayout;
    this.ivClose = ivClose;
    this.loginByPhone = loginByPhone;
    this.loginByWechat = loginByWechat;
    this.tvForgetAccount = tvForgetAccount;
    this.tvForgetPassword = tvForgetPassword;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginByPwdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginByPwdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives it a say in layout params.
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.login_by_pwd_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginByPwdFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.btn_login;
      // The root is not cast until the constructor call, so every lookup runs before a root of the
      // wrong type throws ClassCastException.
      ShapeButton btnLogin = (ShapeButton) ViewFinder.findChildViewById(id, rootView);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_agree_privacy;
      CheckBox cbAgreePrivacy = (CheckBox) ViewFinder.findChildViewById(id, rootView);
      if (cbAgreePrivacy == null) {
        break missingId;
      }

      id = R.id.et_account;
      ClearEditText etAccount = (ClearEditText) ViewFinder.findChildViewById(id, rootView);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      ClearEditText etPwd = (ClearEditText) ViewFinder.findChildViewById(id, rootView);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.fl_app_bar_layout;
      FrameLayout flAppBarLayout = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (flAppBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.login_by_phone;
      ImgTextActionView loginByPhone = (ImgTextActionView) ViewFinder.findChildViewById(id, rootView);
      if (loginByPhone == null) {
        break missingId;
      }

      id = R.id.login_by_wechat;
      ImgTextActionView loginByWechat = (ImgTextActionView) ViewFinder.findChildViewById(id, rootView);
      if (loginByWechat == null) {
        break missingId;
      }

      id = R.id.tv_forget_account;
      TextView tvForgetAccount = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvForgetAccount == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login_by_other;
      // This view and tv_login_title are checked and then discarded, yet a missing one still fails
      // the whole bind.
      TextView tvLoginByOther = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvLoginByOther == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView tvLoginTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvLoginTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; only ten of the views are passed on.
      return new LoginByPwdFragmentBinding((ConstraintLayout) rootView, btnLogin, cbAgreePrivacy,
          etAccount, etPwd, flAppBarLayout, ivClose, loginByPhone, loginByWechat, tvForgetAccount,
          tvForgetPassword);
    }
    // Example: if only et_pwd is absent, the btn_login, cb_agree_privacy and et_account checks
    // pass. id is left at R.id.et_pwd, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    // Null is returned only if Failures.fail returns instead of stopping the call.
    return null;
  }
}
