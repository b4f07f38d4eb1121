/*
 * Gives typed access to the views of the guide_survery_radio_fragment layout. Both inflate
 * overloads build the view tree and hand it to bind, which finds each required child by id and
 * builds the binding only if all eight are present. If one is absent, bind throws and names the
 * first missing id. The LinearLayout root is held twice, as the private rootView returned by
 * getRoot and as the public rootLayout; both are the same object.
 */
package com.quatenix.dormelix.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;
import com.ruffian.library.widget.RTextView;

public final class GuideSurveryRadioFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPageIndex;

  @NonNull
  public final TextView descView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RTextView mRtvNext;

  @NonNull
  public final TextView mTitleView;

  /**
   * Same object as rootView, because bind passes the one cast root for both constructor arguments.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView tbBack;

  @NonNull
  public final TextView skipView;

  @NonNull
  public final TextView tvTitlePlaceholder;

  private GuideSurveryRadioFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPageIndex, @NonNull TextView descView,
      @NonNull RecyclerView mRecyclerView, @NonNull RTextView mRtvNext,
      @NonNull TextView mTitleView, @NonNull LinearLayout rootLayout, @NonNull ImageView tbBack,
      @NonNull TextView skipView, @NonNull TextView tvTitlePlaceholder) {
    this.rootView = rootView;
    this.ivPageIndex = ivPageIndex;
    this.descView = descView;
    this.mRecyclerView = mRecyclerView;
    this.mRtvNext = mRtvNext;
    this.mTitleView = mTitleView;
    this.rootLayout = rootLayout;
    this.tbBack = tbBack;
    this.skipView = skipView;
    this.tvTitlePlaceholder = tvTitlePlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideSurveryRadioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideSurveryRadioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching; attaching is done explicitly below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.guide_survery_radio_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideSurveryRadioFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the failing id, so the code
    // after the block reports exactly that view; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.iv_page_index;
      ImageView ivPageIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivPageIndex == null) {
        break missingId;
      }

      // The field name differs from the id here: descView is filled from R.id.mDescView, just as
      // skipView below comes from R.id.tv_skip.
      id = R.id.mDescView;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRtvNext;
      RTextView mRtvNext = ViewBindings.findChildViewById(rootView, id);
      if (mRtvNext == null) {
        break missingId;
      }

      id = R.id.mTitleView;
      TextView mTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mTitleView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, which throws ClassCastException if the layout root
      // is not a LinearLayout; this step leaves id unchanged.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tb_back;
      ImageView tbBack = ViewBindings.findChildViewById(rootView, id);
      if (tbBack == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView skipView = ViewBindings.findChildViewById(rootView, id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.tv_title_placeholder;
      TextView tvTitlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePlaceholder == null) {
        break missingId;
      }

      return new GuideSurveryRadioFragmentBinding(rootLayout, ivPageIndex, descView,
          mRecyclerView, mRtvNext, mTitleView, rootLayout, tbBack, skipView, tvTitlePlaceholder);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
