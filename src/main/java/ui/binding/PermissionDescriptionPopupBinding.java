/*
 * View binding for the permission description popup. bind checks that the message text view is
 * present, then wraps the FrameLayout root. The message view is not kept as a field, so callers
 * must find it themselves to set its text.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import errors.Failures;
import com.quatenix.dormelix.R;

import views.ViewFinder;

import androidx.viewbinding.ViewBinding;

public final class PermissionDescriptionPopupBinding implements ViewBinding {
    public final FrameLayout root;

    public PermissionDescriptionPopupBinding(FrameLayout root) {
        this.root = root;
    }

    @NonNull
    public static PermissionDescriptionPopupBinding bind(@NonNull View view) {
        int id = R.id.tv_permission_description_message;
        // The only required child: if it is absent, the error names this resource id.
        if ((TextView)ViewFinder.findChildViewById(id, view) != null) {
            // The root is cast only after the child check, so a root that is not a FrameLayout
            // fails here with ClassCastException.
            return new PermissionDescriptionPopupBinding((FrameLayout)view);
        }
        // Only reached when the message view is missing.
        Failures.throwNullPointer("Missing required view with ID: "
            .concat(view.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static PermissionDescriptionPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionDescriptionPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching means bind always receives the popup root.
        View view = inflater.inflate(R.layout.permission_description_popup, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
