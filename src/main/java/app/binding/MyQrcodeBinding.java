/*
 * Binds fragment_myqrcode: a LinearLayout root with a gender mark icon, the QR code image,
 * location and user name texts and an avatar. inflate loads the layout and hands the root to bind,
 * which needs all five children present and passes them with the root to the constructor. Lookup
 * order fixes which id is reported when several are missing, with iv_gender_mark checked first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;
import errors.Failures;
import views.ViewFinder;

public final class MyQrcodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivGenderMark;

  /**
   * A plain Fresco SimpleDraweeView from my_qrcode, while userAvatar is the app's
   * SimpleDraweeViewEx; bind casts each to its own type, so changing either view's type in the
   * layout throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView myQrcode;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvUserName;

  /**
   * From R.id.user_avatar, the last of the five lookups.
   */
  @NonNull
  public final SimpleDraweeViewEx userAvatar;

  public MyQrcodeBinding(@NonNull LinearLayout root, @NonNull ImageView ivGenderMark,
      @NonNull SimpleDraweeView myQrcode, @NonNull TextView tvLocation,
      @NonNull TextView tvUserName, @NonNull SimpleDraweeViewEx userAvatar) {
    this.root = root;
    this.ivGenderMark = ivGenderMark;
    this.myQrcode = myQrcode;
    this.tvLocation = tvLocation;
    this.tvUserName = tvUserName;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static MyQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's LinearLayout root and not parent.
    View root = inflater.inflate(R.layout.fragment_myqrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyQrcodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.iv_gender_mark;
      ImageView ivGenderMark = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivGenderMark == null) {
        break missingId;
      }

      id = R.id.my_qrcode;
      SimpleDraweeView myQrcode = (SimpleDraweeView) ViewFinder.findChildViewById(id, rootView);
      if (myQrcode == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      SimpleDraweeViewEx userAvatar = (SimpleDraweeViewEx) ViewFinder.findChildViewById(id, rootView);
      if (userAvatar == null) {
        break missingId;
      }

      // tvLocation and tvUserName share a type, so their order here must match the constructor or
      // the fields would be swapped without a compile error.
      return new MyQrcodeBinding((LinearLayout) rootView, ivGenderMark, myQrcode, tvLocation,
          tvUserName, userAvatar);
    }
    // If both tv_location and user_avatar are missing, only tv_location is named, because the
    // block breaks at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
