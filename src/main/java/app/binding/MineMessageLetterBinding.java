/*
 * Binds the mine_message_item_letter layout, whose root is a ShapeRelativeLayout, to typed
 * references for a message row. The row has an icon, a title, a description, a date, tip_num, a
 * reason text and a divider. inflate inflates the layout detached, attaches it on request and
 * calls bind. bind checks eight children in order and keeps seven; item_image_frame must exist but
 * has no field. A missing child stops the lookups, and its resource name is passed to
 * Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allen.library.shape.ShapeRelativeLayout;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

import errors.Failures;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class MineMessageLetterBinding implements ViewBinding {
    @NonNull
    public final ShapeRelativeLayout rootView;

    /**
     * Typed as plain View, so a view of any class with the divider_line id is accepted.
     */
    @NonNull
    public final View dividerLine;

    @NonNull
    public final TextView msgDate;

    @NonNull
    public final TextView msgDesc;

    @NonNull
    public final SimpleDraweeViewEx msgIcon;

    @NonNull
    public final TextView msgTitle;

    @NonNull
    public final TextView tipNum;

    @NonNull
    public final TextView tvReasonText;

    public MineMessageLetterBinding(@NonNull ShapeRelativeLayout rootView, @NonNull View dividerLine,
            @NonNull TextView msgDate, @NonNull TextView msgDesc, @NonNull SimpleDraweeViewEx msgIcon,
            @NonNull TextView msgTitle, @NonNull TextView tipNum, @NonNull TextView tvReasonText) {
        this.rootView = rootView;
        this.dividerLine = dividerLine;
        this.msgDate = msgDate;
        this.msgDesc = msgDesc;
        this.msgIcon = msgIcon;
        this.msgTitle = msgTitle;
        this.tipNum = tipNum;
        this.tvReasonText = tvReasonText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MineMessageLetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A non-null parent gives the root its layout parameters. With attachToParent true, parent
        // must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.mine_message_item_letter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineMessageLetterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineMessageLetterBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; leaving the block keeps the id of the first missing one.
        int id;
        missingId: {
            id = R.id.divider_line;
            // No cast is needed here, matching the View type of the dividerLine field. Only a null
            // result sends control to the missing-view path.
            View dividerLine = ViewFinder.findChildViewById(id, rootView);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.item_image_frame;
            // Required for binding to succeed but not stored; the local is dropped after this null
            // check.
            RelativeLayout itemImageFrame = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
            if (itemImageFrame == null) {
                break missingId;
            }

            id = R.id.msg_date;
            TextView msgDate = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (msgDate == null) {
                break missingId;
            }

            id = R.id.msg_desc;
            TextView msgDesc = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (msgDesc == null) {
                break missingId;
            }

            id = R.id.msg_icon;
            SimpleDraweeViewEx msgIcon = (SimpleDraweeViewEx) ViewFinder.findChildViewById(id, rootView);
            if (msgIcon == null) {
                break missingId;
            }

            id = R.id.msg_title;
            TextView msgTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (msgTitle == null) {
                break missingId;
            }

            id = R.id.tip_num;
            TextView tipNum = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tipNum == null) {
                break missingId;
            }

            id = R.id.tv_reason_text;
            TextView tvReasonText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvReasonText == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. The root cast throws
            // ClassCastException unless the root is a ShapeRelativeLayout.
            return new MineMessageLetterBinding((ShapeRelativeLayout) rootView, dividerLine, msgDate, msgDesc, msgIcon,
                    msgTitle, tipNum, tvReasonText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
