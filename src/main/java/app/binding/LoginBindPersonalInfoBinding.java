/*
 * Binds login_bind_personal_info_layout: a ConstraintLayout root holding a save button, three
 * ClearEditText fields, two containers and three tip or action texts. inflate builds the tree and
 * passes its root to bind. bind looks up nine ids in written order and keeps every view it finds.
 * Every lookup result is null-checked before the constructor runs. The first null ends bind with a
 * message naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeFrameLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.quatenix.common.customview.ClearEditText;
import com.quatenix.dormelix.R;

import errors.Failures;

public final class LoginBindPersonalInfoBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The button tied to btn_save. It is the first id that bind checks.
   */
  @NonNull
  public final ShapeButton saveButton;

  /**
   * Input for the nickname, found under et_nickname inside nicknameContainer's id,
   * fl_nickname_parent, in the same layout.
   */
  @NonNull
  public final ClearEditText nicknameEdit;

  @NonNull
  public final ClearEditText phoneEdit;

  @NonNull
  public final ClearEditText smsCodeEdit;

  @NonNull
  public final ShapeFrameLayout nicknameContainer;

  @NonNull
  public final ShapeRelativeLayout bindPhoneContainer;

  /**
   * Text view bound to tv_get_sms_code. It is distinct from smsCodeEdit, which is the field the
   * code is typed into.
   */
  @NonNull
  public final TextView getSmsCodeText;

  @NonNull
  public final TextView nicknameTipsText;

  @NonNull
  public final TextView tipsText;

  /**
   * Parameter order matches the order bind uses in its lookups, root first, so callers building a
   * binding by hand must keep that order.
   */
  public LoginBindPersonalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton saveButton, @NonNull ClearEditText nicknameEdit,
      @NonNull ClearEditText phoneEdit, @NonNull ClearEditText smsCodeEdit,
      @NonNull ShapeFrameLayout nicknameContainer,
      @NonNull ShapeRelativeLayout bindPhoneContainer, @NonNull TextView getSmsCodeText,
      @NonNull TextView nicknameTipsText, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.nicknameEdit = nicknameEdit;
    this.phoneEdit = phoneEdit;
    this.smsCodeEdit = smsCodeEdit;
    this.nicknameContainer = nicknameContainer;
    this.bindPhoneContainer = bindPhoneContainer;
    this.getSmsCodeText = getSmsCodeText;
    this.nicknameTipsText = nicknameTipsText;
    this.tipsText = tipsText;
  }

  /**
   * Returns the ConstraintLayout that bind cast from the passed root view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBindPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBindPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so LayoutInflater returns the layout root rather than the
    // parent. The addView below then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.login_bind_personal_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBindPersonalInfoBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value is still readable after a
    // break, where it is used to build the error message.
    int id;
    missingId: {
      // The nine ids are checked in this exact order. A layout lacking both et_phone and tv_tips
      // is therefore reported as missing et_phone.
      id = R.id.btn_save;
      ShapeButton saveButton = (ShapeButton) views.ViewFinder.findChildViewById(id, rootView);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      ClearEditText nicknameEdit = (ClearEditText) views.ViewFinder.findChildViewById(id, rootView);
      if (nicknameEdit == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearEditText phoneEdit = (ClearEditText) views.ViewFinder.findChildViewById(id, rootView);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      ClearEditText smsCodeEdit = (ClearEditText) views.ViewFinder.findChildViewById(id, rootView);
      if (smsCodeEdit == null) {
        break missingId;
      }

      id = R.id.fl_nickname_parent;
      ShapeFrameLayout nicknameContainer = (ShapeFrameLayout) views.ViewFinder.findChildViewById(id, rootView);
      if (nicknameContainer == null) {
        break missingId;
      }

      id = R.id.rl_bind_phone_parent;
      ShapeRelativeLayout bindPhoneContainer = (ShapeRelativeLayout) views.ViewFinder.findChildViewById(id, rootView);
      if (bindPhoneContainer == null) {
        break missingId;
      }

      id = R.id.tv_get_sms_code;
      TextView getSmsCodeText = (TextView) views.ViewFinder.findChildViewById(id, rootView);
      if (getSmsCodeText == null) {
        break missingId;
      }

      id = R.id.tv_nickname_tips;
      TextView nicknameTipsText = (TextView) views.ViewFinder.findChildViewById(id, rootView);
      if (nicknameTipsText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = (TextView) views.ViewFinder.findChildViewById(id, rootView);
      if (tipsText == null) {
        break missingId;
      }

      // Every view found is passed on, so the binding covers all nine checked ids plus the root.
      return new LoginBindPersonalInfoBinding((ConstraintLayout) rootView, saveButton,
          nicknameEdit, phoneEdit, smsCodeEdit, nicknameContainer, bindPhoneContainer,
          getSmsCodeText, nicknameTipsText, tipsText);
    }
    // getResources on the root view resolves the failing id to its full resource name for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
