/*
 * Inflates activity_webview2 and wraps its root, which must be a FrameLayout, as a view binding.
 * Both inflate overloads build the view tree and hand it to bind. bind casts the root and stores
 * it in two fields, rootView and frame.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;
import errors.Failures;
import androidx.viewbinding.ViewBinding;

public final class ActivityWebviewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public final FrameLayout frame;

    public ActivityWebviewBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout frame) {
        this.rootView = rootView;
        this.frame = frame;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for the
        // root from parent without adding it. Attaching, when asked for, is a separate addView
        // step.
        View root = inflater.inflate(R.layout.activity_webview2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View rootView) {
        // A null root is reported by name through Failures before any cast is tried.
        if (rootView == null) {
            Failures.throwNullPointer("rootView");
            return null;
        }

        // frame is the root itself, not a child found by id, so both fields point to one
        // FrameLayout. A root of any other class fails this cast with ClassCastException.
        FrameLayout frame = (FrameLayout) rootView;

        return new ActivityWebviewBinding((FrameLayout) rootView, frame);
    }
}
