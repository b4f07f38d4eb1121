/*
 * Binds a customer-service menu item layout, custom_service_item, whose root is a LinearLayout.
 * bind requires the tv_service_name TextView to exist. The binding keeps only the root, so that
 * text view must be looked up again from getRoot() to use it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import errors.Failures;
import views.ViewFinder;
import com.quatenix.dormelix.R;

/**
 * @Description : 客服菜单
 */
public final class ServiceItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ServiceItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        @NonNull View root = inflater.inflate(R.layout.custom_service_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceItemBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // The only required child. The lookup fails the whole bind if the layout lacks this
            // ID.
            id = R.id.tv_service_name;
            TextView tvServiceName = ViewFinder.findChildViewById(
                    R.id.tv_service_name, rootView);
            if (tvServiceName == null) {
                break missingId;
            }

            // The found text view is dropped here. The cast throws ClassCastException if the root
            // is not a LinearLayout.
            return new ServiceItemBinding((LinearLayout) rootView);
        }
        // The message names tv_service_name, the one ID this block can break on.
        Failures.throwNullPointer(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
