/*
 * Binds the layout_profile_header_inner2 resource, a ConstraintLayout holding ten children of four
 * view classes: three plain TextView, three ShapeTextView, three SuperTextView and one
 * SimpleDraweeViewEx. Both inflate overloads end in bind, which looks up every child by ID in a
 * fixed order and returns an instance only once all ten are found; otherwise it throws, naming the
 * first missing ID. Field names differ from the resource IDs behind them, for example followHim
 * from profile_follow_him and fans from stv_fans, so match code to the layout by ID, not by field
 * name.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

public final class LayoutProfileHeaderInner2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView followHim;

  @NonNull
  public final ShapeTextView msgToHim;

  @NonNull
  public final SimpleDraweeViewEx userAvatar;

  @NonNull
  public final TextView username;

  @NonNull
  public final SuperTextView fans;

  @NonNull
  public final SuperTextView follows;

  /**
   * Typed ShapeTextView; bind casts the view with ID stv_level to this class, so the layout must
   * use that class for it.
   */
  @NonNull
  public final ShapeTextView level;

  @NonNull
  public final SuperTextView threads;

  @NonNull
  public final TextView userDesc;

  /**
   * Bound from R.id.tv_user_info_ohter; the layout has to keep that exact ID or bind throws.
   */
  @NonNull
  public final TextView userInfoOther;

  private LayoutProfileHeaderInner2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView followHim, @NonNull ShapeTextView msgToHim,
      @NonNull SimpleDraweeViewEx userAvatar, @NonNull TextView username,
      @NonNull SuperTextView fans, @NonNull SuperTextView follows, @NonNull ShapeTextView level,
      @NonNull SuperTextView threads, @NonNull TextView userDesc, @NonNull TextView userInfoOther) {
    this.rootView = rootView;
    this.followHim = followHim;
    this.msgToHim = msgToHim;
    this.userAvatar = userAvatar;
    this.username = username;
    this.fans = fans;
    this.follows = follows;
    this.level = level;
    this.threads = threads;
    this.userDesc = userDesc;
    this.userInfoOther = userInfoOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileHeaderInner2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileHeaderInner2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.layout_profile_header_inner2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileHeaderInner2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profile_follow_him;
      // The view type is inferred from the variable, so a view with this ID but of another class
      // throws ClassCastException here instead of reaching the missing-view path.
      ShapeTextView followHim = ViewBindings.findChildViewById(rootView, id);
      if (followHim == null) {
        break missingId;
      }

      id = R.id.profile_msgto_him;
      ShapeTextView msgToHim = ViewBindings.findChildViewById(rootView, id);
      if (msgToHim == null) {
        break missingId;
      }

      id = R.id.profile_userAvatar;
      SimpleDraweeViewEx userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.profile_username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.stv_fans;
      SuperTextView fans = ViewBindings.findChildViewById(rootView, id);
      if (fans == null) {
        break missingId;
      }

      id = R.id.stv_follows;
      SuperTextView follows = ViewBindings.findChildViewById(rootView, id);
      if (follows == null) {
        break missingId;
      }

      id = R.id.stv_level;
      ShapeTextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.stv_threads;
      SuperTextView threads = ViewBindings.findChildViewById(rootView, id);
      if (threads == null) {
        break missingId;
      }

      id = R.id.tv_user_desc;
      TextView userDesc = ViewBindings.findChildViewById(rootView, id);
      if (userDesc == null) {
        break missingId;
      }

      id = R.id.tv_user_info_ohter;
      TextView userInfoOther = ViewBindings.findChildViewById(rootView, id);
      if (userInfoOther == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the ConstraintLayout cast then checks the root
      // type.
      return new LayoutProfileHeaderInner2Binding((ConstraintLayout) rootView, followHim, msgToHim,
          userAvatar, username, fans, follows, level, threads, userDesc, userInfoOther);
    }
    // Uses the ID left in id by the failed lookup, for example profile_username when the first
    // three views were found and the fourth was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
