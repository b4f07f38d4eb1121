/*
 * Binds the order comment footer: a LinearLayout root holding two score layouts and two
 * RatingBarViews. bind looks up the two layouts and then the two bars, in that order, and builds
 * the binding only when all four are present. The first absent id is reported by name through
 * Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.RatingBarView;
import errors.Failures;
import views.ViewFinder;

public final class OrderCommentFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout expressScoreLayout;

  @NonNull
  public final LinearLayout serviceScoreLayout;

  @NonNull
  public final RatingBarView expressRatingBar;

  @NonNull
  public final RatingBarView serviceRatingBar;

  public OrderCommentFooterBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout expressScoreLayout, @NonNull LinearLayout serviceScoreLayout,
      @NonNull RatingBarView expressRatingBar, @NonNull RatingBarView serviceRatingBar) {
    this.root = root;
    this.expressScoreLayout = expressScoreLayout;
    this.serviceScoreLayout = serviceScoreLayout;
    this.expressRatingBar = expressRatingBar;
    this.serviceRatingBar = serviceRatingBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static OrderCommentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCommentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.order_comment_recycle_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCommentFooterBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Example: if rbv_express is missing, both score layouts have resolved, id stays
    // R.id.rbv_express, and rbv_service is never checked.
    missingId: {
      id = R.id.ll_express_score;
      LinearLayout expressScoreLayout = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (expressScoreLayout == null) {
        break missingId;
      }

      id = R.id.ll_service_score;
      LinearLayout serviceScoreLayout = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (serviceScoreLayout == null) {
        break missingId;
      }

      id = R.id.rbv_express;
      // The cast assumes a RatingBarView under rbv_express; another view type there throws
      // ClassCastException rather than reaching the null check.
      RatingBarView expressRatingBar = (RatingBarView) ViewFinder.findChildView(id, rootView);
      if (expressRatingBar == null) {
        break missingId;
      }

      id = R.id.rbv_service;
      RatingBarView serviceRatingBar = (RatingBarView) ViewFinder.findChildView(id, rootView);
      if (serviceRatingBar == null) {
        break missingId;
      }

      // Arguments follow the constructor order: both layouts first, then the express and service
      // bars. The root must be a LinearLayout.
      return new OrderCommentFooterBinding((LinearLayout) rootView, expressScoreLayout,
          serviceScoreLayout, expressRatingBar, serviceRatingBar);
    }
    // The missing id's package:type/entry name goes into the message; null is returned only if
    // Failures.fail comes back.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
