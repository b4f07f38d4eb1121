/*
 * Wraps the inflated scaffold_page_container layout, whose root is the ConstraintLayout exposed as
 * container. inflate builds the view and hands it to bind, so getRoot() and container return the
 * same view.
 */
package cn.selsavik.scaffold.page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.selsavik.scaffold.page.R;

import java.util.Objects;

// 视图绑定类
public final class ScaffoldPageContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout container;

    private ScaffoldPageContainerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScaffoldPageContainerBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView,"rootView");
        // Both fields receive the same cast root because the container is the layout root, not a
        // child. A root of another type fails with ClassCastException.
        return new ScaffoldPageContainerBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView);
    }

    @NonNull
    public static ScaffoldPageContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScaffoldPageContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent here only supplies layout params. The view is attached separately, so inflate
        // returns the root itself.
        View root = inflater.inflate(R.layout.scaffold_page_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
