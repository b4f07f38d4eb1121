/*
 * Binds mall_order_pay_success_v3, a LinearLayout holding one RecyclerView with the id
 * order_pay_success_recyclerview. inflate builds the tree and bind checks for that single child.
 * bind either wraps the root and list together or reports the id as missing.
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
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class MallOrderPaySuccessBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Named recyclerView in code, but looked up through the id order_pay_success_recyclerview.
     */
    public final RecyclerView recyclerView;

    public MallOrderPaySuccessBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MallOrderPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MallOrderPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation receives parent only for layout params; the view joins parent only through the
        // addView below.
        View root = inflater.inflate(R.layout.mall_order_pay_success_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MallOrderPaySuccessBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.order_pay_success_recyclerview;
            RecyclerView recyclerView = ViewFinder.findChildViewById(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when the RecyclerView was found. The root must be a LinearLayout or
            // this cast throws ClassCastException.
            return new MallOrderPaySuccessBinding((LinearLayout) rootView, recyclerView);
        }
        // With a single lookup, id can only be order_pay_success_recyclerview when this line runs.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
