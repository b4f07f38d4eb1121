/*
 * Binds order_comment_activity, whose LinearLayout root holds one RecyclerView, rv_list. Both
 * inflate overloads funnel into bind. bind either builds the binding from the root and that list
 * or reports rv_list as missing.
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

public final class OrderCommentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Filled from rv_list; the field name drops the rv_ prefix of the id.
     */
    public final RecyclerView list;

    public OrderCommentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root parent-based layout params; attaching is
        // done separately when asked for.
        View root = inflater.inflate(R.layout.order_comment_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderCommentBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.rv_list;
            RecyclerView list = ViewFinder.findChildViewById(id, rootView);
            if (list == null) {
                break missingId;
            }

            // Only a found rv_list reaches this point, so list is non-null here; the root cast
            // still requires a LinearLayout.
            return new OrderCommentBinding((LinearLayout) rootView, list);
        }
        // Only one lookup precedes this, so a failure here always names rv_list.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
