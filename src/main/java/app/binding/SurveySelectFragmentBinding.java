/*
 * Binds the survey select page: a LinearLayout root with a page index image, title and description
 * text, a RecyclerView, next and skip controls and a back icon. inflate inflates
 * guide_survery_select_fragment and hands the root to bind. bind looks up the children in order
 * and builds the binding, reporting the first missing ID by its resource name. The container field
 * is not a child but the root view itself, so container and rootView refer to the same
 * LinearLayout.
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
import views.ViewFinder;

public final class SurveySelectFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivPageIndex;

  @NonNull
  public final TextView mDescView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RTextView mRtvNext;

  @NonNull
  public final TextView mTitleView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView tbBack;

  @NonNull
  public final TextView tvSkip;

  public SurveySelectFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPageIndex, @NonNull TextView mDescView, @NonNull RecyclerView mRecyclerView,
      @NonNull RTextView mRtvNext, @NonNull TextView mTitleView, @NonNull LinearLayout container,
      @NonNull ImageView tbBack, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.ivPageIndex = ivPageIndex;
    this.mDescView = mDescView;
    this.mRecyclerView = mRecyclerView;
    this.mRtvNext = mRtvNext;
    this.mTitleView = mTitleView;
    this.container = container;
    this.tbBack = tbBack;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveySelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveySelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent to get layout params; the root is added to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.guide_survery_select_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveySelectFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // id is reassigned before each lookup, so a break reports the ID that failed; the cast for
    // container sets no id because it involves no lookup.
    missingId: {
      id = R.id.iv_page_index;
      ImageView ivPageIndex = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivPageIndex == null) {
        break missingId;
      }

      id = R.id.mDescView;
      TextView mDescView = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (mDescView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRtvNext;
      RTextView mRtvNext = (RTextView) ViewFinder.findChildViewById(id, rootView);
      if (mRtvNext == null) {
        break missingId;
      }

      id = R.id.mTitleView;
      TextView mTitleView = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (mTitleView == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout fails here,
      // before tb_back and the later lookups run.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tb_back;
      ImageView tbBack = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (tbBack == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvSkip == null) {
        break missingId;
      }

      // Checked only for presence: the constructor takes no such view, yet a missing
      // tv_title_placeholder still stops bind.
      id = R.id.tv_title_placeholder;
      TextView tvTitlePlaceholder = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvTitlePlaceholder == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once as rootView and once as container.
      return new SurveySelectFragmentBinding((LinearLayout) rootView, ivPageIndex, mDescView,
          mRecyclerView, mRtvNext, mTitleView, container, tbBack, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
