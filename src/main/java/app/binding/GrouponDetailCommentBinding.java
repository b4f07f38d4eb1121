/*
 * Binds the group-buy comment section layout, groupon_detail_product_comment_fragment, to a typed
 * reference for its comment-total text view. inflate builds the tree and passes the root to bind.
 * bind returns a binding only when tv_comments_total is present and the root is a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import errors.Failures;
import views.ViewFinder;
import com.quatenix.dormelix.R;

/**
 * @Description : 团购商品详情，展示为评论
 */
public final class GrouponDetailCommentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvCommentsTotal;

    public GrouponDetailCommentBinding(@NonNull LinearLayout rootView,
                                       @NonNull TextView tvCommentsTotal) {
        this.rootView = rootView;
        this.tvCommentsTotal = tvCommentsTotal;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GrouponDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GrouponDetailCommentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching so that the returned root is the layout's own root. When
        // attachToParent is set, the root is added to parent afterwards.
        @NonNull View root = inflater.inflate(R.layout.groupon_detail_product_comment_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GrouponDetailCommentBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            id = R.id.tv_comments_total;
            TextView tvCommentsTotal = ViewFinder.findChildViewById(
                    R.id.tv_comments_total, rootView);
            if (tvCommentsTotal == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new GrouponDetailCommentBinding((LinearLayout) rootView, tvCommentsTotal);
        }
        // Reached only through the break above, so the message always names tv_comments_total by
        // its full resource name.
        Failures.throwNullPointer(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
