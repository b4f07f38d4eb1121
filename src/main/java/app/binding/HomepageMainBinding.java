/*
 * Binds the home page layout, homepage_v3_main_layout, whose root is a FrameLayout. bind checks
 * that the rv_cards RecyclerView exists before building the binding. The binding keeps only the
 * root, so code that needs the list must look it up again from getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import errors.Failures;
import views.ViewFinder;
import com.quatenix.dormelix.R;

/**
 * @Description : 首页主页
 */
public final class HomepageMainBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public HomepageMainBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomepageMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomepageMainBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        @NonNull View root = inflater.inflate(R.layout.homepage_v3_main_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomepageMainBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // rv_cards is the single required child. Its presence is checked, but the view is not
            // passed to the constructor.
            id = R.id.rv_cards;
            RecyclerView rvCards = ViewFinder.findChildViewById(R.id.rv_cards, rootView);
            if (rvCards == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a FrameLayout.
            return new HomepageMainBinding((FrameLayout) rootView);
        }
        // The message names rv_cards, the only ID this block can fail on.
        Failures.throwNullPointer(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
