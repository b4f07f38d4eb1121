/*
 * Binds the feedback screen layout, mine_feedback, exposing a WebView plus a reply EditText and
 * Button. bind requires four children, looked up in the order detail_comment_layout,
 * skill_reply_edit, skill_reply_text, webview. It builds the binding only when all four are
 * present. The RelativeLayout detail_comment_layout is checked but not kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import errors.Failures;
import views.ViewFinder;
import com.quatenix.dormelix.R;

/**
 * @Description : 我的 - 反馈
 */
public final class MineFeedbackBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Button replyButton;

    @NonNull
    public final EditText replyEdit;

    @NonNull
    public final WebView webview;

    /**
     * Takes replyEdit before replyButton, the reverse of the field order. bind passes
     * skill_reply_edit and then skill_reply_text to match.
     */
    public MineFeedbackBinding(@NonNull FrameLayout rootView, @NonNull EditText replyEdit,
                               @NonNull Button replyButton, @NonNull WebView webview) {
        this.rootView = rootView;
        this.replyButton = replyButton;
        this.replyEdit = replyEdit;
        this.webview = webview;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MineFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFeedbackBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        @NonNull View root = inflater.inflate(R.layout.mine_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineFeedbackBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // Checked only for presence. This container is not stored in the binding, so it must
            // be found from getRoot() if needed.
            id = R.id.detail_comment_layout;
            RelativeLayout detailCommentLayout = ViewFinder.findChildViewById(
                    R.id.detail_comment_layout, rootView);
            if (detailCommentLayout == null) {
                break missingId;
            }

            id = R.id.skill_reply_edit;
            EditText replyEdit = ViewFinder.findChildViewById(R.id.skill_reply_edit, rootView);
            if (replyEdit == null) {
                break missingId;
            }

            // The ID says text, but skill_reply_text is looked up as a Button and becomes the
            // replyButton field.
            id = R.id.skill_reply_text;
            Button skillReplyText = ViewFinder.findChildViewById(R.id.skill_reply_text,
                    rootView);
            if (skillReplyText == null) {
                break missingId;
            }

            // webview is the last lookup, so its ID appears in the error only when the three
            // earlier views all exist.
            id = R.id.webview;
            WebView webview = ViewFinder.findChildViewById(R.id.webview, rootView);
            if (webview == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new MineFeedbackBinding((FrameLayout) rootView, replyEdit, skillReplyText,
                    webview);
        }
        Failures.throwNullPointer(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
