/*
 * Binds the comment screen. inflate builds syrinex_comment_activity, and bind resolves seven child
 * views by id, plus the root itself as scrollView, before calling the private constructor. Lookups
 * run in field order and halt at the first absent id, which a NullPointerException reports by
 * resource name. The fields are final, so a binding always refers to the views found at bind time.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.PhotoPickerView;
import com.quatenix.modulebase.view.RatingBarView;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

/**
 * Binding for syrinex_comment_activity holding thumbnail, name, rating, score, text and photo
 * picker.
 */
public final class SyrinexCommentActivityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final PhotoPickerView ppvPhoto;

  @NonNull
  public final RatingBarView ratingBar;

  /**
   * Same object as rootView; getRoot and this field return one NestedScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SimpleDraweeViewEx sdrThumb;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvScore;

  private SyrinexCommentActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etContent, @NonNull PhotoPickerView ppvPhoto,
      @NonNull RatingBarView ratingBar, @NonNull NestedScrollView scrollView,
      @NonNull SimpleDraweeViewEx sdrThumb, @NonNull TextView tvName, @NonNull TextView tvRate,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ppvPhoto = ppvPhoto;
    this.ratingBar = ratingBar;
    this.scrollView = scrollView;
    this.sdrThumb = sdrThumb;
    this.tvName = tvName;
    this.tvRate = tvRate;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SyrinexCommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyrinexCommentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root even when a parent is given; the
    // parent then only shapes layout params.
    View root = inflater.inflate(R.layout.syrinex_comment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyrinexCommentActivityBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so the code after the labeled block can name the missing view.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ppv_photo;
      PhotoPickerView ppvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ppvPhoto == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBarView ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The cast comes after three lookups. With a wrong root type, a missing et_content,
      // ppv_photo or ratingBar is still reported as NullPointerException first; only when all
      // three are present does the ClassCastException come here.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.sdr_thumb;
      SimpleDraweeViewEx sdrThumb = ViewBindings.findChildViewById(rootView, id);
      if (sdrThumb == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      return new SyrinexCommentActivityBinding((NestedScrollView) rootView, etContent,
          ppvPhoto, ratingBar, scrollView, sdrThumb, tvName, tvRate, tvScore);
    }
    // Reached only by a break, so id is the first absent view in lookup order. For example, if
    // tv_name and tv_score are both missing, only tv_name is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
