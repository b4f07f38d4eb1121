/*
 * Binds the private letter screen, exposing its LinearLayout root, a rounded reply container and a
 * frame named webViewLayout. Inflation creates the view detached, attaches it only on request and
 * passes it to bind, which requires three child IDs before building the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundLinearLayout;
import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

public final class PrivateLetterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RoundLinearLayout rllReply;

    @NonNull
    public final FrameLayout webViewLayout;

    public PrivateLetterBinding(
            @NonNull LinearLayout root,
            @NonNull RoundLinearLayout rllReply,
            @NonNull FrameLayout webViewLayout
    ) {
        this.root = root;
        this.rllReply = rllReply;
        this.webViewLayout = webViewLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static PrivateLetterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivateLetterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot false makes the inflater use parent only for layout parameters. addView
        // below then requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_private_letter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivateLetterBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves the block at the first failed lookup, with id still set to that view's
        // ID. If only webViewLayout is missing, the message names webViewLayout.
        missingId:
        {
            id = R.id.rll_reply;
            RoundLinearLayout rllReply = (RoundLinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (rllReply == null) {
                break missingId;
            }

            // The hint text is required here but not passed to the constructor. A layout without
            // tv_comment_hint therefore fails to bind, although the binding never exposes that
            // view.
            id = R.id.tv_comment_hint;
            TextView tvCommentHint = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvCommentHint == null) {
                break missingId;
            }

            id = R.id.webViewLayout;
            FrameLayout webViewLayout = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
            if (webViewLayout == null) {
                break missingId;
            }

            return new PrivateLetterBinding((LinearLayout) rootView, rllReply, webViewLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // This return keeps the compiler satisfied; it hands back null only if the failure call
        // returns.
        return null;
    }
}
