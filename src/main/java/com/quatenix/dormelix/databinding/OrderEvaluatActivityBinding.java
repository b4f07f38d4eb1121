/*
 * Collects typed references to the fourteen child views of the order_evaluat_activity layout under
 * its RelativeLayout root, including an REditText, two RatingBarViews, a RecyclerView, several
 * layout containers and an RTextView. Inflation through either inflate overload ends in bind,
 * which resolves every child by ID in declaration order. A binding exists only if all fourteen
 * lookups succeed, and the first miss aborts with an exception naming that ID. The fields are
 * final, so the references stay fixed for the binding's lifetime.
 */
package com.quatenix.dormelix.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.RatingBarView;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class OrderEvaluatActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final REditText etContent;

  @NonNull
  public final ImageView ivExpressIcon1;

  @NonNull
  public final ImageView ivExpressIcon2;

  @NonNull
  public final ImageView ivGoodsImg;

  @NonNull
  public final LinearLayout llExpressEvalArea;

  /**
   * One of two RatingBarView fields: this one comes from R.id.mRatingBar and mbvExpress from
   * R.id.mbv_express, so they are separate lookups and separate views.
   */
  @NonNull
  public final RatingBarView mRatingBar;

  @NonNull
  public final RecyclerView mRvMedia;

  @NonNull
  public final RatingBarView mbvExpress;

  @NonNull
  public final RelativeLayout rlExpressEvalFinished;

  /**
   * Typed ConstraintLayout, so the view with ID rl_express_eval_layout must be a ConstraintLayout,
   * or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final ConstraintLayout rlExpressEvalLayout;

  @NonNull
  public final RTextView rtvSubmit;

  @NonNull
  public final TextView tvEvalScore;

  @NonNull
  public final TextView tvExpressEvalTitle;

  @NonNull
  public final TextView tvRemeark;

  private OrderEvaluatActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull REditText etContent, @NonNull ImageView ivExpressIcon1,
      @NonNull ImageView ivExpressIcon2, @NonNull ImageView ivGoodsImg,
      @NonNull LinearLayout llExpressEvalArea, @NonNull RatingBarView mRatingBar,
      @NonNull RecyclerView mRvMedia, @NonNull RatingBarView mbvExpress,
      @NonNull RelativeLayout rlExpressEvalFinished,
      @NonNull ConstraintLayout rlExpressEvalLayout, @NonNull RTextView rtvSubmit,
      @NonNull TextView tvEvalScore, @NonNull TextView tvExpressEvalTitle,
      @NonNull TextView tvRemeark) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivExpressIcon1 = ivExpressIcon1;
    this.ivExpressIcon2 = ivExpressIcon2;
    this.ivGoodsImg = ivGoodsImg;
    this.llExpressEvalArea = llExpressEvalArea;
    this.mRatingBar = mRatingBar;
    this.mRvMedia = mRvMedia;
    this.mbvExpress = mbvExpress;
    this.rlExpressEvalFinished = rlExpressEvalFinished;
    this.rlExpressEvalLayout = rlExpressEvalLayout;
    this.rtvSubmit = rtvSubmit;
    this.tvEvalScore = tvEvalScore;
    this.tvExpressEvalTitle = tvExpressEvalTitle;
    this.tvRemeark = tvRemeark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEvaluatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEvaluatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as this layout's root rather than
    // parent; parent, when given, only shapes the layout params. If attachToParent is true with a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.order_evaluat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEvaluatActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so when any lookup returns null the break leaves id on
    // the failing ID. A layout lacking only tv_remeark passes thirteen checks and then throws
    // naming tv_remeark. A layout lacking iv_express_icon_1 stops at the second check and names
    // that ID without searching the rest.
    missingId: {
      id = R.id.et_content;
      REditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_express_icon_1;
      ImageView ivExpressIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivExpressIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_express_icon_2;
      ImageView ivExpressIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivExpressIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_goods_img;
      ImageView ivGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.ll_express_eval_area;
      LinearLayout llExpressEvalArea = ViewBindings.findChildViewById(rootView, id);
      if (llExpressEvalArea == null) {
        break missingId;
      }

      id = R.id.mRatingBar;
      RatingBarView mRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (mRatingBar == null) {
        break missingId;
      }

      id = R.id.mRvMedia;
      RecyclerView mRvMedia = ViewBindings.findChildViewById(rootView, id);
      if (mRvMedia == null) {
        break missingId;
      }

      id = R.id.mbv_express;
      RatingBarView mbvExpress = ViewBindings.findChildViewById(rootView, id);
      if (mbvExpress == null) {
        break missingId;
      }

      id = R.id.rl_express_eval_finished;
      RelativeLayout rlExpressEvalFinished = ViewBindings.findChildViewById(rootView, id);
      if (rlExpressEvalFinished == null) {
        break missingId;
      }

      id = R.id.rl_express_eval_layout;
      ConstraintLayout rlExpressEvalLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlExpressEvalLayout == null) {
        break missingId;
      }

      id = R.id.rtv_submit;
      RTextView rtvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rtvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_eval_score;
      TextView tvEvalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvEvalScore == null) {
        break missingId;
      }

      id = R.id.tv_express_eval_title;
      TextView tvExpressEvalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressEvalTitle == null) {
        break missingId;
      }

      id = R.id.tv_remeark;
      TextView tvRemeark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemeark == null) {
        break missingId;
      }

      // The cast demands a RelativeLayout root; otherwise ClassCastException is thrown here after
      // all fourteen children were found.
      return new OrderEvaluatActivityBinding((RelativeLayout) rootView, etContent, ivExpressIcon1,
          ivExpressIcon2, ivGoodsImg, llExpressEvalArea, mRatingBar, mRvMedia, mbvExpress,
          rlExpressEvalFinished, rlExpressEvalLayout, rtvSubmit, tvEvalScore, tvExpressEvalTitle,
          tvRemeark);
    }
    // Reachable only through a break; the numeric ID is turned into its resource name so the
    // message reports the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
