/*
 * Wraps the fragment_modify_mobile layout, whose root is a LinearLayout, and exposes two EditTexts
 * and two Buttons from it. inflate builds the tree and passes it to bind. bind checks the four ids
 * in turn, so the instance is built only when all of them resolve to views of the declared types.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class FragmentModifyMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText registerMobileEt;

  @NonNull
  public final Button registerMobileSend;

  @NonNull
  public final Button registerSureBtn;

  @NonNull
  public final EditText registerVerifyEt;

  /**
   * Private; only bind calls it, after each argument has been checked for null.
   */
  private FragmentModifyMobileBinding(@NonNull LinearLayout rootView,
      @NonNull EditText registerMobileEt, @NonNull Button registerMobileSend,
      @NonNull Button registerSureBtn, @NonNull EditText registerVerifyEt) {
    this.rootView = rootView;
    this.registerMobileEt = registerMobileEt;
    this.registerMobileSend = registerMobileSend;
    this.registerSureBtn = registerSureBtn;
    this.registerVerifyEt = registerVerifyEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModifyMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attachment happens through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_modify_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyMobileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    // Example: if register_mobile_et and register_mobile_send resolve but register_sure_btn does
    // not, the break leaves id equal to R.id.register_sure_btn, and register_verify_et is never
    // looked up.
    missingId: {
      id = R.id.register_mobile_et;
      EditText registerMobileEt = ViewBindings.findChildViewById(rootView, id);
      if (registerMobileEt == null) {
        break missingId;
      }

      id = R.id.register_mobile_send;
      Button registerMobileSend = ViewBindings.findChildViewById(rootView, id);
      if (registerMobileSend == null) {
        break missingId;
      }

      id = R.id.register_sure_btn;
      Button registerSureBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerSureBtn == null) {
        break missingId;
      }

      id = R.id.register_verify_et;
      EditText registerVerifyEt = ViewBindings.findChildViewById(rootView, id);
      if (registerVerifyEt == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and otherwise throws ClassCastException.
      return new FragmentModifyMobileBinding((LinearLayout) rootView, registerMobileEt,
          registerMobileSend, registerSureBtn, registerVerifyEt);
    }
    // Names the first absent view by resource name in the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
