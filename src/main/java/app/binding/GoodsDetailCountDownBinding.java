/*
 * Inflates goods_detail_count_down and wraps it in a binding that keeps only its FrameLayout root.
 * bind first requires four children with fixed types: a close image, a GoodsAwardProgressBar, a
 * countdown start image and an award text view. The binding is built only after all four are
 * found; the first one missing is reported by its resource name.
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

import com.quatenix.dormelix.Classes.mall.goods.widget.GoodsAwardProgressBar;
import com.quatenix.dormelix.R;

import errors.Failures;

public final class GoodsDetailCountDownBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Only the root is stored, so the four checked children are reached through it.
   */
  public GoodsDetailCountDownBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static GoodsDetailCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a given parent only shapes layout params until addView runs.
    View root = inflater.inflate(R.layout.goods_detail_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailCountDownBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, named in the error if it is missing
    int id;
    // Checks run close image, progress bar, start image, award text; if progress_bar is missing,
    // id is R.id.progress_bar and the last two are skipped.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) views.ViewFinder.findChildViewById(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The cast needs the view at progress_bar to be a GoodsAwardProgressBar or a subclass, or it
      // throws ClassCastException.
      GoodsAwardProgressBar progressBar = (GoodsAwardProgressBar) views.ViewFinder.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.start_count_down_img;
      ImageView startCountDownImg = (ImageView) views.ViewFinder.findChildViewById(id, rootView);
      if (startCountDownImg == null) {
        break missingId;
      }

      id = R.id.tv_award_desc;
      TextView tvAwardDesc = (TextView) views.ViewFinder.findChildViewById(id, rootView);
      if (tvAwardDesc == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new GoodsDetailCountDownBinding((FrameLayout) rootView);
    }
    // Builds the message from the id left by the failed lookup.
    Failures.nullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
