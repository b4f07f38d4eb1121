/*
 * Binds the local_tab_svideo_list_layout layout, whose root is itself a RecyclerView and which
 * contains no other bound views. Both inflate methods end in bind, which performs no id lookup,
 * only a null check and a cast. The binding therefore exposes the list once as getRoot and once as
 * recyclerView.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;

public final class LocalTabSvideoListLayoutBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private LocalTabSvideoListLayoutBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalTabSvideoListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalTabSvideoListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so bind receives the RecyclerView itself rather than the parent.
        // Attaching afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.local_tab_svideo_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalTabSvideoListLayoutBinding bind(@NonNull View rootView) {
        // No lookup touches rootView before the cast, and a cast of null succeeds in Java. This
        // check is therefore what keeps a null root out, failing with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the list itself, so no child search happens. A root of any other type throws
        // ClassCastException.
        RecyclerView recyclerView = (RecyclerView) rootView;

        // rootView and recyclerView end up as the same object, so getRoot() and recyclerView
        // always refer to one view.
        return new LocalTabSvideoListLayoutBinding((RecyclerView) rootView, recyclerView);
    }
}
