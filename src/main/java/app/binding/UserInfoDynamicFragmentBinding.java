/*
 * Binds a layout whose root is a NestedScrollView holding a required FrameLayout container. The
 * root is exposed twice, as root and scrollView, which are the same object. bind looks the
 * container up by id. If it is absent, bind reports fl_container through Failures.fail and returns
 * null. Both inflate overloads inflate the layout and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;

import errors.Failures;

import views.ViewFinder;

public final class UserInfoDynamicFragmentBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final NestedScrollView scrollView;

    public UserInfoDynamicFragmentBinding(@NonNull NestedScrollView root, @NonNull FrameLayout container,
            @NonNull NestedScrollView scrollView) {
        this.root = root;
        this.container = container;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static UserInfoDynamicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoDynamicFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; addView below attaches the root when asked,
        // and bind receives the layout root rather than parent.
        View root = inflater.inflate(R.layout.userinfo_dynamic_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserInfoDynamicFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl_container;
            FrameLayout container = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
            if (container == null) {
                break missingId;
            }

            // The scroll view is not looked up by id; it is the root itself, so fl_container is
            // the only lookup that can fail, and a non-NestedScrollView root throws
            // ClassCastException here.
            NestedScrollView scrollView = (NestedScrollView) rootView;
            return new UserInfoDynamicFragmentBinding((NestedScrollView) rootView, container, scrollView);
        }
        Failures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
