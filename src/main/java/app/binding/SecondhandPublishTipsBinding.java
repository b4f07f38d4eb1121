/*
 * Binds secondhand_publish_include_tips, a LinearLayout holding a title and a content TextView.
 * bind uses the root itself as contentLayout, then finds tv_tips_content and tv_tips_title, in
 * that order. It then builds the binding or reports the first missing id through Failures.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;
import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class SecondhandPublishTipsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * This is the same object as rootView; bind passes the cast root for both, rather than looking
     * up a separate child.
     */
    public final LinearLayout contentLayout;

    public final TextView tipsContent;

    public final TextView tipsTitle;

    public SecondhandPublishTipsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull TextView tipsContent,
            @NonNull TextView tipsTitle) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.tipsContent = tipsContent;
        this.tipsTitle = tipsTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SecondhandPublishTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SecondhandPublishTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the inflated root; the view is added to parent only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.secondhand_publish_include_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SecondhandPublishTipsBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error below.
        int id;
        missingId: {
            // This cast runs before id is first set. A root that is not a LinearLayout throws
            // ClassCastException here, ahead of any missing-view report, and id is never read in
            // that case.
            LinearLayout contentLayout = (LinearLayout) rootView;

            // tv_tips_content is checked first. If both TextViews are absent, the message names
            // tv_tips_content and tv_tips_title is never looked up.
            id = R.id.tv_tips_content;
            TextView tipsContent = ViewFinder.findChildViewById(id, rootView);
            if (tipsContent == null) {
                break missingId;
            }

            id = R.id.tv_tips_title;
            TextView tipsTitle = ViewFinder.findChildViewById(id, rootView);
            if (tipsTitle == null) {
                break missingId;
            }

            return new SecondhandPublishTipsBinding((LinearLayout) rootView, contentLayout, tipsContent, tipsTitle);
        }
        // id holds whichever of the two TextView ids failed; the root cast above cannot reach this
        // line.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
