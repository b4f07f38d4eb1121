/*
 * Gives typed access to the views of the secondhand_detail_fragment layout, whose RelativeLayout
 * root also serves as contentLayout. bind is reached directly or through either inflate method. It
 * finds the six child views by id, then hands them with the root to the private constructor. The
 * first id that cannot be found ends the lookup with an exception naming it. Fields are final and
 * set once.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.quatenix.dormelix.R;

public final class SecondhandDetailFragmentLayoutBinding implements ViewBinding {
    /**
     * The view passed to bind, narrowed to RelativeLayout; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView callTextView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView chatTextView;

    @NonNull
    public final TextView collectionTextView;

    /**
     * Always the same object as rootView, since bind assigns the cast root to it without a lookup.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RoundLinearLayout replyLayout;

    @NonNull
    public final FrameLayout webviewContainer;

    private SecondhandDetailFragmentLayoutBinding(@NonNull RelativeLayout rootView,
                                                  @NonNull TextView callTextView, @NonNull LinearLayout bottomLayout,
                                                  @NonNull TextView chatTextView, @NonNull TextView collectionTextView,
                                                  @NonNull RelativeLayout contentLayout,
                                                  @NonNull RoundLinearLayout replyLayout,
                                                  @NonNull FrameLayout webviewContainer) {
        this.rootView = rootView;
        this.callTextView = callTextView;
        this.bottomLayout = bottomLayout;
        this.chatTextView = chatTextView;
        this.collectionTextView = collectionTextView;
        this.contentLayout = contentLayout;
        this.replyLayout = replyLayout;
        this.webviewContainer = webviewContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SecondhandDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller gets the detached root and must add it to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SecondhandDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here even when attaching, because inflate with attach true returns
        // parent, while bind needs the layout's own root.
        View root = inflater.inflate(R.layout.secondhand_detail_fragment_layout, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SecondhandDetailFragmentLayoutBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        // Labeled block: a null lookup breaks to the throw below, skipping the return, so only the
        // first missing id among the six lookups is reported.
        missingId: {
            id = R.id.detail_bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.id.detail_bottom_layout);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.rll_reply;
            RoundLinearLayout replyLayout = ViewBindings.findChildViewById(rootView, R.id.rll_reply);
            if (replyLayout == null) {
                break missingId;
            }

            // No lookup for this field: the root itself is cast and used, so this step never
            // breaks out. A root that is not a RelativeLayout throws ClassCastException here,
            // before the tv_call, tv_chat, tv_collection and webview_container lookups run.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.tv_call;
            TextView callTextView = ViewBindings.findChildViewById(rootView, R.id.tv_call);
            if (callTextView == null) {
                break missingId;
            }

            id = R.id.tv_chat;
            TextView chatTextView = ViewBindings.findChildViewById(rootView, R.id.tv_chat);
            if (chatTextView == null) {
                break missingId;
            }

            id = R.id.tv_collection;
            TextView collectionTextView = ViewBindings.findChildViewById(rootView, R.id.tv_collection);
            if (collectionTextView == null) {
                break missingId;
            }

            id = R.id.webview_container;
            FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, R.id.webview_container);
            if (webviewContainer == null) {
                break missingId;
            }

            // Same cast as for contentLayout, so the rootView and contentLayout arguments refer to
            // one view.
            return new SecondhandDetailFragmentLayoutBinding((RelativeLayout) rootView, callTextView,
                    bottomLayout, chatTextView, collectionTextView, contentLayout, replyLayout, webviewContainer);
        }
        // getResourceName converts the id saved before the failed lookup into its package:id/entry
        // name, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
