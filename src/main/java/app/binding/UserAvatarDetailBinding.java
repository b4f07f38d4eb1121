/*
 * Binds a layout rooted at a FrameLayout that must contain an ImageView under id image. Both are
 * exposed as fields, and a missing image is reported by name through Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import errors.Failures;
import com.quatenix.dormelix.R;

import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class UserAvatarDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  public UserAvatarDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAvatarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAvatarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, so attachToParent true needs a non-null parent
    // for the addView call.
    View root = inflater.inflate(R.layout.user_avatar_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAvatarDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      // The cast assumes the view under id image is an ImageView. Another type throws
      // ClassCastException instead of taking the missing-view path.
      ImageView image = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      return new UserAvatarDetailBinding((FrameLayout) rootView, image);
    }
    // Only one id is looked up, so any message from this path names image.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    // Null is returned only if Failures.fail returns normally.
    return null;
  }
}
