/*
 * Binds one photo item layout: a RelativeLayout root holding a delete icon and a photo view.
 * inflate creates the layout and passes its root to bind, which finds the two children by id and
 * fails with the missing view's resource name if either is absent.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

public final class ApplyPartsPhotoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;
  @NonNull
  public final ImageView deletePhoto;
  @NonNull
  public final SimpleDraweeViewEx itemPhoto;
  /**
   * Private so a binding exists only after bind has found both children non-null.
   */
  private ApplyPartsPhotoItemBinding(@NonNull RelativeLayout root, @NonNull ImageView deletePhoto,
      @NonNull SimpleDraweeViewEx itemPhoto) {
    this.root = root;
    this.deletePhoto = deletePhoto;
    this.itemPhoto = itemPhoto;
  }
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
  @NonNull
  public static ApplyPartsPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static ApplyPartsPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the item root; when attachToParent is
    // true, the code adds the root to parent itself, which needs a non-null parent.
    View root = inflater.inflate(R.layout.apply_parts_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static ApplyPartsPhotoItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, delete icon then photo; id is updated before each lookup, so whichever
    // lookup returns null determines the resource named in the error.
    missingId: {
      id = R.id.iv_delete_photo;
      ImageView deletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (deletePhoto == null) {
        break missingId;
      }
      id = R.id.sdv_item_photo;
      SimpleDraweeViewEx itemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemPhoto == null) {
        break missingId;
      }
      // The cast requires the layout root to be a RelativeLayout; otherwise ClassCastException is
      // thrown here.
      return new ApplyPartsPhotoItemBinding((RelativeLayout) rootView, deletePhoto, itemPhoto);
    }
    // For example, if sdv_item_photo is absent, id still equals that id after the break, and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
