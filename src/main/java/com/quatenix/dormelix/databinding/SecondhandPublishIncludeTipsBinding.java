/*
 * Binds the tips section layout, a LinearLayout root holding a title and a content text view, to
 * typed fields. It can be inflated on its own, or reached through bind as the nested binding for
 * the tips include of the second-hand publish screen. bind checks two IDs in order, and the first
 * one missing raises a NullPointerException that names it.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class SecondhandPublishIncludeTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Same object as rootLayout: bind assigns the cast root to both, so no separate child view
     * stands behind this field.
     */
    @NonNull
    public final LinearLayout tipsLayout;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView titleView;

    private SecondhandPublishIncludeTipsBinding(@NonNull LinearLayout rootLayout,
                                @NonNull LinearLayout tipsLayout, @NonNull TextView contentView,
                                @NonNull TextView titleView) {
        this.rootLayout = rootLayout;
        this.tipsLayout = tipsLayout;
        this.contentView = contentView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SecondhandPublishIncludeTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SecondhandPublishIncludeTipsBinding inflate(@NonNull LayoutInflater inflater,
                                @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params because attachToRoot is false. The root is added by
        // hand when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.secondhand_publish_include_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SecondhandPublishIncludeTipsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout fails with a
            // ClassCastException before the missing-ID check can run.
            LinearLayout tipsLayout = (LinearLayout) rootView;

            id = R.id.tv_tips_content;
            TextView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.tv_tips_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new SecondhandPublishIncludeTipsBinding((LinearLayout) rootView, tipsLayout,
                    contentView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
