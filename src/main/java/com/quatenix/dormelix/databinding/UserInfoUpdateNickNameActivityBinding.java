/*
 * Binds the nickname-editing screen layout, exposing its submit ShapeButton, the XEditText for the
 * nickname and a text view with id tv_last_available. Both inflate overloads route through bind,
 * which checks the three children in the order btn_submit, et_nickname, tv_last_available and
 * stops at the first one absent. The root RelativeLayout is reachable only through getRoot, with
 * no separate public field.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.quatenix.dormelix.R;
import com.xw.repo.XEditText;

public final class UserInfoUpdateNickNameActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton submitButton;

  @NonNull
  public final XEditText nicknameEditText;

  @NonNull
  public final TextView lastAvailableText;

  private UserInfoUpdateNickNameActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeButton submitButton, @NonNull XEditText nicknameEditText,
      @NonNull TextView lastAvailableText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.nicknameEditText = nicknameEditText;
    this.lastAvailableText = lastAvailableText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoUpdateNickNameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoUpdateNickNameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root pointing at the inflated RelativeLayout; attaching, if requested, happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_info_update_nick_name_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoUpdateNickNameActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_submit;
      ShapeButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      XEditText nicknameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEditText == null) {
        break missingId;
      }

      id = R.id.tv_last_available;
      TextView lastAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (lastAvailableText == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a wrongly typed root surfaces as
      // ClassCastException, not as the missing-ID error.
      return new UserInfoUpdateNickNameActivityBinding((RelativeLayout) rootView, submitButton,
          nicknameEditText, lastAvailableText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
