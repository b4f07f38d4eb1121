/*
 * Binds the local_secondhand_main_layout layout, a ConstraintLayout root holding the FrameLayout
 * fragmentContainer, the MagicIndicator magicIndicator and the TextView tvFilter. Inflation
 * through either inflate method, or an existing view, reaches bind. bind resolves the three ids in
 * that order and returns a binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id, so instances never carry null views.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LocalSecondhandMainLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Resolved from R.id.fragment_container. bind checks this id first, so if several views are
     * missing, this one is reported first.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final TextView tvFilter;

    private LocalSecondhandMainLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout fragmentContainer, @NonNull MagicIndicator magicIndicator,
            @NonNull TextView tvFilter) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.magicIndicator = magicIndicator;
        this.tvFilter = tvFilter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
     * and the root is left unattached.
     */
    @NonNull
    public static LocalSecondhandMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalSecondhandMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the inflater returns this layout's root rather than
        // the parent. Attaching afterwards requires parent to be non-null.
        View root = inflater.inflate(R.layout.local_secondhand_main_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalSecondhandMainLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out here, skipping the constructor. id still holds the failing
        // lookup's id for the message below.
        missingId: {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.tv_filter;
            TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            // The ConstraintLayout cast is applied only after all three lookups succeed. Another
            // root type throws ClassCastException instead.
            return new LocalSecondhandMainLayoutBinding((ConstraintLayout) rootView,
                    fragmentContainer, magicIndicator, tvFilter);
        }
        // For a missing tv_filter, getResourceName gives ...:id/tv_filter, which is appended to
        // the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
