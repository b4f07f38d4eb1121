/*
 * Binds fishfarms_album_viewpager: a RelativeLayout root containing two ImageButtons, a
 * ViewPagerFixed pager, another RelativeLayout top_bar and a TextView tv_photo_index. Both inflate
 * overloads end in bind, which looks the five children up by ID in a fixed order and builds the
 * holder only when every one is present; the first absent one is named in a NullPointerException.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.common.customview.ViewPagerFixed;
import com.quatenix.dormelix.R;

public final class FishfarmsAlbumViewpagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton ibtnBack;

  /**
   * Declared as ViewPagerFixed, so the view with ID pager must be that class or a subclass; the
   * generic lookup returns it unchecked, and a mismatch surfaces as ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final ViewPagerFixed pager;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvPhotoIndex;

  private FishfarmsAlbumViewpagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnClose, @NonNull ImageButton ibtnBack, @NonNull ViewPagerFixed pager,
      @NonNull RelativeLayout topBar, @NonNull TextView tvPhotoIndex) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ibtnBack = ibtnBack;
    this.pager = pager;
    this.topBar = topBar;
    this.tvPhotoIndex = tvPhotoIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishfarmsAlbumViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishfarmsAlbumViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root LayoutParams from parent while keeping
    // the returned view the layout root.
    View root = inflater.inflate(R.layout.fishfarms_album_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order btn_close, ibtn_back, pager, top_bar, tv_photo_index decides which ID the
   * exception names; e.g. with pager and tv_photo_index both missing, the message names pager.
   */
  @NonNull
  public static FishfarmsAlbumViewpagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ibtn_back;
      ImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPagerFixed pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_photo_index;
      TextView tvPhotoIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoIndex == null) {
        break missingId;
      }

      return new FishfarmsAlbumViewpagerBinding((RelativeLayout) rootView, btnClose, ibtnBack,
          pager, topBar, tvPhotoIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
