/*
 * Wraps a sent-order chat row laid out in a LinearLayout and exposes only the root and the top
 * divider. bind checks seventeen child ids in a fixed order and requires each one to be present,
 * but it keeps only view_divider_send_top; the other sixteen are found and then discarded. Both
 * inflate overloads end in bind, and a failed lookup reports its resource name to Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class SentOrderRowBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final View viewDividerSendTop;

    public SentOrderRowBinding(LinearLayout rootView, View viewDividerSendTop) {
        this.rootView = rootView;
        this.viewDividerSendTop = viewDividerSendTop;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SentOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SentOrderRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout params; the addView below does the
        // attaching and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.custom_em_row_sent_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SentOrderRowBinding bind(@NonNull View rootView) {
        // Every required child view is checked in turn; the first missing one is reported by its id.
        int id;
        // id is reassigned just before each lookup, so a break leaves it equal to the failing
        // child's id; if only tv_ack is absent, for example, the first ten lookups pass and the
        // message names tv_ack.
        missingId: {
            id = R.id.bubble;
            // This local, like each one after it up to tvTitle, is used only for its null check
            // and is never passed to the constructor.
            RelativeLayout bubble = ViewFinder.findChildViewById(R.id.bubble, rootView);
            if (bubble == null) {
                break missingId;
            }

            id = R.id.button_send;
            Button buttonSend = ViewFinder.findChildViewById(R.id.button_send, rootView);
            if (buttonSend == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewFinder.findChildViewById(R.id.content_layout, rootView);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.iv_picture;
            ImageView ivPicture = ViewFinder.findChildViewById(R.id.iv_picture, rootView);
            if (ivPicture == null) {
                break missingId;
            }

            id = R.id.iv_userhead;
            ImageView ivUserhead = ViewFinder.findChildViewById(R.id.iv_userhead, rootView);
            if (ivUserhead == null) {
                break missingId;
            }

            id = R.id.ll_loading;
            LinearLayout llLoading = ViewFinder.findChildViewById(R.id.ll_loading, rootView);
            if (llLoading == null) {
                break missingId;
            }

            id = R.id.msg_status;
            ImageView msgStatus = ViewFinder.findChildViewById(R.id.msg_status, rootView);
            if (msgStatus == null) {
                break missingId;
            }

            id = R.id.pb_sending;
            ProgressBar pbSending = ViewFinder.findChildViewById(R.id.pb_sending, rootView);
            if (pbSending == null) {
                break missingId;
            }

            id = R.id.percentage;
            TextView percentage = ViewFinder.findChildViewById(R.id.percentage, rootView);
            if (percentage == null) {
                break missingId;
            }

            id = R.id.timestamp;
            TextView timestamp = ViewFinder.findChildViewById(R.id.timestamp, rootView);
            if (timestamp == null) {
                break missingId;
            }

            id = R.id.tv_ack;
            TextView tvAck = ViewFinder.findChildViewById(R.id.tv_ack, rootView);
            if (tvAck == null) {
                break missingId;
            }

            id = R.id.tv_delivered;
            TextView tvDelivered = ViewFinder.findChildViewById(R.id.tv_delivered, rootView);
            if (tvDelivered == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewFinder.findChildViewById(R.id.tv_description, rootView);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_order_sn;
            TextView tvOrderSn = ViewFinder.findChildViewById(R.id.tv_order_sn, rootView);
            if (tvOrderSn == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewFinder.findChildViewById(R.id.tv_price, rootView);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewFinder.findChildViewById(R.id.tv_title, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            // The divider is the only child the binding keeps; because it is typed View, the
            // layout may place any widget under this id.
            id = R.id.view_divider_send_top;
            View viewDividerSendTop = ViewFinder.findChildViewById(R.id.view_divider_send_top, rootView);
            if (viewDividerSendTop == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the row's root is not a LinearLayout, and it
            // is reached only after all seventeen lookups succeed.
            return new SentOrderRowBinding((LinearLayout) rootView, viewDividerSendTop);
        }
        // The resource name, not the raw integer id, goes into the failure message.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
