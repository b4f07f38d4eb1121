/*
 * Binds the main fragment layout: a RelativeLayout root holding one required CustomFabView,
 * scrollTopButton, found under iv_scroll_top. bind builds the binding only when that child is
 * found. Otherwise it reports the id through Failures.fail and returns null. Both inflate
 * overloads inflate the layout, attach it on request, and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.Classes.lure.view.CustomFabView;
import com.quatenix.dormelix.R;

import errors.Failures;

import views.ViewFinder;

public final class GrouponMainFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final CustomFabView scrollTopButton;

    public GrouponMainFragmentBinding(@NonNull RelativeLayout root, @NonNull CustomFabView scrollTopButton) {
        this.root = root;
        this.scrollTopButton = scrollTopButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static GrouponMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GrouponMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root rather than parent;
        // addView below attaches it only when asked.
        View root = inflater.inflate(R.layout.groupon_main_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GrouponMainFragmentBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still set, so the message below names
        // iv_scroll_top.
        missingId: {
            id = R.id.iv_scroll_top;
            CustomFabView scrollTopButton = (CustomFabView) ViewFinder.findChildViewById(id, rootView);
            if (scrollTopButton == null) {
                break missingId;
            }

            return new GrouponMainFragmentBinding((RelativeLayout) rootView, scrollTopButton);
        }
        Failures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
