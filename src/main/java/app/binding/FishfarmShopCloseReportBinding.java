/*
 * Inflates or binds fishfarm_shop_close_report and exposes its root LinearLayout and the
 * et_content EditText. Both inflate overloads end in bind. bind looks up each required child by id
 * in turn and either builds the binding or reports the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;
import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class FishfarmShopCloseReportBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final EditText etContent;

    public FishfarmShopCloseReportBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etContent) {
        this.rootView = rootView;
        this.etContent = etContent;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FishfarmShopCloseReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FishfarmShopCloseReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only so the inflater can derive layout params for the root; the view is
        // added to parent afterwards, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.fishfarm_shop_close_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FishfarmShopCloseReportBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.et_content;
            EditText etContent = ViewFinder.findChildViewById(id, rootView);
            if (etContent == null) {
                break missingId;
            }

            // repeat_farm_notice is checked for presence but not stored. A layout without it still
            // fails to bind, even though callers never receive that view.
            id = R.id.repeat_farm_notice;
            TextView repeatFarmNotice = ViewFinder.findChildViewById(id, rootView);
            if (repeatFarmNotice == null) {
                break missingId;
            }

            return new FishfarmShopCloseReportBinding((LinearLayout) rootView, etContent);
        }
        // id still holds the value set just before the failed lookup, and getResourceName turns it
        // into the full resource name. For example, a missing et_content gives a name ending in
        // id/et_content.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
