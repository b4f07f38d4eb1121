/*
 * Binds the order evaluation screen: a RelativeLayout root with a content editor, goods image, two
 * rating bars, a media RecyclerView, express evaluation sections, a submit button and a remark
 * text. bind walks fourteen child ids in a fixed order and stops at the first one that is missing,
 * reporting its resource name. Four of them, the two express icons, tv_eval_score and
 * tv_express_eval_title, are only checked for presence. The other ten, with the root, go to the
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import errors.Failures;
import views.ViewFinder;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.RatingBarView;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class OrderEvaluateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final REditText etContent;

  @NonNull
  public final ImageView ivGoodsImg;

  @NonNull
  public final LinearLayout llExpressEvalArea;

  @NonNull
  public final RatingBarView mRatingBar;

  @NonNull
  public final RecyclerView mRvMedia;

  /**
   * Has the same RatingBarView type as mRatingBar; bind fills it from the mbv_express id.
   */
  @NonNull
  public final RatingBarView mbvExpress;

  @NonNull
  public final RelativeLayout rlExpressEvalFinished;

  /**
   * bind casts rl_express_eval_layout to ConstraintLayout and rl_express_eval_finished to
   * RelativeLayout. Changing either view's class in the layout means changing its type here and in
   * bind.
   */
  @NonNull
  public final ConstraintLayout rlExpressEvalLayout;

  @NonNull
  public final RTextView rtvSubmit;

  /**
   * Filled from the view with id tv_remeark; bind's local tvRemeark is passed in this constructor
   * slot.
   */
  @NonNull
  public final TextView tvRemark;

  /**
   * The constructor only stores the views it receives. Its eleven parameters follow the field
   * order, and a caller that bypasses bind takes on all of bind's checks.
   */
  public OrderEvaluateBinding(@NonNull RelativeLayout rootView, @NonNull REditText etContent,
      @NonNull ImageView ivGoodsImg, @NonNull LinearLayout llExpressEvalArea,
      @NonNull RatingBarView mRatingBar, @NonNull RecyclerView mRvMedia,
      @NonNull RatingBarView mbvExpress, @NonNull RelativeLayout rlExpressEvalFinished,
      @NonNull ConstraintLayout rlExpressEvalLayout, @NonNull RTextView rtvSubmit,
      @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivGoodsImg = ivGoodsImg;
    this.llExpressEvalArea = llExpressEvalArea;
    this.mRatingBar = mRatingBar;
    this.mRvMedia = mRvMedia;
    this.mbvExpress = mbvExpress;
    this.rlExpressEvalFinished = rlExpressEvalFinished;
    this.rlExpressEvalLayout = rlExpressEvalLayout;
    this.rtvSubmit = rtvSubmit;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching. A parent is then needed only for layout params,
    // unless attachToParent asks for the addView below.
    View root = inflater.inflate(R.layout.order_evaluat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEvaluateBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so it names the failing child when a null check
    // breaks out.
    int id;
    missingId: {
      id = R.id.et_content;
      // This is the first lookup, so a missing et_content is reported before any other absence.
      REditText etContent = (REditText) ViewFinder.findChildViewById(id, rootView);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_express_icon_1;
      // Both express icons are checked only for presence and are dropped once found.
      ImageView ivExpressIcon1 = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivExpressIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_express_icon_2;
      ImageView ivExpressIcon2 = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivExpressIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_goods_img;
      ImageView ivGoodsImg = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.ll_express_eval_area;
      LinearLayout llExpressEvalArea = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (llExpressEvalArea == null) {
        break missingId;
      }

      id = R.id.mRatingBar;
      RatingBarView mRatingBar = (RatingBarView) ViewFinder.findChildViewById(id, rootView);
      if (mRatingBar == null) {
        break missingId;
      }

      id = R.id.mRvMedia;
      // The RecyclerView is only located here; nothing in this class sets an adapter or a layout
      // manager on it.
      RecyclerView mRvMedia = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (mRvMedia == null) {
        break missingId;
      }

      id = R.id.mbv_express;
      RatingBarView mbvExpress = (RatingBarView) ViewFinder.findChildViewById(id, rootView);
      if (mbvExpress == null) {
        break missingId;
      }

      id = R.id.rl_express_eval_finished;
      RelativeLayout rlExpressEvalFinished =
          (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
      if (rlExpressEvalFinished == null) {
        break missingId;
      }

      id = R.id.rl_express_eval_layout;
      ConstraintLayout rlExpressEvalLayout =
          (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (rlExpressEvalLayout == null) {
        break missingId;
      }

      id = R.id.rtv_submit;
      RTextView rtvSubmit = (RTextView) ViewFinder.findChildViewById(id, rootView);
      if (rtvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_eval_score;
      // tv_eval_score is required, but no field holds it.
      TextView tvEvalScore = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvEvalScore == null) {
        break missingId;
      }

      id = R.id.tv_express_eval_title;
      TextView tvExpressEvalTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvExpressEvalTitle == null) {
        break missingId;
      }

      id = R.id.tv_remeark;
      // This is the final check. If only tv_remeark is missing, every earlier step passes, and the
      // message names tv_remeark.
      TextView tvRemeark = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvRemeark == null) {
        break missingId;
      }

      // The root cast to RelativeLayout runs only after all fourteen lookups succeed. The
      // arguments must stay in the constructor's order, because several of them share a type.
      return new OrderEvaluateBinding((RelativeLayout) rootView, etContent, ivGoodsImg,
          llExpressEvalArea, mRatingBar, mRvMedia, mbvExpress, rlExpressEvalFinished,
          rlExpressEvalLayout, rtvSubmit, tvRemeark);
    }
    // The resource name comes from the root's Resources, so it resolves against the package the
    // view was inflated from.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
