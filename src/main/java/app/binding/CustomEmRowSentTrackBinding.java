/*
 * Binds the custom_em_row_sent_track layout and exposes only its LinearLayout root. bind still
 * looks up fourteen children in a fixed order, so a layout missing any of them is rejected, but
 * none of the found views is kept. Callers that need those children must look them up again from
 * getRoot(). Both inflate overloads build the view tree and finish through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

public final class CustomEmRowSentTrackBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Takes only the root. The fourteen child checks in bind have no matching fields here.
     */
    public CustomEmRowSentTrackBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomEmRowSentTrackBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no parent-derived layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomEmRowSentTrackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attachToRoot stays false so bind receives
        // the layout's own root. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.custom_em_row_sent_track, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomEmRowSentTrackBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id set to the first missing view.
        int id;
        missingId: {
            // The order of checks matters only when several views are missing: the earliest one in
            // this sequence is the one reported.
            id = R.id.bubble;
            // Each cast also requires the found view to be of the stated class. A view with the
            // right ID but an unrelated class throws ClassCastException instead of being reported
            // as missing.
            RelativeLayout bubble = (RelativeLayout) ViewFinder.findChild(id, rootView);
            if (bubble == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChild(id, rootView);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.iv_picture;
            ImageView ivPicture = (ImageView) ViewFinder.findChild(id, rootView);
            if (ivPicture == null) {
                break missingId;
            }

            id = R.id.iv_userhead;
            ImageView ivUserhead = (ImageView) ViewFinder.findChild(id, rootView);
            if (ivUserhead == null) {
                break missingId;
            }

            id = R.id.ll_loading;
            LinearLayout llLoading = (LinearLayout) ViewFinder.findChild(id, rootView);
            if (llLoading == null) {
                break missingId;
            }

            id = R.id.msg_status;
            ImageView msgStatus = (ImageView) ViewFinder.findChild(id, rootView);
            if (msgStatus == null) {
                break missingId;
            }

            id = R.id.pb_sending;
            ProgressBar pbSending = (ProgressBar) ViewFinder.findChild(id, rootView);
            if (pbSending == null) {
                break missingId;
            }

            id = R.id.percentage;
            TextView percentage = (TextView) ViewFinder.findChild(id, rootView);
            if (percentage == null) {
                break missingId;
            }

            id = R.id.timestamp;
            TextView timestamp = (TextView) ViewFinder.findChild(id, rootView);
            if (timestamp == null) {
                break missingId;
            }

            id = R.id.tv_ack;
            TextView tvAck = (TextView) ViewFinder.findChild(id, rootView);
            if (tvAck == null) {
                break missingId;
            }

            id = R.id.tv_delivered;
            TextView tvDelivered = (TextView) ViewFinder.findChild(id, rootView);
            if (tvDelivered == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = (TextView) ViewFinder.findChild(id, rootView);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = (TextView) ViewFinder.findChild(id, rootView);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewFinder.findChild(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws.
            return new CustomEmRowSentTrackBinding((LinearLayout) rootView);
        }
        // Example: with bubble through pb_sending present but percentage absent, id holds
        // R.id.percentage, and the message carries its resolved resource name even if timestamp
        // and later views are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if Failures.fail returns without throwing.
        return null;
    }
}
