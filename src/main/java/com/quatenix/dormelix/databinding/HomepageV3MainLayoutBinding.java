/*
 * Binds the homepage main layout, a FrameLayout root containing a RecyclerView of cards. bind
 * finds that list by ID beneath the root and either returns a binding that holds both views or
 * throws if the list is absent. Both inflate overloads end in bind.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class HomepageV3MainLayoutBinding implements ViewBinding {
    @NonNull
    public final RecyclerView cardsList;
    @NonNull
    private final FrameLayout rootView;

    private HomepageV3MainLayoutBinding(@NonNull FrameLayout rootView2, @NonNull RecyclerView cardsList2) {
        this.rootView = rootView2;
        this.cardsList = cardsList2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomepageV3MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomepageV3MainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root gets the parent's layout params but is added to it only when asked. Asking with
        // a null parent throws at addView.
        View root = inflater.inflate(R.layout.homepage_v3_main_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomepageV3MainLayoutBinding bind(@NonNull View rootView2) {
        RecyclerView cardsList2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.rv_cards);
        if (cardsList2 != null) {
            // Casting the root to FrameLayout throws a ClassCastException when bind is given a
            // view of another type, even if rv_cards is found.
            return new HomepageV3MainLayoutBinding((FrameLayout) rootView2, cardsList2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.rv_cards)));
    }
}
