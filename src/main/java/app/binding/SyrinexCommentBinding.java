/*
 * Binds the syrinex_comment_activity layout, whose root is a NestedScrollView. It exposes an
 * EditText, a PhotoPickerView, a RatingBarView, a SimpleDraweeViewEx and two TextViews. bind
 * checks seven children in order; tv_rate is required but not stored. Unlike the other bindings in
 * this package, the root is cast partway through the checks rather than at construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.PhotoPickerView;
import com.quatenix.modulebase.view.RatingBarView;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

import errors.Failures;
import views.ViewFinder;

public final class SyrinexCommentBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final PhotoPickerView ppvPhoto;

    @NonNull
    public final RatingBarView ratingBar;

    @NonNull
    public final SimpleDraweeViewEx sdrThumb;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvScore;

    /**
     * Six children plus the root; tv_rate, though checked in bind, has no parameter.
     */
    public SyrinexCommentBinding(@NonNull NestedScrollView rootView,
            @NonNull EditText etContent, @NonNull PhotoPickerView ppvPhoto,
            @NonNull RatingBarView ratingBar, @NonNull SimpleDraweeViewEx sdrThumb,
            @NonNull TextView tvName, @NonNull TextView tvScore) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.ppvPhoto = ppvPhoto;
        this.ratingBar = ratingBar;
        this.sdrThumb = sdrThumb;
        this.tvName = tvName;
        this.tvScore = tvScore;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SyrinexCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither given parent layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SyrinexCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the NestedScrollView root. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.syrinex_comment_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SyrinexCommentBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id set to the first missing view.
        int id;
        missingId: {
            id = R.id.et_content;
            EditText etContent = (EditText) ViewFinder.findChild(id, rootView);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.ppv_photo;
            PhotoPickerView ppvPhoto = (PhotoPickerView) ViewFinder.findChild(id, rootView);
            if (ppvPhoto == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            RatingBarView ratingBar = (RatingBarView) ViewFinder.findChild(id, rootView);
            if (ratingBar == null) {
                break missingId;
            }

            // The root cast sits between the rating-bar and thumbnail checks. If any of the first
            // three children is missing, that ID is reported. If all three are present and the
            // root is not a NestedScrollView, a ClassCastException is thrown before sdr_thumb is
            // checked.
            NestedScrollView nestedScrollView = (NestedScrollView) rootView;
            id = R.id.sdr_thumb;
            SimpleDraweeViewEx sdrThumb = (SimpleDraweeViewEx) ViewFinder.findChild(id, rootView);
            if (sdrThumb == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewFinder.findChild(id, rootView);
            if (tvName == null) {
                break missingId;
            }

            // tv_rate must be present for bind to succeed, but the view is dropped after this
            // check.
            id = R.id.tv_rate;
            TextView tvRate = (TextView) ViewFinder.findChild(id, rootView);
            if (tvRate == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = (TextView) ViewFinder.findChild(id, rootView);
            if (tvScore == null) {
                break missingId;
            }

            return new SyrinexCommentBinding(nestedScrollView, etContent, ppvPhoto,
                    ratingBar, sdrThumb, tvName, tvScore);
        }
        // Example: if tv_name is found but tv_rate is not, id holds R.id.tv_rate and its resolved
        // name is reported, even though tv_score was never checked.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if Failures.fail returns instead of throwing.
        return null;
    }
}
