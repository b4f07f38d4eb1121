/*
 * Wraps the homepage banner ad item layout and keeps only its ConstraintLayout root. bind still
 * requires an item_image child, so a tree without it is rejected even though the image is not
 * stored as a field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import errors.Failures;
import views.ViewFinder;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

public final class BannerAdItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public BannerAdItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to the parent only when asked, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.homepage_v3_card_banner_ad_01_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_image;
      // This lookup only proves the image exists; code that needs the image must find it again
      // from the root.
      SimpleDraweeViewEx itemImage = (SimpleDraweeViewEx) ViewFinder.findChildViewById(id, rootView);
      if (itemImage == null) {
        break missingId;
      }

      return new BannerAdItemBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names item_image. The return null after it is reached only if
    // Failures.throwNullPointer returns normally.
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
