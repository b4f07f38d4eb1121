/*
 * Binds the order_comment_recycle_footer layout: two RatingBarView widgets and two LinearLayout
 * views. inflate builds the root and hands it to bind. bind finds the four views by id, the two
 * LinearLayout ids first and then the two rating bars. If any is missing, it throws a
 * NullPointerException naming the first id not found.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.RatingBarView;

public final class OrderCommentRecycleFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.rbv_express. The two score layouts come from ll_express_score and
     * ll_service_score.
     */
    @NonNull
    public final RatingBarView expressRatingBar;

    @NonNull
    public final LinearLayout expressScoreLayout;

    @NonNull
    public final LinearLayout serviceScoreLayout;

    @NonNull
    public final RatingBarView serviceRatingBar;

    /**
     * Argument order here differs from bind's lookup order, and the call at the end of bind maps
     * them by position, so both must change together.
     */
    private OrderCommentRecycleFooterBinding(@NonNull LinearLayout rootView,
            @NonNull RatingBarView expressRatingBar, @NonNull LinearLayout expressScoreLayout,
            @NonNull LinearLayout serviceScoreLayout, @NonNull RatingBarView serviceRatingBar) {
        this.rootView = rootView;
        this.expressRatingBar = expressRatingBar;
        this.expressScoreLayout = expressScoreLayout;
        this.serviceScoreLayout = serviceScoreLayout;
        this.serviceRatingBar = serviceRatingBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderCommentRecycleFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, because parent.addView is called on it.
     */
    @NonNull
    public static OrderCommentRecycleFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns this layout's root rather than parent because attachToRoot is false, which is
        // what bind expects.
        View root = inflater.inflate(R.layout.order_comment_recycle_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderCommentRecycleFooterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookup order decides which id appears in the exception when more than one view is
        // missing; ll_express_score is checked first.
        missingId: {
            id = R.id.ll_express_score;
            LinearLayout expressScoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (expressScoreLayout == null) {
                break missingId;
            }

            id = R.id.ll_service_score;
            LinearLayout serviceScoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (serviceScoreLayout == null) {
                break missingId;
            }

            id = R.id.rbv_express;
            RatingBarView expressRatingBar = ViewBindings.findChildViewById(rootView, id);
            if (expressRatingBar == null) {
                break missingId;
            }

            id = R.id.rbv_service;
            RatingBarView serviceRatingBar = ViewBindings.findChildViewById(rootView, id);
            if (serviceRatingBar == null) {
                break missingId;
            }

            // rootView must be a LinearLayout for this cast to succeed.
            return new OrderCommentRecycleFooterBinding((LinearLayout) rootView, expressRatingBar,
                    expressScoreLayout, serviceScoreLayout, serviceRatingBar);
        }
        // id still holds the failing lookup's id, so getResourceName names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
