/*
 * Binds a survey page layout to typed references for its title, description, list, next button,
 * back icon, skip label and page-index image. Either inflate overload inflates the layout and
 * passes its root to bind. bind resolves each required id in order and reports the resource name
 * of the first one not found through Failures.fail. The contentLayout field is not a separate
 * child but the root LinearLayout itself, so contentLayout and rootView refer to the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;
import com.ruffian.library.widget.RTextView;

import errors.Failures;

public final class GuideSurveyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView descView;

  @NonNull
  public final ImageView ivPageIndex;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RTextView rtvNext;

  @NonNull
  public final ImageView tbBack;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvSkip;

  /**
   * Parameters follow bind's lookup order rather than the field order: ivPageIndex comes before
   * descView, and contentLayout is seventh. A direct caller must keep this order exactly, because
   * several parameters share a type and a swap would still compile.
   */
  public GuideSurveyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPageIndex,
      @NonNull TextView descView, @NonNull RecyclerView recyclerView,
      @NonNull RTextView rtvNext, @NonNull TextView titleView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView tbBack, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.descView = descView;
    this.ivPageIndex = ivPageIndex;
    this.recyclerView = recyclerView;
    this.rtvNext = rtvNext;
    this.tbBack = tbBack;
    this.titleView = titleView;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_survery_radio_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideSurveyBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in `id`.
    int id;
    missingId: {
      id = R.id.iv_page_index;
      ImageView ivPageIndex = views.ViewFinder.findChildViewById(R.id.iv_page_index, rootView);
      if (ivPageIndex == null) {
        break missingId;
      }

      id = R.id.mDescView;
      TextView descView = views.ViewFinder.findChildViewById(R.id.mDescView, rootView);
      if (descView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView recyclerView = views.ViewFinder.findChildViewById(R.id.mRecyclerView, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mRtvNext;
      RTextView rtvNext = views.ViewFinder.findChildViewById(R.id.mRtvNext, rootView);
      if (rtvNext == null) {
        break missingId;
      }

      id = R.id.mTitleView;
      TextView titleView = views.ViewFinder.findChildViewById(R.id.mTitleView, rootView);
      if (titleView == null) {
        break missingId;
      }

      // No lookup and no id update happen here; the root is reused as contentLayout. A root that
      // is not a LinearLayout therefore throws ClassCastException at this point, before tb_back is
      // checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tb_back;
      ImageView tbBack = views.ViewFinder.findChildViewById(R.id.tb_back, rootView);
      if (tbBack == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = views.ViewFinder.findChildViewById(R.id.tv_skip, rootView);
      if (tvSkip == null) {
        break missingId;
      }

      // tv_title_placeholder must be present for binding to succeed, though no field exposes it;
      // as the last id checked, it is reported only when every earlier id was found.
      id = R.id.tv_title_placeholder;
      TextView tvTitlePlaceholder = views.ViewFinder.findChildViewById(R.id.tv_title_placeholder, rootView);
      if (tvTitlePlaceholder == null) {
        break missingId;
      }

      return new GuideSurveyBinding((LinearLayout) rootView, ivPageIndex, descView, recyclerView,
          rtvNext, titleView, contentLayout, tbBack, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
