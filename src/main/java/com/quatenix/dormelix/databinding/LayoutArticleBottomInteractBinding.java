/*
 * Binds the layout_article_bottom_interact resource, a ConstraintLayout holding three
 * AppCommPressButton controls, a RoundLinearLayout, a TextView and a plain View. Both inflate
 * overloads end in bind, which looks up six children by ID and returns an instance only if all of
 * them are present. The container field is not a separate child: it is the root view itself, so
 * container and getRoot() refer to the same object.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.quatenix.common.customview.AppCommPressButton;
import com.quatenix.dormelix.R;

public final class LayoutArticleBottomInteractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCommPressButton acpbShareView;

  /**
   * Same object as rootView, set by casting the root in bind rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCommPressButton praiseId;

  @NonNull
  public final AppCommPressButton replyId;

  @NonNull
  public final RoundLinearLayout rllReply;

  @NonNull
  public final TextView tvCommentHint;

  @NonNull
  public final View viewTopDivider;

  private LayoutArticleBottomInteractBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCommPressButton acpbShareView, @NonNull ConstraintLayout container,
      @NonNull AppCommPressButton praiseId, @NonNull AppCommPressButton replyId,
      @NonNull RoundLinearLayout rllReply, @NonNull TextView tvCommentHint,
      @NonNull View viewTopDivider) {
    this.rootView = rootView;
    this.acpbShareView = acpbShareView;
    this.container = container;
    this.praiseId = praiseId;
    this.replyId = replyId;
    this.rllReply = rllReply;
    this.tvCommentHint = tvCommentHint;
    this.viewTopDivider = viewTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArticleBottomInteractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArticleBottomInteractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attachToParent true needs a non-null parent for
    // the addView call below.
    View root = inflater.inflate(R.layout.layout_article_bottom_interact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArticleBottomInteractBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.acpb_share_view;
      AppCommPressButton acpbShareView = ViewBindings.findChildViewById(rootView, id);
      if (acpbShareView == null) {
        break missingId;
      }

      // This cast runs after the first lookup and before the rest. A root that is a ViewGroup but
      // not a ConstraintLayout, and that does contain acpb_share_view, therefore fails here with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      id = R.id.tv_comment_hint;
      TextView tvCommentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentHint == null) {
        break missingId;
      }

      id = R.id.view_top_divider;
      // Declared as View, so a view of any class with this ID is accepted.
      View viewTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivider == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both casts give the same object as container.
      return new LayoutArticleBottomInteractBinding((ConstraintLayout) rootView, acpbShareView,
          container, praiseId, replyId, rllReply, tvCommentHint, viewTopDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
