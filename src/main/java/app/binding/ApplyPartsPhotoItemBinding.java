/*
 * Wraps the apply_parts_photo_item layout as a view binding. inflate builds the view tree and
 * hands it to bind, which checks that the delete icon (iv_delete_photo) and the photo view
 * (sdv_item_photo) both exist before wrapping the RelativeLayout root. Only the root is kept as a
 * field, so callers must look the two children up themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;
import errors.Failures;
import views.ViewFinder;

public final class ApplyPartsPhotoItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public ApplyPartsPhotoItemBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ApplyPartsPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyPartsPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while still returning the
    // item's own root view; attaching is then a separate addView only when asked.
    View root = inflater.inflate(R.layout.apply_parts_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyPartsPhotoItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.iv_delete_photo;
      ImageView ivDeletePhoto = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivDeletePhoto == null) {
        break missingId;
      }

      id = R.id.sdv_item_photo;
      SimpleDraweeViewEx sdvItemPhoto = (SimpleDraweeViewEx) ViewFinder.findChildViewById(id, rootView);
      if (sdvItemPhoto == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ApplyPartsPhotoItemBinding((RelativeLayout) rootView);
    }
    // getResourceName gives a package:type/entry string, so if the photo view is absent the
    // message ends in id/sdv_item_photo.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
