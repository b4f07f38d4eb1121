/*
 * Binds the myinfo_activity_update_signature layout, exposing its EditText and the TextView
 * mInputCountTextView. inflate produces the root view, and bind then requires both child views. If
 * a view is missing, bind throws a NullPointerException naming it; mEditText is checked before
 * mInputCountTextView, so it is the one reported when both are absent.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class MyinfoActivityUpdateSignatureBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText mEditText;

    @NonNull
    public final TextView mInputCountTextView;

    /**
     * Private, so instances come only from bind, after both views have been found.
     */
    private MyinfoActivityUpdateSignatureBinding(@NonNull FrameLayout rootView,
            @NonNull EditText mEditText, @NonNull TextView mInputCountTextView) {
        this.rootView = rootView;
        this.mEditText = mEditText;
        this.mInputCountTextView = mInputCountTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyinfoActivityUpdateSignatureBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because parent.addView is called on
     * it.
     */
    @NonNull
    public static MyinfoActivityUpdateSignatureBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root, which bind needs;
        // attaching to parent happens afterwards by hand.
        View root = inflater.inflate(R.layout.myinfo_activity_update_signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyinfoActivityUpdateSignatureBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.mEditText;
            EditText mEditText = ViewBindings.findChildViewById(rootView, id);
            if (mEditText == null) {
                break missingId;
            }

            id = R.id.mInputCountTextView;
            TextView mInputCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (mInputCountTextView == null) {
                break missingId;
            }

            // rootView must be a FrameLayout; any other root type fails this cast with
            // ClassCastException.
            return new MyinfoActivityUpdateSignatureBinding((FrameLayout) rootView, mEditText,
                    mInputCountTextView);
        }
        // id holds the lookup that failed before the break, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
