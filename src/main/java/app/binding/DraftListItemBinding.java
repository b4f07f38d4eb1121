/*
 * Binds the draft-box list item layout to typed view fields. inflate builds the tree from
 * draft_list_item_layout and passes its root to bind. bind finds each required child by ID in a
 * fixed order and stops at the first one that is absent. When every lookup succeeds, bind builds a
 * binding that holds the root, eight TextViews and a nested PlazaMutiImagesBinding. Three
 * AppCommPressButtons and one LinearLayout must exist but are not kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import errors.Failures;
import views.ViewFinder;
import com.quatenix.common.customview.AppCommPressButton;
import com.quatenix.dormelix.R;

/**
 * @Description : 草稿箱条目
 */
public final class DraftListItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView msgTitle;

    @NonNull
    public final TextView msgTitlePre;

    @NonNull
    public final TextView netError;

    @NonNull
    public final TextView netErrorTopLine;

    @NonNull
    public final TextView squareContentView;

    @NonNull
    public final TextView subject;

    @NonNull
    public final TextView timeLabel;

    @NonNull
    public final TextView title;

    /**
     * Holds the binding for the nested images block rather than a view, so that block's children
     * are reached through the nested binding's own fields.
     */
    @NonNull
    public final PlazaMutiImagesBinding imagesView;

    /**
     * Parameters come in a different order from the fields, and bind passes values by position.
     * Reordering either side without the other puts views into the wrong fields without any error.
     */
    public DraftListItemBinding(@NonNull RelativeLayout rootView, @NonNull PlazaMutiImagesBinding imagesView,
                                @NonNull TextView subject, @NonNull TextView title,
                                @NonNull TextView netError, @NonNull TextView netErrorTopLine,
                                @NonNull TextView msgTitle, @NonNull TextView msgTitlePre,
                                @NonNull TextView squareContentView, @NonNull TextView timeLabel) {
        this.rootView = rootView;
        this.msgTitle = msgTitle;
        this.msgTitlePre = msgTitlePre;
        this.netError = netError;
        this.netErrorTopLine = netErrorTopLine;
        this.squareContentView = squareContentView;
        this.subject = subject;
        this.timeLabel = timeLabel;
        this.title = title;
        this.imagesView = imagesView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DraftListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until it is
        // added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DraftListItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passes the parent with attachToRoot false so that LayoutInflater can build layout params
        // from it without attaching. Attaching is done by hand below, so bind always receives the
        // item's own root and not the parent.
        @NonNull View root = inflater.inflate(R.layout.draft_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DraftListItemBinding bind(@NonNull View rootView) {

        // Holds the ID of the lookup in progress, so after a break it names the first view that
        // was not found.
        int id;
        // Each failed lookup breaks out of this labelled block to the shared error path below. The
        // return at the end of the block is reached only when every view was found.
        missingId:
        {
            id = R.id.images_view;
            View imagesView = ViewFinder.findChildViewById(R.id.images_view, rootView);
            if (imagesView == null) {
                break missingId;
            }
            // PlazaMutiImagesBinding checks its own children. A failure inside it is reported from that
            // class, not by this block.
            PlazaMutiImagesBinding imagesViewBinding = PlazaMutiImagesBinding.bind(imagesView);

            id = R.id.label_subject;
            TextView labelSubject = ViewFinder.findChildViewById(R.id.label_subject,
                    rootView);
            if (labelSubject == null) {
                break missingId;
            }

            id = R.id.label_title;
            TextView labelTitle = ViewFinder.findChildViewById(R.id.label_title, rootView);
            if (labelTitle == null) {
                break missingId;
            }

            // The delete button is only checked for presence and is not stored in the binding. The
            // same holds for the edit and re-publish buttons and for square_content further down.
            id = R.id.msg_del;
            AppCommPressButton msgDel = ViewFinder.findChildViewById(R.id.msg_del, rootView);
            if (msgDel == null) {
                break missingId;
            }

            id = R.id.msg_edit;
            AppCommPressButton msgEdit = ViewFinder.findChildViewById(R.id.msg_edit,
                    rootView);
            if (msgEdit == null) {
                break missingId;
            }

            id = R.id.msg_net_error;
            TextView msgNetError = ViewFinder.findChildViewById(R.id.msg_net_error, rootView);
            if (msgNetError == null) {
                break missingId;
            }

            id = R.id.msg_net_error_top_line;
            TextView msgNetErrorTopLine = ViewFinder.findChildViewById(
                    R.id.msg_net_error_top_line, rootView);
            if (msgNetErrorTopLine == null) {
                break missingId;
            }

            id = R.id.msg_re_pub;
            AppCommPressButton msgRePub = ViewFinder.findChildViewById(R.id.msg_re_pub,
                    rootView);
            if (msgRePub == null) {
                break missingId;
            }

            id = R.id.msg_title;
            TextView msgTitle = ViewFinder.findChildViewById(R.id.msg_title, rootView);
            if (msgTitle == null) {
                break missingId;
            }

            id = R.id.msg_title_pre;
            TextView msgTitlePre = ViewFinder.findChildViewById(R.id.msg_title_pre, rootView);
            if (msgTitlePre == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException before the
            // remaining lookups run.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.square_content;
            LinearLayout squareContent = ViewFinder.findChildViewById(R.id.square_content,
                    rootView);
            if (squareContent == null) {
                break missingId;
            }

            id = R.id.square_content_view;
            TextView squareContentView = ViewFinder.findChildViewById(
                    R.id.square_content_view, rootView);
            if (squareContentView == null) {
                break missingId;
            }

            id = R.id.time_label;
            TextView timeLabel = ViewFinder.findChildViewById(R.id.time_label, rootView);
            if (timeLabel == null) {
                break missingId;
            }

            // Maps the found views to fields by position: label_subject becomes subject,
            // label_title becomes title, msg_net_error becomes netError and msg_net_error_top_line
            // becomes netErrorTopLine.
            return new DraftListItemBinding(root, imagesViewBinding,
                    labelSubject, labelTitle, msgNetError, msgNetErrorTopLine, msgTitle,
                    msgTitlePre, squareContentView, timeLabel);
        }
        // Builds the message from the last ID that was set. For example, if only label_title is
        // absent, the text ends with its full resource name in package:id/label_title form.
        Failures.throwNullPointer(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
