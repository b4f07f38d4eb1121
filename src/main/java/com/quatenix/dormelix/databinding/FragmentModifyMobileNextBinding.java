/*
 * Wraps the fragment_modify_mobile_next layout, whose root is a LinearLayout, in an object with
 * one public field for each of its two EditText fields and two buttons. Both inflate overloads end
 * in bind, which resolves every view by id once and either returns a fully filled binding or
 * throws, so no caller ever holds one with a missing field. The views belong to the hierarchy
 * reached through getRoot, and the binding only keeps references to them.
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

public final class FragmentModifyMobileNextBinding implements ViewBinding {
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
   * Private, so instances come only from bind, after all four lookups have returned a view.
   */
  private FragmentModifyMobileNextBinding(@NonNull LinearLayout rootView,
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
  public static FragmentModifyMobileNextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so the
    // caller supplies them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyMobileNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true makes inflate return the layout's own root
    // rather than parent, while parent still supplies its layout params; attaching is then done by
    // hand.
    View root = inflater.inflate(R.layout.fragment_modify_mobile_next, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyMobileNextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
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

      return new FragmentModifyMobileNextBinding((LinearLayout) rootView, registerMobileEt,
          registerMobileSend, registerSureBtn, registerVerifyEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
