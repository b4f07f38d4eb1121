/*
 * Binds the goods comment detail layout, whose RelativeLayout root holds share, praise and reply
 * buttons, a reply bar and a divider. inflate builds R.layout.goods_comment_detail_fragment_layout
 * and passes the root to bind. bind requires seven children in order but keeps only five of them
 * in fields; detail_bottom_layout and webview_container must exist yet are not exposed. The first
 * missing id goes to Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.flyco.roundview.RoundLinearLayout;
import com.quatenix.common.customview.AppCommPressButton;
import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class GoodsCommentDetailBinding implements ViewBinding {
    public final AppCommPressButton acpbShareView;
    /**
     * Same object as rootView, so changing the layout or children through contentLayout also
     * changes the view returned by getRoot.
     */
    public final RelativeLayout contentLayout;
    public final AppCommPressButton praiseButton;
    public final AppCommPressButton replyButton;
    public final RoundLinearLayout replyLayout;
    public final View topDivider;
    public final RelativeLayout rootView;

    public GoodsCommentDetailBinding(RelativeLayout rootView, AppCommPressButton acpbShareView, RelativeLayout contentLayout, AppCommPressButton praiseButton, AppCommPressButton replyButton, RoundLinearLayout replyLayout, View topDivider) {
        this.rootView = rootView;
        this.acpbShareView = acpbShareView;
        this.contentLayout = contentLayout;
        this.praiseButton = praiseButton;
        this.replyButton = replyButton;
        this.replyLayout = replyLayout;
        this.topDivider = topDivider;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GoodsCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so parent only supplies layout params; when attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.goods_comment_detail_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsCommentDetailBinding bind(@NonNull View rootView) {
        // The first two lookups assign i directly, so a missing acpb_share_view or
        // detail_bottom_layout leaves the right id in i without an else branch.
        int i = R.id.acpb_share_view;
        AppCommPressButton acpbShareView = (AppCommPressButton) ViewFinder.findChildView(i, rootView);
        if (acpbShareView != null) {
            i = R.id.detail_bottom_layout;
            ConstraintLayout detailBottomLayout = (ConstraintLayout) ViewFinder.findChildView(i, rootView);
            if (detailBottomLayout != null) {
                // The root is cast before the remaining checks, so a root that is not a
                // RelativeLayout throws ClassCastException even when later children are missing.
                RelativeLayout rlRootView = (RelativeLayout) rootView;
                // From here each lookup uses its own iN, and the matching else copies it into i.
                // For example, a missing rll_reply sets i = i4 and the message names rll_reply.
                int i2 = R.id.praise_id;
                AppCommPressButton praiseId = (AppCommPressButton) ViewFinder.findChildView(i2, rootView);
                if (praiseId != null) {
                    int i3 = R.id.reply_id;
                    AppCommPressButton replyId = (AppCommPressButton) ViewFinder.findChildView(i3, rootView);
                    if (replyId != null) {
                        int i4 = R.id.rll_reply;
                        RoundLinearLayout rllReply = (RoundLinearLayout) ViewFinder.findChildView(i4, rootView);
                        if (rllReply != null) {
                            int i5 = R.id.view_top_divider;
                            View viewTopDivider = ViewFinder.findChildView(i5, rootView);
                            if (viewTopDivider != null) {
                                // webview_container is only checked for presence; the FrameLayout
                                // is not stored in the binding.
                                int i6 = R.id.webview_container;
                                FrameLayout webviewContainer = (FrameLayout) ViewFinder.findChildView(i6, rootView);
                                if (webviewContainer != null) {
                                    // the root layout also serves as the content layout
                                    return new GoodsCommentDetailBinding(rlRootView, acpbShareView, rlRootView, praiseId, replyId, rllReply, viewTopDivider);
                                }
                                i = i6;
                            } else {
                                i = i5;
                            }
                        } else {
                            i = i4;
                        }
                    } else {
                        i = i3;
                    }
                } else {
                    i = i2;
                }
            }
        }
        // Builds the message from the resource name of the first missing id; if Failures.fail
        // returns, bind returns null.
        Failures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        return null;
    }
}
