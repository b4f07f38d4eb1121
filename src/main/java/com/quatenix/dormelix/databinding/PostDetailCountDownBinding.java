/*
 * Holds typed references to the views of the post_detail_count_down layout: a FrameLayout root
 * with a close image, a ReadProgressBar, a start image and two text views. Callers can use either
 * inflate overload, both of which end in bind, or call bind on a view they already have. bind
 * looks up every child by id and builds the instance only when all five are found, so a holder
 * never carries a null field.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.post.view.ReadProgressBar;

public final class PostDetailCountDownBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; bind casts the view it was given, so this is that same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ReadProgressBar progressBar;

  @NonNull
  public final ImageView startCountDownImg;

  @NonNull
  public final TextView tvAwardDesc;

  @NonNull
  public final TextView tvTimingDesc;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private PostDetailCountDownBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ReadProgressBar progressBar, @NonNull ImageView startCountDownImg,
      @NonNull TextView tvAwardDesc, @NonNull TextView tvTimingDesc) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.startCountDownImg = startCountDownImg;
    this.tvAwardDesc = tvAwardDesc;
    this.tvTimingDesc = tvTimingDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDetailCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDetailCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching, so parent only supplies layout params and inflate
    // returns the layout root. The view is added by hand below, and bind always receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.post_detail_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDetailCountDownBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ReadProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.start_count_down_img;
      ImageView startCountDownImg = ViewBindings.findChildViewById(rootView, id);
      if (startCountDownImg == null) {
        break missingId;
      }

      id = R.id.tv_award_desc;
      TextView tvAwardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardDesc == null) {
        break missingId;
      }

      id = R.id.tv_timing_desc;
      TextView tvTimingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimingDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a FrameLayout.
      return new PostDetailCountDownBinding((FrameLayout) rootView, ivClose, progressBar,
          startCountDownImg, tvAwardDesc, tvTimingDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
