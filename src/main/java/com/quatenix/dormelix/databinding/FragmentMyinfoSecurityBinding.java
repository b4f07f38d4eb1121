/*
 * Binds the fragment_myinfo_security layout, a RelativeLayout root, to fifteen public view fields:
 * four RelativeLayouts, four ImageViews and seven TextViews. inflate creates the hierarchy and
 * passes its root to bind, which looks up each id in turn and constructs the binding only once
 * every view is found. Field names do not always match ids: phoneText is bound from R.id.phone and
 * bindWxName from R.id.tv_bind_wx_name, so renaming an id in the layout means changing its lookup
 * here.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class FragmentMyinfoSecurityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView accountArrow;

  @NonNull
  public final TextView accountHint;

  @NonNull
  public final RelativeLayout accountLayout;

  @NonNull
  public final RelativeLayout bindWxLayout;

  /**
   * Declared here, but its constructor parameter comes after pwdMod, matching the place of its id
   * tv_bind_wx_name among the lookups in bind.
   */
  @NonNull
  public final TextView bindWxName;

  @NonNull
  public final ImageView ivBindWx;

  @NonNull
  public final ImageView phoneArrow;

  @NonNull
  public final TextView phoneHint;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final ImageView pwdArrow;

  @NonNull
  public final TextView pwdHint;

  @NonNull
  public final RelativeLayout pwdLayout;

  @NonNull
  public final TextView pwdMod;

  @NonNull
  public final TextView tvWxBindStatus;

  /**
   * Parameters follow the lookup order in bind, not the field order above; seven are TextViews and
   * four are ImageViews, so a misplaced argument compiles and silently binds the wrong view.
   */
  private FragmentMyinfoSecurityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView accountArrow, @NonNull TextView accountHint,
      @NonNull RelativeLayout accountLayout, @NonNull RelativeLayout bindWxLayout,
      @NonNull ImageView ivBindWx, @NonNull TextView phoneText, @NonNull ImageView phoneArrow,
      @NonNull TextView phoneHint, @NonNull RelativeLayout phoneLayout,
      @NonNull ImageView pwdArrow, @NonNull TextView pwdHint,
      @NonNull RelativeLayout pwdLayout, @NonNull TextView pwdMod,
      @NonNull TextView bindWxName, @NonNull TextView tvWxBindStatus) {
    // Each argument is stored by name, so the differing parameter order does not change which
    // field gets which view.
    this.rootView = rootView;
    this.accountArrow = accountArrow;
    this.accountHint = accountHint;
    this.accountLayout = accountLayout;
    this.bindWxLayout = bindWxLayout;
    this.bindWxName = bindWxName;
    this.ivBindWx = ivBindWx;
    this.phoneArrow = phoneArrow;
    this.phoneHint = phoneHint;
    this.phoneLayout = phoneLayout;
    this.phoneText = phoneText;
    this.pwdArrow = pwdArrow;
    this.pwdHint = pwdHint;
    this.pwdLayout = pwdLayout;
    this.pwdMod = pwdMod;
    this.tvWxBindStatus = tvWxBindStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyinfoSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent to derive layout params from and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyinfoSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the inflated RelativeLayout itself; when
    // attachToParent is true the root is added to parent afterwards, and parent then must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_myinfo_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyinfoSecurityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Fifteen lookups run in order; if, say, pwd_layout is absent, id is R.id.pwd_layout at the
    // break, the eleven views found before it are discarded and the three later ids are never
    // looked up.
    missingId: {
      id = R.id.account_arrow;
      ImageView accountArrow = ViewBindings.findChildViewById(rootView, id);
      if (accountArrow == null) {
        break missingId;
      }

      id = R.id.account_hint;
      TextView accountHint = ViewBindings.findChildViewById(rootView, id);
      if (accountHint == null) {
        break missingId;
      }

      id = R.id.account_layout;
      RelativeLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.bind_wx_layout;
      RelativeLayout bindWxLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindWxLayout == null) {
        break missingId;
      }

      id = R.id.iv_bind_wx;
      ImageView ivBindWx = ViewBindings.findChildViewById(rootView, id);
      if (ivBindWx == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.phone_arrow;
      ImageView phoneArrow = ViewBindings.findChildViewById(rootView, id);
      if (phoneArrow == null) {
        break missingId;
      }

      id = R.id.phone_hint;
      TextView phoneHint = ViewBindings.findChildViewById(rootView, id);
      if (phoneHint == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.pwd_arrow;
      ImageView pwdArrow = ViewBindings.findChildViewById(rootView, id);
      if (pwdArrow == null) {
        break missingId;
      }

      id = R.id.pwd_hint;
      TextView pwdHint = ViewBindings.findChildViewById(rootView, id);
      if (pwdHint == null) {
        break missingId;
      }

      id = R.id.pwd_layout;
      RelativeLayout pwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdLayout == null) {
        break missingId;
      }

      id = R.id.pwd_mod;
      TextView pwdMod = ViewBindings.findChildViewById(rootView, id);
      if (pwdMod == null) {
        break missingId;
      }

      id = R.id.tv_bind_wx_name;
      TextView bindWxName = ViewBindings.findChildViewById(rootView, id);
      if (bindWxName == null) {
        break missingId;
      }

      id = R.id.tv_wx_bind_status;
      TextView tvWxBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWxBindStatus == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, and the cast requires the root
      // passed to bind to be a RelativeLayout.
      return new FragmentMyinfoSecurityBinding((RelativeLayout) rootView, accountArrow, accountHint,
          accountLayout, bindWxLayout, ivBindWx, phoneText, phoneArrow, phoneHint, phoneLayout,
          pwdArrow, pwdHint, pwdLayout, pwdMod, bindWxName, tvWxBindStatus);
    }
    // Resolves the numeric id to its package:id/name form for the message, so in the case above it
    // ends in id/pwd_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
