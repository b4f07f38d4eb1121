/*
 * Binds the upush_bar_image_notification layout, a LinearLayout root that must contain a
 * notification_bar_image view. bind checks for that single id and keeps only the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;

import errors.Failures;

public final class UpushBarImageBinding implements androidx.viewbinding.ViewBinding {
  /**
   * bind sets this by casting the passed root, so the layout root must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  public UpushBarImageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpushBarImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpushBarImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself. Any attaching to
    // parent happens on the next line.
    View root = inflater.inflate(R.layout.upush_bar_image_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpushBarImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child. A null result here goes straight to the error naming
      // notification_bar_image.
      id = R.id.notification_bar_image;
      ImageView notificationBarImage = (ImageView) views.ViewFinder.findChildViewById(id, rootView);
      if (notificationBarImage == null) {
        break missingId;
      }

      // The image view is checked but not stored; the binding holds just the root.
      return new UpushBarImageBinding((LinearLayout) rootView);
    }
    // With one lookup, id can only be notification_bar_image when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
