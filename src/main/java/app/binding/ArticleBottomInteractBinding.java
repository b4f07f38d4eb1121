/*
 * Wraps the inflated bottom interaction bar of an article, holding typed references to its share,
 * praise and reply buttons, the reply box, its hint text and a top divider. Both inflate overloads
 * end in bind, which looks up every child by ID and calls the constructor only after all are
 * found. If any lookup returns null, the resource name of that ID is passed to
 * Failures.throwNullPointer and no binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundLinearLayout;
import com.quatenix.common.customview.AppCommPressButton;
import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

/**
 * 文章底部交互区域（含：分享、赞、评论）
 */
public final class ArticleBottomInteractBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot. bind fills it by casting the view it was
     * given, so that view must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCommPressButton acpbShareView;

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

    public ArticleBottomInteractBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCommPressButton acpbShareView,
            @NonNull AppCommPressButton praiseId,
            @NonNull AppCommPressButton replyId,
            @NonNull RoundLinearLayout rllReply,
            @NonNull TextView tvCommentHint,
            @NonNull View viewTopDivider
    ) {
        this.root = root;
        this.acpbShareView = acpbShareView;
        this.praiseId = praiseId;
        this.replyId = replyId;
        this.rllReply = rllReply;
        this.tvCommentHint = tvCommentHint;
        this.viewTopDivider = viewTopDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ArticleBottomInteractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleBottomInteractBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the inflater from attaching the view, while parent still supplies
        // layout parameters. The view is attached below only on request, and a true attachToParent
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_article_bottom_interact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleBottomInteractBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a null result that breaks out of
        // this block leaves id on the first missing view in lookup order. For example, if the
        // share button is present but praise_id is absent, the message names praise_id.
        missingId:
        {
            id = R.id.acpb_share_view;
            AppCommPressButton acpbShareView = (AppCommPressButton) ViewFinder.findChildViewById(id, rootView);
            if (acpbShareView == null) {
                break missingId;
            }

            // This cast runs only after the share button was found, so a root that is not a
            // ConstraintLayout fails here with a ClassCastException rather than with the
            // missing-ID message.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.praise_id;
            AppCommPressButton praiseId = (AppCommPressButton) ViewFinder.findChildViewById(id, rootView);
            if (praiseId == null) {
                break missingId;
            }

            id = R.id.reply_id;
            AppCommPressButton replyId = (AppCommPressButton) ViewFinder.findChildViewById(id, rootView);
            if (replyId == null) {
                break missingId;
            }

            id = R.id.rll_reply;
            RoundLinearLayout rllReply = (RoundLinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (rllReply == null) {
                break missingId;
            }

            id = R.id.tv_comment_hint;
            TextView tvCommentHint = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvCommentHint == null) {
                break missingId;
            }

            id = R.id.view_top_divider;
            View viewTopDivider = ViewFinder.findChildViewById(id, rootView);
            if (viewTopDivider == null) {
                break missingId;
            }

            return new ArticleBottomInteractBinding(root, acpbShareView, praiseId, replyId,
                    rllReply, tvCommentHint, viewTopDivider);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // The compiler needs this return; null comes back only if the preceding call returns
        // normally.
        return null;
    }
}
