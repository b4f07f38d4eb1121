/*
 * Binds a search history page made of a LinearLayout root and one RecyclerView. inflate inflates
 * the layout and passes the root to bind. bind requires the rvHistory child, found through
 * ViewFinder.findChildView, and otherwise reports that id by resource name through Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.R;

import errors.Failures;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class SearchHistoryBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RecyclerView rvHistory;

    public SearchHistoryBinding(LinearLayout rootView, RecyclerView rvHistory) {
        this.rootView = rootView;
        this.rvHistory = rvHistory;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot is always false; a non-null parent still supplies layout params, and the
        // manual addView below needs that parent when attachToParent is true.
        View root = inflater.inflate(R.layout.aspect_search_history_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchHistoryBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // There is one required view, so a break here always points at rvHistory.
        missingId: {
            id = R.id.rvHistory;
            RecyclerView rvHistory = (RecyclerView) ViewFinder.findChildView(id, rootView);
            if (rvHistory == null) {
                break missingId;
            }

            // The root is cast only once the list is found; a root of another type throws
            // ClassCastException.
            return new SearchHistoryBinding((LinearLayout) rootView, rvHistory);
        }
        // getResourceName returns the full package:type/entry name, so the message identifies the
        // id even across modules.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
