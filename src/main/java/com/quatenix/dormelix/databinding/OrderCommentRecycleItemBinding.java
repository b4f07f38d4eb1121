/*
 * Gives callers typed, ready-resolved references to the nine child views of the
 * order_comment_recycle_item layout and to its LinearLayout root. Both inflate overloads inflate
 * that layout and pass the result to bind, and bind can also be called on a root inflated
 * elsewhere. bind looks the children up in a fixed order and builds the object only when every one
 * is found. Otherwise it throws, naming the first ID that was missing.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.RatingBarView;

public final class OrderCommentRecycleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final SimpleDraweeView ivGoodsThumb;

  @NonNull
  public final LinearLayout llExpressScore;

  @NonNull
  public final RatingBarView rbvGoodsScore;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final TextView tvCommentHint;

  @NonNull
  public final TextView tvCommentTips;

  @NonNull
  public final TextView tvGoodsModel;

  @NonNull
  public final TextView tvGoodsName;

  /**
   * Private, so bind is the only way to build an instance, and every view handed here has already
   * passed a null check there.
   */
  private OrderCommentRecycleItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etComment, @NonNull SimpleDraweeView ivGoodsThumb,
      @NonNull LinearLayout llExpressScore, @NonNull RatingBarView rbvGoodsScore,
      @NonNull RecyclerView rvMedia, @NonNull TextView tvCommentHint,
      @NonNull TextView tvCommentTips, @NonNull TextView tvGoodsModel,
      @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.ivGoodsThumb = ivGoodsThumb;
    this.llExpressScore = llExpressScore;
    this.rbvGoodsScore = rbvGoodsScore;
    this.rvMedia = rvMedia;
    this.tvCommentHint = tvCommentHint;
    this.tvCommentTips = tvCommentTips;
    this.tvGoodsModel = tvGoodsModel;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCommentRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCommentRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row's own root, which bind needs, while
    // the parent still supplies matching layout params; attaching is done by hand below. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.order_comment_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCommentRecycleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a null result breaks out of this block
    // with id naming the view that failed. For example, if et_comment is found but iv_goods_thumb
    // is not, the second check breaks, the remaining seven IDs are never searched, and the
    // exception names iv_goods_thumb.
    missingId: {
      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_goods_thumb;
      SimpleDraweeView ivGoodsThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsThumb == null) {
        break missingId;
      }

      id = R.id.ll_express_score;
      LinearLayout llExpressScore = ViewBindings.findChildViewById(rootView, id);
      if (llExpressScore == null) {
        break missingId;
      }

      id = R.id.rbv_goods_score;
      RatingBarView rbvGoodsScore = ViewBindings.findChildViewById(rootView, id);
      if (rbvGoodsScore == null) {
        break missingId;
      }

      id = R.id.rv_media;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.tv_comment_hint;
      TextView tvCommentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentHint == null) {
        break missingId;
      }

      id = R.id.tv_comment_tips;
      TextView tvCommentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTips == null) {
        break missingId;
      }

      id = R.id.tv_goods_model;
      TextView tvGoodsModel = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsModel == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException even when every child was found.
      return new OrderCommentRecycleItemBinding((LinearLayout) rootView, etComment, ivGoodsThumb,
          llExpressScore, rbvGoodsScore, rvMedia, tvCommentHint, tvCommentTips, tvGoodsModel,
          tvGoodsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
