/*
 * Binds the fragment_myqrcode layout, a LinearLayout root, to five public view fields: an
 * ImageView, two TextViews, a Fresco SimpleDraweeView and a SimpleDraweeViewEx. inflate builds the
 * hierarchy, and bind resolves each child by id, returning the binding only when all five exist.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

public final class FragmentMyqrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGenderMark;

  /**
   * Declared as Fresco's SimpleDraweeView, while userAvatar uses SimpleDraweeViewEx; each lookup
   * in bind casts to its field's declared class.
   */
  @NonNull
  public final SimpleDraweeView myQrcode;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final SimpleDraweeViewEx userAvatar;

  private FragmentMyqrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGenderMark, @NonNull SimpleDraweeView myQrcode,
      @NonNull TextView tvLocation, @NonNull TextView tvUserName,
      @NonNull SimpleDraweeViewEx userAvatar) {
    this.rootView = rootView;
    this.ivGenderMark = ivGenderMark;
    this.myQrcode = myQrcode;
    this.tvLocation = tvLocation;
    this.tvUserName = tvUserName;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyqrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the root and supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyqrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated LinearLayout itself because attachToRoot is false; parent, if any, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_myqrcode, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyqrcodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // If, for example, tv_location is absent, id is R.id.tv_location at the break, and
    // tv_user_name and user_avatar are never looked up.
    missingId: {
      id = R.id.iv_gender_mark;
      ImageView ivGenderMark = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderMark == null) {
        break missingId;
      }

      id = R.id.my_qrcode;
      SimpleDraweeView myQrcode = ViewBindings.findChildViewById(rootView, id);
      if (myQrcode == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      SimpleDraweeViewEx userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // All five views are non-null here, and the cast assumes the bound root is a LinearLayout.
      return new FragmentMyqrcodeBinding((LinearLayout) rootView, ivGenderMark, myQrcode, tvLocation,
          tvUserName, userAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
