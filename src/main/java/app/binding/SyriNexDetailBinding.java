/*
 * Binds the detail screen layout, syrinex_detail_activity, to a RecyclerView and three
 * DrawableTextView actions for comment, error report and favorite. inflate builds the tree and
 * passes the root to bind. bind finds the four children by ID in a fixed order and stops at the
 * first one absent. Otherwise it builds the binding around the root, cast to LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import errors.Failures;
import views.ViewFinder;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.DrawableTextView;

/**
 * @Description : 渔具店详情
 */
public final class SyriNexDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The field keeps the ID's m prefix as it stands; it is bound to R.id.mRecyclerView.
     */
    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final DrawableTextView tvActionComment;

    @NonNull
    public final DrawableTextView tvActionErrorReport;

    @NonNull
    public final DrawableTextView tvActionFavorite;

    /**
     * Parameter order matches both the field order and the argument order in bind: list, comment,
     * error report, favorite.
     */
    public SyriNexDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mRecyclerView,
                                    @NonNull DrawableTextView tvActionComment,
                                    @NonNull DrawableTextView tvActionErrorReport,
                                    @NonNull DrawableTextView tvActionFavorite) {
        this.rootView = rootView;
        this.mRecyclerView = mRecyclerView;
        this.tvActionComment = tvActionComment;
        this.tvActionErrorReport = tvActionErrorReport;
        this.tvActionFavorite = tvActionFavorite;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SyriNexDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SyriNexDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        @NonNull View root = inflater.inflate(R.layout.syrinex_detail_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SyriNexDetailBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // The list is looked up first. If it is missing, the error names mRecyclerView even
            // when the action views are missing too.
            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewFinder.findChildViewById(
                    R.id.mRecyclerView, rootView);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.tv_action_comment;
            DrawableTextView tvActionComment = ViewFinder.findChildViewById(
                    R.id.tv_action_comment, rootView);
            if (tvActionComment == null) {
                break missingId;
            }

            // Like the other two actions, this view must be a DrawableTextView for the generic
            // lookup to return a usable reference.
            id = R.id.tv_action_error_report;
            DrawableTextView tvActionErrorReport = ViewFinder.findChildViewById(
                    R.id.tv_action_error_report, rootView);
            if (tvActionErrorReport == null) {
                break missingId;
            }

            id = R.id.tv_action_favorite;
            DrawableTextView tvActionFavorite = ViewFinder.findChildViewById(
                    R.id.tv_action_favorite, rootView);
            if (tvActionFavorite == null) {
                break missingId;
            }

            // Every found child is kept; no lookup here is a presence check alone. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new SyriNexDetailBinding((LinearLayout) rootView, mRecyclerView,
                    tvActionComment, tvActionErrorReport, tvActionFavorite);
        }
        // The id variable holds the failed lookup's ID. For example, a missing tv_action_favorite
        // produces a message ending in id/tv_action_favorite.
        Failures.throwNullPointer(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
