/*
 * Binds the search result layout that holds a RoundTextView, a LinearLayout, a
 * HorizontalScrollView and a TextView under a RelativeLayout root. inflate builds the tree and
 * passes it to bind, which looks up each view by id. bind returns a binding only when all four are
 * found; otherwise it throws with the first missing id's name.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;

public final class SearchResultCateArticleLayoutBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as RoundTextView; a view with id fab of another class fails on assignment with
     * ClassCastException.
     */
    @NonNull
    public final RoundTextView fab;

    /**
     * layoutRelevantWord and layoutWordFrame are held as separate references; bind checks only
     * that each exists, not how they are nested.
     */
    @NonNull
    public final LinearLayout layoutRelevantWord;

    @NonNull
    public final HorizontalScrollView layoutWordFrame;

    @NonNull
    public final TextView locationTextview;

    private SearchResultCateArticleLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundTextView fab,
            @NonNull LinearLayout layoutRelevantWord,
            @NonNull HorizontalScrollView layoutWordFrame,
            @NonNull TextView locationTextview) {
        this.rootView = rootView;
        this.fab = fab;
        this.layoutRelevantWord = layoutRelevantWord;
        this.layoutWordFrame = layoutWordFrame;
        this.locationTextview = locationTextview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultCateArticleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultCateArticleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only; attachment happens in the explicit addView, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.search_result_cate_article_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultCateArticleLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Lookups run from fab first to location_textview last. Each failure breaks out here, so
        // the throw reports that lookup's id.
        missingId: {
            id = R.id.fab;
            RoundTextView fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.layout_relevant_word;
            LinearLayout layoutRelevantWord = ViewBindings.findChildViewById(rootView, id);
            if (layoutRelevantWord == null) {
                break missingId;
            }

            id = R.id.layout_word_frame;
            HorizontalScrollView layoutWordFrame = ViewBindings.findChildViewById(rootView, id);
            if (layoutWordFrame == null) {
                break missingId;
            }

            id = R.id.location_textview;
            TextView locationTextview = ViewBindings.findChildViewById(rootView, id);
            if (locationTextview == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RelativeLayout.
            return new SearchResultCateArticleLayoutBinding((RelativeLayout) rootView, fab,
                    layoutRelevantWord, layoutWordFrame, locationTextview);
        }
        // Reached only through a break. getResourceName gives a name like
        // package:id/location_textview for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
