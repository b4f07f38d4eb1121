/*
 * Wraps one comment-entry row: a comment field, product thumbnail, rating bar, media list and four
 * text views. inflate inflates the row layout, optionally adds it to a parent, and calls bind.
 * bind looks up nine IDs in a fixed order, and every view it finds becomes a field. A single
 * missing ID sends the name of the first absent view to Failures.fail instead of building the
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.RatingBarView;

import errors.Failures;

public final class OrderCommentItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etComment;

  /**
   * Typed as SimpleDraweeView from the Fresco library rather than ImageView, so callers can use
   * that class's image-loading methods on it.
   */
  @NonNull
  public final SimpleDraweeView ivGoodsThumb;

  @NonNull
  public final LinearLayout llExpressScore;

  @NonNull
  public final RatingBarView rbvGoodsScore;

  /**
   * A RecyclerView nested inside the row; this binding stores it but does not set an adapter or
   * layout manager.
   */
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
   * Parameter order matches both the field order and the order of the lookups in bind.
   */
  public OrderCommentItemBinding(@NonNull LinearLayout rootView, @NonNull EditText etComment,
      @NonNull SimpleDraweeView ivGoodsThumb, @NonNull LinearLayout llExpressScore,
      @NonNull RatingBarView rbvGoodsScore, @NonNull RecyclerView rvMedia,
      @NonNull TextView tvCommentHint, @NonNull TextView tvCommentTips,
      @NonNull TextView tvGoodsModel, @NonNull TextView tvGoodsName) {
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
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the row's layout_ attributes are ignored until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Called with a parent and attachToParent false, the row gets layout params from that parent
    // but stays detached. This is the form a row needs when its container adds it later.
    View root = inflater.inflate(R.layout.order_comment_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCommentItemBinding bind(@NonNull View rootView) {
    int id;
    // Each check exits on the first null with id set to that view, so at most one missing ID is
    // reported. With et_comment absent, the message names et_comment and no other lookup runs.
    missingId: {
      id = R.id.et_comment;
      EditText etComment = views.ViewFinder.findChildViewById(id, rootView);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_goods_thumb;
      SimpleDraweeView ivGoodsThumb = views.ViewFinder.findChildViewById(id, rootView);
      if (ivGoodsThumb == null) {
        break missingId;
      }

      // ll_express_score is typed LinearLayout here; a different view class with this ID would
      // break the assignment.
      id = R.id.ll_express_score;
      LinearLayout llExpressScore = views.ViewFinder.findChildViewById(id, rootView);
      if (llExpressScore == null) {
        break missingId;
      }

      id = R.id.rbv_goods_score;
      RatingBarView rbvGoodsScore = views.ViewFinder.findChildViewById(id, rootView);
      if (rbvGoodsScore == null) {
        break missingId;
      }

      id = R.id.rv_media;
      RecyclerView rvMedia = views.ViewFinder.findChildViewById(id, rootView);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.tv_comment_hint;
      TextView tvCommentHint = views.ViewFinder.findChildViewById(id, rootView);
      if (tvCommentHint == null) {
        break missingId;
      }

      id = R.id.tv_comment_tips;
      TextView tvCommentTips = views.ViewFinder.findChildViewById(id, rootView);
      if (tvCommentTips == null) {
        break missingId;
      }

      id = R.id.tv_goods_model;
      TextView tvGoodsModel = views.ViewFinder.findChildViewById(id, rootView);
      if (tvGoodsModel == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = views.ViewFinder.findChildViewById(id, rootView);
      if (tvGoodsName == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type raises ClassCastException.
      return new OrderCommentItemBinding((LinearLayout) rootView, etComment, ivGoodsThumb,
          llExpressScore, rbvGoodsScore, rvMedia, tvCommentHint, tvCommentTips, tvGoodsModel,
          tvGoodsName);
    }
    // The resource name, ending in id/ and the entry, makes the message readable instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
