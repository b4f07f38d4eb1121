/*
 * Gives typed access to the views of the login_input_sms_code_fragment_layout layout, whose root
 * is a ConstraintLayout. The inflate overloads inflate that layout and pass its root to bind. bind
 * finds each required child by id in a fixed order and builds the binding from what it finds. The
 * first id that resolves to null ends the sequence, and bind reports that id's resource name
 * through Failures.throwNullPointer instead of returning a binding.
 */
package app.binding;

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

import errors.Failures;
import views.ViewFinder;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.verifycode.VerifyCodeView;

public final class LoginSmsCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A FrameLayout found under R.id.fl_app_bar_layout, not a material AppBarLayout.
   */
  @NonNull
  public final FrameLayout appBarLayout;

  /**
   * Bound to R.id.iv_close.
   */
  @NonNull
  public final ImageView closeIcon;

  /**
   * Bound to R.id.tv_countdown; smsTipsText and tipsText below come from R.id.tv_sms_tips and
   * R.id.tv_tips.
   */
  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView smsTipsText;

  @NonNull
  public final TextView tipsText;

  /**
   * VerifyCodeView is an app view type; bind finds it under R.id.view_verify_code as its last
   * lookup.
   */
  @NonNull
  public final VerifyCodeView verifyCodeView;

  /**
   * countdownText, smsTipsText and tipsText are consecutive TextView parameters, so an argument
   * swap in bind would compile and bind the wrong text view. The order here must match the call
   * exactly.
   */
  public LoginSmsCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout appBarLayout, @NonNull ImageView closeIcon,
      @NonNull TextView countdownText, @NonNull TextView smsTipsText, @NonNull TextView tipsText,
      @NonNull VerifyCodeView verifyCodeView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.closeIcon = closeIcon;
    this.countdownText = countdownText;
    this.smsTipsText = smsTipsText;
    this.tipsText = tipsText;
    this.verifyCodeView = verifyCodeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout root that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static LoginSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The addView below does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.login_input_sms_code_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSmsCodeBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    // Any null lookup breaks past the return with id holding the failed id. For example, if
    // R.id.iv_close is absent, the later ids are never looked up and the message names iv_close.
    missingId: {
      id = R.id.fl_app_bar_layout;
      FrameLayout appBarLayout = ViewFinder.findChildView(R.id.fl_app_bar_layout, rootView);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewFinder.findChildView(R.id.iv_close, rootView);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView countdownText = ViewFinder.findChildView(R.id.tv_countdown, rootView);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView textView = ViewFinder.findChildView(R.id.tv_login_title, rootView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_sms_tips;
      TextView smsTipsText = ViewFinder.findChildView(R.id.tv_sms_tips, rootView);
      if (smsTipsText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = ViewFinder.findChildView(R.id.tv_tips, rootView);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.view_verify_code;
      VerifyCodeView verifyCodeView = ViewFinder.findChildView(R.id.view_verify_code, rootView);
      if (verifyCodeView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup has passed, so a root of another
      // type gives ClassCastException here.
      return new LoginSmsCodeBinding((ConstraintLayout) rootView, appBarLayout, closeIcon,
          countdownText, smsTipsText, tipsText, verifyCodeView);
    }
    // getResourceName gives the package:id/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
