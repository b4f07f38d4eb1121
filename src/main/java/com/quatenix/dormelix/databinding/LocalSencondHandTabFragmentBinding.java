/*
 * Binds the local_sencond_hand_tab_fragment layout, a LinearLayout root with a single TextView
 * under the id fragment. Both inflate methods end in bind, which looks up that one id without a
 * labeled block and throws a NullPointerException naming it when it is absent.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class LocalSencondHandTabFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fragment;

    private LocalSencondHandTabFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fragment) {
        this.rootView = rootView;
        this.fragment = fragment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalSencondHandTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params come from a container, and the root is returned
        // unattached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalSencondHandTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's LinearLayout, not the
        // parent. Attaching afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.local_sencond_hand_tab_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalSencondHandTabFragmentBinding bind(@NonNull View rootView) {
        // With only one view to find, the check is done inline, and the message is built from this
        // id directly.
        int id = R.id.fragment;
        TextView fragment = ViewBindings.findChildViewById(rootView, id);
        if (fragment == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The LinearLayout cast runs after the lookup. A root of another type throws
        // ClassCastException here.
        return new LocalSencondHandTabFragmentBinding((LinearLayout) rootView, fragment);
    }
}
