/*
 * Binds the layout R.layout.post_detail_count_down and exposes only its FrameLayout root. bind
 * still requires five child views: two ImageViews, a ReadProgressBar and two TextViews. It checks
 * them in that order and stops at the first one missing. None of them is stored, so callers that
 * need them must look them up from getRoot themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.post.view.ReadProgressBar;

import errors.Failures;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class PostDetailCountDownBinding implements ViewBinding {
  public final FrameLayout rootView;

  public PostDetailCountDownBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDetailCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDetailCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_detail_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDetailCountDownBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named.
    int id;
    missingId: {
      id = R.id.iv_close;
      // Each lookup casts to its expected type, so a view of another type under this id fails with
      // ClassCastException instead of the missing-id message.
      ImageView ivClose = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ReadProgressBar progressBar = (ReadProgressBar) ViewFinder.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.start_count_down_img;
      ImageView startCountDownImg = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (startCountDownImg == null) {
        break missingId;
      }

      id = R.id.tv_award_desc;
      TextView tvAwardDesc = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvAwardDesc == null) {
        break missingId;
      }

      id = R.id.tv_timing_desc;
      TextView tvTimingDesc = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvTimingDesc == null) {
        break missingId;
      }

      // Reached only when all five views exist; the returned binding holds the root alone.
      return new PostDetailCountDownBinding((FrameLayout) rootView);
    }
    // Names the first id that came back null, for example progress_bar when iv_close exists but
    // the bar does not.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
