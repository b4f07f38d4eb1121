/*
 * Binds the password-reset layout's submit button and two ClearEditText fields into one holder.
 * inflate creates the layout and passes its root to bind. bind looks up the three views in order
 * and throws a NullPointerException naming the first id it cannot find. The root is cast to
 * RelativeLayout only after all three views are found.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.common.customview.ClearEditText;
import com.quatenix.dormelix.R;

public final class LoginResetPwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ClearEditText newPwd;

  @NonNull
  public final ClearEditText newPwdAlign;

  private LoginResetPwdBinding(@NonNull RelativeLayout root, @NonNull Button submitButton,
      @NonNull ClearEditText newPwd, @NonNull ClearEditText newPwdAlign) {
    this.root = root;
    this.submitButton = submitButton;
    this.newPwd = newPwd;
    this.newPwdAlign = newPwdAlign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself, which bind requires; parent here only
    // supplies layout parameters. parent must be non-null when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.login_reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginResetPwdBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view when a lookup fails.
    int id;
    // id is reassigned before each lookup, so a break leaves this block naming the view that was
    // not found. For example, if only the last lookup fails, the message names
    // R.id.et_new_pwd_align.
    missingId: {
      id = R.id.btn_sumbit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      ClearEditText newPwd = ViewBindings.findChildViewById(rootView, id);
      if (newPwd == null) {
        break missingId;
      }

      id = R.id.et_new_pwd_align;
      ClearEditText newPwdAlign = ViewBindings.findChildViewById(rootView, id);
      if (newPwdAlign == null) {
        break missingId;
      }

      return new LoginResetPwdBinding((RelativeLayout) rootView, submitButton, newPwd,
          newPwdAlign);
    }
    // Reached only by a break; the resource name makes the exception readable instead of showing a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
