/*
 * Binds the views of the SMS-code login layout to typed fields, so callers reach them without
 * doing their own lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind finds seven required views under that root in a fixed order and then builds the holder. A
 * missing view stops binding with a NullPointerException that names its resource id, so a binding
 * object exists only when every field is set.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.verifycode.VerifyCodeView;

public final class LoginInputSmsCodeFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout appBarLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final TextView smsTips;

  @NonNull
  public final TextView tips;

  @NonNull
  public final VerifyCodeView verifyCodeView;

  private LoginInputSmsCodeFragmentLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout appBarLayout, @NonNull ImageView closeIcon,
      @NonNull TextView countdown, @NonNull TextView loginTitle, @NonNull TextView smsTips,
      @NonNull TextView tips, @NonNull VerifyCodeView verifyCodeView) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.closeIcon = closeIcon;
    this.countdown = countdown;
    this.loginTitle = loginTitle;
    this.smsTips = smsTips;
    this.tips = tips;
    this.verifyCodeView = verifyCodeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginInputSmsCodeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginInputSmsCodeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout root instead of parent, and bind needs
    // that root. Attaching is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.login_input_sms_code_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginInputSmsCodeFragmentLayoutBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view when a lookup fails.
    int id;
    // Each failed lookup breaks out of this block while id still holds that view's id. For
    // example, if tv_countdown is absent, the first two lookups succeed and id is
    // R.id.tv_countdown when the break runs. Only the first missing view is reported.
    missingId: {
      id = R.id.fl_app_bar_layout;
      FrameLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.tv_sms_tips;
      TextView smsTips = ViewBindings.findChildViewById(rootView, id);
      if (smsTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.view_verify_code;
      VerifyCodeView verifyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeView == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a root of another type fails here
      // with ClassCastException rather than the missing-view error.
      return new LoginInputSmsCodeFragmentLayoutBinding((ConstraintLayout) rootView, appBarLayout,
          closeIcon, countdown, loginTitle, smsTips, tips, verifyCodeView);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
