/*
 * Gives typed access to the views of the goods_comment_detail_fragment_layout layout: a
 * RelativeLayout root holding a FrameLayout container, a divider view, a ConstraintLayout bottom
 * bar, three AppCommPressButton controls and a RoundLinearLayout. Both inflate methods end in
 * bind, which searches the root's children for each id in turn and throws at the first missing
 * one. One field, relativeLayout, is not searched for but taken from the root itself, so it and
 * getRoot return the same object.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.quatenix.common.customview.AppCommPressButton;
import com.quatenix.dormelix.R;

public final class GoodsCommentDetailFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCommPressButton acpbShareView;

  @NonNull
  public final ConstraintLayout detailBottomLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final AppCommPressButton praiseId;

  @NonNull
  public final AppCommPressButton replyId;

  @NonNull
  public final RoundLinearLayout rllReply;

  /**
   * Held as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View viewTopDivider;

  @NonNull
  public final FrameLayout webviewContainer;

  private GoodsCommentDetailFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCommPressButton acpbShareView,
      @NonNull ConstraintLayout detailBottomLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull AppCommPressButton praiseId, @NonNull AppCommPressButton replyId,
      @NonNull RoundLinearLayout rllReply, @NonNull View viewTopDivider,
      @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.acpbShareView = acpbShareView;
    this.detailBottomLayout = detailBottomLayout;
    this.relativeLayout = relativeLayout;
    this.praiseId = praiseId;
    this.replyId = replyId;
    this.rllReply = rllReply;
    this.viewTopDivider = viewTopDivider;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsCommentDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsCommentDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_comment_detail_fragment_layout, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsCommentDetailFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so after a break it holds the id of the view that was
    // not found.
    missingId: {
      id = R.id.acpb_share_view;
      AppCommPressButton acpbShareView = ViewBindings.findChildViewById(rootView, id);
      if (acpbShareView == null) {
        break missingId;
      }

      id = R.id.detail_bottom_layout;
      ConstraintLayout detailBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailBottomLayout == null) {
        break missingId;
      }

      // Not looked up: findChildViewById only searches below rootView, so this field takes the
      // root itself; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.praise_id;
      AppCommPressButton praiseId = ViewBindings.findChildViewById(rootView, id);
      if (praiseId == null) {
        break missingId;
      }

      id = R.id.reply_id;
      AppCommPressButton replyId = ViewBindings.findChildViewById(rootView, id);
      if (replyId == null) {
        break missingId;
      }

      id = R.id.rll_reply;
      RoundLinearLayout rllReply = ViewBindings.findChildViewById(rootView, id);
      if (rllReply == null) {
        break missingId;
      }

      id = R.id.view_top_divider;
      View viewTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivider == null) {
        break missingId;
      }

      id = R.id.webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // rootView and relativeLayout are passed the same object, so both fields refer to the root.
      return new GoodsCommentDetailFragmentLayoutBinding((RelativeLayout) rootView, acpbShareView,
          detailBottomLayout, relativeLayout, praiseId, replyId, rllReply, viewTopDivider,
          webviewContainer);
    }
    // Reached only by a break; the resource name of the missing id becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
