/*
 * Wraps the draft list layout, whose root view is itself a RecyclerView, so root and recyclerView
 * hold the same object. Both inflate overloads inflate the layout, attach it when asked, and end
 * in bind. bind reports a null rootView through Failures.fail and returns null; otherwise it looks
 * up no children and simply casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;

import errors.Failures;

public final class DraftListMainBinding implements ViewBinding {
    @NonNull
    public final RecyclerView root;

    /**
     * Same view as root: bind passes the one rootView for both parameters.
     */
    @NonNull
    public final RecyclerView recyclerView;

    public DraftListMainBinding(@NonNull RecyclerView root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static DraftListMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DraftListMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.draft_list_main_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DraftListMainBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            Failures.fail("rootView");
            return null;
        }

        // Throws ClassCastException if the layout's root is not a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new DraftListMainBinding((RecyclerView) rootView, recyclerView);
    }
}
