/*
 * View binding for a widget layout made of a custom slot plus empty, error and loading indicators.
 * bind looks up all seven children in a fixed order, stops at the first one missing, and keeps
 * each one as a field so callers reach them without further lookups. inflate creates the layout
 * and may attach it to a parent before binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import errors.Failures;
import com.quatenix.dormelix.R;

import views.ViewFinder;

import androidx.viewbinding.ViewBinding;

public final class WidgetMultiStateViewBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout customLayout;
    public final ImageView emptyImage;
    public final TextView emptyText;
    public final ImageView errorImage;
    public final TextView errorText;
    public final LottieAnimationView loadingAnimView;
    public final TextView loadingText;

    public WidgetMultiStateViewBinding(FrameLayout root, FrameLayout customLayout, ImageView emptyImage,
            TextView emptyText, ImageView errorImage, TextView errorText, LottieAnimationView loadingAnimView,
            TextView loadingText) {
        this.root = root;
        this.customLayout = customLayout;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
        this.errorImage = errorImage;
        this.errorText = errorText;
        this.loadingAnimView = loadingAnimView;
        this.loadingText = loadingText;
    }

    @NonNull
    public static WidgetMultiStateViewBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so a failure reports the first missing view; a
        // layout lacking both error_text and loading_text reports error_text.
        int id = R.id.custom_layout;
        // Each cast fixes the type the layout must use for this id; a mismatch throws
        // ClassCastException, not the missing-view failure.
        FrameLayout customLayout = (FrameLayout)ViewFinder.findChildViewById(id, view);
        if (customLayout != null) {
            id = R.id.empty_image;
            ImageView emptyImage = (ImageView)ViewFinder.findChildViewById(id, view);
            if (emptyImage != null) {
                id = R.id.empty_text;
                TextView emptyText = (TextView)ViewFinder.findChildViewById(id, view);
                if (emptyText != null) {
                    id = R.id.error_image;
                    ImageView errorImage = (ImageView)ViewFinder.findChildViewById(id, view);
                    if (errorImage != null) {
                        id = R.id.error_text;
                        TextView errorText = (TextView)ViewFinder.findChildViewById(id, view);
                        if (errorText != null) {
                            id = R.id.loading_anim_view;
                            // A Lottie animation view is required here, so a plain ImageView under
                            // this id fails at the cast.
                            LottieAnimationView loadingAnimView = (LottieAnimationView)ViewFinder.findChildViewById(id, view);
                            if (loadingAnimView != null) {
                                id = R.id.loading_text;
                                TextView loadingText = (TextView)ViewFinder.findChildViewById(id, view);
                                if (loadingText != null) {
                                    // The root is cast to FrameLayout only after all seven
                                    // children have been found.
                                    return new WidgetMultiStateViewBinding((FrameLayout)view, customLayout, emptyImage,
                                        emptyText, errorImage, errorText, loadingAnimView, loadingText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and the message carries the resource name of
        // that view.
        Failures.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static WidgetMultiStateViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so layout parameters from the XML root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetMultiStateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the widget root that bind expects.
        View view = inflater.inflate(R.layout.widget_multistateview_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public final View getRoot() {
        // The root that was passed to bind, holding every bound child.
        return root;
    }
}
