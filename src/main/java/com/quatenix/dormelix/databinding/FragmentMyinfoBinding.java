/*
 * Binds the fragment_myinfo layout, a LinearLayout root, to nine public view fields: two
 * ConstraintLayouts, an ImageView, a SimpleDraweeViewEx and five MyInfoItemView rows. The inflate
 * overloads create the hierarchy and pass its root to bind, which resolves the children and is the
 * sole caller of the private constructor. Each field is final and set once, so a binding always
 * refers to the views of the one hierarchy it was built from, and each new inflation yields a new
 * binding.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.MyInfoItemView;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

public final class FragmentMyinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHintPerfectBirth;

  @NonNull
  public final ConstraintLayout clUpdateAvatarLayout;

  @NonNull
  public final ImageView mAvatarRightArrowImage;

  @NonNull
  public final SimpleDraweeViewEx mAvatarSimpleDraweeView;

  /**
   * Five fields share the MyInfoItemView type, so swapping two of them in the constructor call
   * would compile without complaint; the argument order must follow the parameter list.
   */
  @NonNull
  public final MyInfoItemView mMivItemBirthday;

  @NonNull
  public final MyInfoItemView mMivItemGender;

  @NonNull
  public final MyInfoItemView mMivItemHomeAddr;

  @NonNull
  public final MyInfoItemView mMivItemSignature;

  @NonNull
  public final MyInfoItemView mMivItemUserNameView;

  /**
   * Parameters come in the same order as the lookups in bind, and each argument is assigned to the
   * field of the same name.
   */
  private FragmentMyinfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHintPerfectBirth,
      @NonNull ConstraintLayout clUpdateAvatarLayout, @NonNull ImageView mAvatarRightArrowImage,
      @NonNull SimpleDraweeViewEx mAvatarSimpleDraweeView, @NonNull MyInfoItemView mMivItemBirthday,
      @NonNull MyInfoItemView mMivItemGender, @NonNull MyInfoItemView mMivItemHomeAddr,
      @NonNull MyInfoItemView mMivItemSignature, @NonNull MyInfoItemView mMivItemUserNameView) {
    this.rootView = rootView;
    this.clHintPerfectBirth = clHintPerfectBirth;
    this.clUpdateAvatarLayout = clUpdateAvatarLayout;
    this.mAvatarRightArrowImage = mAvatarRightArrowImage;
    this.mAvatarSimpleDraweeView = mAvatarSimpleDraweeView;
    this.mMivItemBirthday = mMivItemBirthday;
    this.mMivItemGender = mMivItemGender;
    this.mMivItemHomeAddr = mMivItemHomeAddr;
    this.mMivItemSignature = mMivItemSignature;
    this.mMivItemUserNameView = mMivItemUserNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied, and the caller
    // supplies layout params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the LinearLayout itself, which bind
    // needs; parent only supplies the layout params type.
    View root = inflater.inflate(R.layout.fragment_myinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyinfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // If cl_hint_perfect_birth is found but cl_update_avatar_layout is not, the block exits with
    // id equal to R.id.cl_update_avatar_layout, and the seven later ids are never looked up.
    missingId: {
      id = R.id.cl_hint_perfect_birth;
      ConstraintLayout clHintPerfectBirth = ViewBindings.findChildViewById(rootView, id);
      if (clHintPerfectBirth == null) {
        break missingId;
      }

      id = R.id.cl_update_avatar_layout;
      ConstraintLayout clUpdateAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (clUpdateAvatarLayout == null) {
        break missingId;
      }

      id = R.id.mAvatarRightArrowImage;
      ImageView mAvatarRightArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (mAvatarRightArrowImage == null) {
        break missingId;
      }

      id = R.id.mAvatarSimpleDraweeView;
      // The assignment casts to SimpleDraweeViewEx, so a different class under this id throws
      // ClassCastException.
      SimpleDraweeViewEx mAvatarSimpleDraweeView = ViewBindings.findChildViewById(rootView, id);
      if (mAvatarSimpleDraweeView == null) {
        break missingId;
      }

      id = R.id.mMivItemBirthday;
      MyInfoItemView mMivItemBirthday = ViewBindings.findChildViewById(rootView, id);
      if (mMivItemBirthday == null) {
        break missingId;
      }

      id = R.id.mMivItemGender;
      MyInfoItemView mMivItemGender = ViewBindings.findChildViewById(rootView, id);
      if (mMivItemGender == null) {
        break missingId;
      }

      id = R.id.mMivItemHomeAddr;
      MyInfoItemView mMivItemHomeAddr = ViewBindings.findChildViewById(rootView, id);
      if (mMivItemHomeAddr == null) {
        break missingId;
      }

      id = R.id.mMivItemSignature;
      MyInfoItemView mMivItemSignature = ViewBindings.findChildViewById(rootView, id);
      if (mMivItemSignature == null) {
        break missingId;
      }

      id = R.id.mMivItemUserNameView;
      MyInfoItemView mMivItemUserNameView = ViewBindings.findChildViewById(rootView, id);
      if (mMivItemUserNameView == null) {
        break missingId;
      }

      // Only reached with all nine views non-null; rootView must be a LinearLayout or this cast
      // throws.
      return new FragmentMyinfoBinding((LinearLayout) rootView, clHintPerfectBirth,
          clUpdateAvatarLayout, mAvatarRightArrowImage, mAvatarSimpleDraweeView, mMivItemBirthday,
          mMivItemGender, mMivItemHomeAddr, mMivItemSignature, mMivItemUserNameView);
    }
    // The id's resource name goes into the message, for example ending in id/mMivItemGender when
    // that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
