/*
 * Wraps the inflated lib_arch_navigation_container layout, whose root is itself the
 * FragmentContainerView that hosts navigation. inflate builds the view tree and hands it to bind,
 * so both fields end up pointing at the same view.
 */
package cn.selsavik.scaffold.arch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import cn.selsavik.scaffold.arch.R;

import java.util.Objects;

// 视图绑定类
public final class LibArchNavigationContainerBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;
    @NonNull
    public final FragmentContainerView navHostFragment;

    private LibArchNavigationContainerBinding(@NonNull FragmentContainerView rootView, @NonNull FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static LibArchNavigationContainerBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView,"rootView");
        // The layout has no child to look up, so the root is cast once for each field and
        // getRoot() and navHostFragment return the same object. A root of any other type throws
        // ClassCastException.
        return new LibArchNavigationContainerBinding((FragmentContainerView) rootView, (FragmentContainerView) rootView);
    }

    @NonNull
    public static LibArchNavigationContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibArchNavigationContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the returned view is the layout root, then adds it to
        // parent only when asked.
        View root = inflater.inflate(R.layout.lib_arch_navigation_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
