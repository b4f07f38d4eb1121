/*
 * Binds a fragment layout with a RelativeLayout root and floating button views of type
 * CustomFabView. inflate passes the inflated root to bind. bind requires both the fab and top ids,
 * found under the root through ViewFinder.findChildView. It then casts the root and builds the
 * binding, or reports the first missing id through Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.dormelix.Classes.lure.view.CustomFabView;
import com.quatenix.dormelix.R;

import errors.Failures;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class PlazaHarvestBinding implements ViewBinding {
    public final RelativeLayout rootView;

    /**
     * The constructor fills this field from whatever view bind passes as its second argument.
     */
    public final CustomFabView fab;

    public PlazaHarvestBinding(RelativeLayout rootView, CustomFabView fab) {
        this.rootView = rootView;
        this.fab = fab;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlazaHarvestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlazaHarvestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent only supplies layout params during inflation; when attachToParent is true the
        // view is added next, so the parent must not be null.
        View root = inflater.inflate(R.layout.plaza_harvest_fragment_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlazaHarvestBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // fab is checked before top, so the failure message names fab whenever fab is missing,
        // whatever the state of top.
        missingId: {
            id = R.id.fab;
            CustomFabView fab = (CustomFabView) ViewFinder.findChildView(id, rootView);
            if (fab == null) {
                break missingId;
            }

            id = R.id.top;
            CustomFabView top = (CustomFabView) ViewFinder.findChildView(id, rootView);
            if (top == null) {
                break missingId;
            }

            // The view found under the top id is what gets passed as the second constructor
            // argument.
            return new PlazaHarvestBinding((RelativeLayout) rootView, top);
        }
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
