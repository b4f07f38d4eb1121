/*
 * Binds a tips layout whose FrameLayout root holds a Lottie animation and a text label. bind
 * checks that lav_locating_tips and then tv_locating_tips exist and reports the first missing one
 * through Failures.fail. The binding it returns exposes only the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quatenix.dormelix.R;

import errors.Failures;

public final class LocatingTipsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LocatingTipsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LocatingTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocatingTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_locating_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocatingTipsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in `id`.
    int id;
    // With both views absent, the report names lav_locating_tips because it is checked first.
    missingId: {
      id = R.id.lav_locating_tips;
      LottieAnimationView lavLocatingTips = views.ViewFinder.findChildViewById(R.id.lav_locating_tips, rootView);
      if (lavLocatingTips == null) {
        break missingId;
      }

      id = R.id.tv_locating_tips;
      TextView tvLocatingTips = views.ViewFinder.findChildViewById(R.id.tv_locating_tips, rootView);
      if (tvLocatingTips == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; the two children found above are
      // not passed to the constructor, so callers reach them only through the root.
      return new LocatingTipsBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
