/*
 * Gives typed access to the goods_detail_count_down layout, a FrameLayout root holding two
 * ImageViews, a GoodsAwardProgressBar and a TextView. Both inflate methods end in bind, which
 * looks the four views up in a fixed order and throws at the first missing one, so a returned
 * binding has all fields non-null.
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

import com.quatenix.dormelix.Classes.mall.goods.widget.GoodsAwardProgressBar;
import com.quatenix.dormelix.R;

public final class GoodsDetailCountDownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final GoodsAwardProgressBar progressBar;

  @NonNull
  public final ImageView startCountDownImg;

  @NonNull
  public final TextView tvAwardDesc;

  private GoodsDetailCountDownBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull GoodsAwardProgressBar progressBar, @NonNull ImageView startCountDownImg,
      @NonNull TextView tvAwardDesc) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.startCountDownImg = startCountDownImg;
    this.tvAwardDesc = tvAwardDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_detail_count_down, parent, false);
    // Needs a non-null parent when attachToParent is true; inflation itself never attaches, so the
    // root is added at most once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailCountDownBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the error path below can name whichever view was
    // missing.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The generic return is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException rather than breaking out.
      GoodsAwardProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a FrameLayout for this cast to succeed.
      return new GoodsDetailCountDownBinding((FrameLayout) rootView, ivClose, progressBar,
          startCountDownImg, tvAwardDesc);
    }
    // For a missing progress_bar, for example, the message ends with the full resource name of
    // progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
